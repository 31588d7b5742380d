/*
 * Binds a Gson JsonArray of family objects to famly_item rows, showing each family's name and its
 * members' nicknames on one line. Each row's familyId is read during binding and captured by a
 * click listener on lay_other_family. That listener posts what = 4 to the caller's Handler with
 * the id in a Bundle. Row views are recycled through a HolderView kept in the view's tag.
 */
package com.renvarex.ypzz.family.famlyAdapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.CircleImg.CircleImageView;

/**
 * 家庭列表适配器
 */
public class Me_family_Adapter extends BaseAdapter{

    Context context;
    LayoutInflater  inflater;
    JsonArray data;
    Handler myHandler;

    public Me_family_Adapter(Context context, JsonArray data,Handler myHandler) {
        this.context=context;
        this.data = data;
        this.myHandler=myHandler;
        inflater=LayoutInflater.from(context);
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

        JsonObject jso = data.get(position).getAsJsonObject();
        HolderView holder;
        if(convertView==null){
            holder=new HolderView();
            convertView =inflater.inflate(R.layout.famly_item,parent,false);
            holder.famly_item_img=(CircleImageView)convertView.findViewById(R.id.famly_item_img);

            holder.lay_other_family =(LinearLayout)convertView.findViewById(R.id.lay_other_family);



            holder.famly_item_name=(TextView)convertView.findViewById(R.id.famly_item_name);
            holder.famly_item_body=(TextView)convertView.findViewById(R.id.famly_item_body);
            convertView.setTag(holder);
        }else{
            holder=(HolderView)convertView.getTag();
        }
        // The name is cleared when familyName is JSON null, so a recycled row does not keep the
        // previous family's name.
        if(!jso.get("familyName").isJsonNull()){
            String familyName = jso.get("familyName").getAsString();
            holder.famly_item_name.setText(familyName);
        }else{
            holder.famly_item_name.setText("");
        }
        if(!jso.get("imgUrl").isJsonNull()){
            String imgUrl = jso.get("imgUrl").getAsString();
        }

        //记录家庭的id
        final int familyId = jso.get("familyId").getAsInt();

        JsonArray jsonArray = jso.getAsJsonArray("memberName");
        StringBuilder sb=new StringBuilder();

        // Uses the same join as the delete list: each non-null nickname is followed by four
        // spaces, so ["A", null] gives "A    ".
        for(int i=0;i<jsonArray.size();i++){
            JsonObject jjb= jsonArray.get(i).getAsJsonObject();
            if(!jjb.get("familyMemberNickName").isJsonNull()){
                String familyMemberNickName = jjb.get("familyMemberNickName").getAsString();
                sb.append(familyMemberNickName + "    ");
            }
        }

        holder.famly_item_body.setText(""+sb.toString());

        //点击时把家庭id发给handler
        holder.lay_other_family.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message ms=new Message();
                ms.what=4;
                Bundle bundle=new Bundle();
                // "familyId" is the key the receiving Handler must use to read the id back from
                // the message's data Bundle.
                bundle.putInt("familyId",familyId);
                ms.setData(bundle);
                myHandler.sendMessage(ms);
            }
        });
        return convertView;
    }
    class HolderView{
        CircleImageView famly_item_img;
        TextView famly_item_name;

        LinearLayout lay_other_family;
        TextView famly_item_body;

    }
}
