package com.renvarex.ypzz.family.my_family_O;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.CircleImg.CircleImageView;

public class Body_Adapter extends BaseAdapter {
    Context context;
    JsonArray data;
    LayoutInflater inflater;
    Handler myHandler;


    public Body_Adapter(Context context, JsonArray memberList, Handler myHandler){
        this.context = context;
        this.data = memberList;
        this.myHandler = myHandler;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HolderView holderView;
        final JsonObject Fambody = data.get(position).getAsJsonObject();

        if (convertView == null){
            holderView = new HolderView();
            convertView = inflater.inflate(R.layout.body_item,parent,false);

            holderView.mine_famly_img = (CircleImageView) convertView.findViewById(R.id.mine_famly_img);
            holderView.mine_famly_title = (TextView) convertView.findViewById(R.id.mine_famly_title);
            holderView.mine_famly_name = (TextView) convertView.findViewById(R.id.mine_famly_name);
            holderView.mine_wenzhen_tv = (TextView) convertView.findViewById(R.id.mine_wenzhen_tv);
            holderView.item_maker_logo_img = (ImageView) convertView.findViewById(R.id.item_maker_logo_img);
            holderView.new_item_join_img = (ImageView) convertView.findViewById(R.id.new_item_join_img);
            holderView.body_rad_img = (ImageView) convertView.findViewById(R.id.body_rad_img);
            holderView.body_lay = (LinearLayout) convertView.findViewById(R.id.body_lay);
            convertView.setTag(holderView);
        }else{
            holderView = (HolderView) convertView.getTag();

        }

        final int familyMemberIsOpenSymptom = Fambody.get("familyMemberIsOpenSymptom").getAsInt();
        if (!Fambody.get("familyMemberNickName").isJsonNull()) {
            String familyMemberNickName = Fambody.get("familyMemberNickName").getAsString();
            holderView.mine_famly_title.setText(familyMemberNickName);
        }else {
            holderView.mine_famly_title.setText("");
        }
        if (Fambody.get("host").getAsBoolean()){
            holderView.item_maker_logo_img.setVisibility(View.VISIBLE);
        }else {
            holderView.item_maker_logo_img.setVisibility(View.GONE);
        }
        if (!Fambody.get("remark").isJsonNull()) {
            String remark = Fambody.get("remark").getAsString();
            holderView.mine_famly_name.setText(remark);
        }else {
            holderView.mine_famly_name.setText("");
        }
        int familyMemberUserId1 = 0;
        if (!Fambody.get("familyMemberUserId").isJsonNull()) {
            familyMemberUserId1 = Fambody.get("familyMemberUserId").getAsInt();
        }
        final int finalFamilyMemberUserId = familyMemberUserId1;
        final int familyMemberId = Fambody.get("familyMemberId").getAsInt();
        holderView.body_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = new Message();
                message.what=9;
                message.obj = Fambody;
                Bundle bundle = new Bundle();
                bundle.putInt("familyMemberUserId", finalFamilyMemberUserId);
                bundle.putInt("familyMemberId", familyMemberId);
                bundle.putBoolean("news", Fambody.get("new").getAsBoolean());
                message.setData(bundle);
                myHandler.sendMessage(message);
            }
        });
        if (Fambody.get("new").getAsBoolean()){
            holderView.new_item_join_img.setVisibility(View.VISIBLE);
        }else {
            holderView.new_item_join_img.setVisibility(View.GONE);
        }
        if (Fambody.get("symptom").getAsBoolean()) {
            holderView.body_rad_img.setVisibility(View.VISIBLE);
        }else {
            holderView.body_rad_img.setVisibility(View.GONE);
        }
        holderView.mine_wenzhen_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message=new Message();
                message.what=8;
                Bundle bundle=new Bundle();
                bundle.putInt("familyMemberIsOpenSymptom",familyMemberIsOpenSymptom);
                bundle.putInt("familyMemberId",familyMemberId);
                bundle.putInt("familyMemberUserId",finalFamilyMemberUserId);
                message.setData(bundle);
                myHandler.sendMessage(message);

            }
        });
        return convertView;

    }

    class HolderView{
        CircleImageView mine_famly_img;
        TextView mine_famly_title;
        TextView mine_famly_name;
        TextView mine_wenzhen_tv;
        ImageView item_maker_logo_img;
        ImageView new_item_join_img;
        ImageView body_rad_img;
        LinearLayout body_lay;
    }
}
