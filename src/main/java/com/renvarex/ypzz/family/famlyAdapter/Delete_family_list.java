/*
 * Binds a Gson JsonArray of family objects to famly_item_delete rows, one row per array element.
 * Each row shows the family name and the members' nicknames joined on one line. Tapping a row's
 * shanchu_lay area posts a message with what = 3 to the Handler given to the constructor, and
 * whoever owns that Handler decides what happens next. Row views are recycled through a holder
 * stored as the view's tag.
 */
package com.renvarex.ypzz.family.famlyAdapter;

import android.content.Context;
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

/**
 * 删除家庭的adapter
 */
public class Delete_family_list extends BaseAdapter{
    Context context;
    LayoutInflater inflater;
    /**
     * The array is used directly rather than copied, and getCount reads its size on every call.
     */
    JsonArray data;

    Handler myHandler;
    public Delete_family_list(Context context, JsonArray data,Handler myHandler) {
        this.context=context;
        this.data=data;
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

        // Each element must be an object containing familyName, imgUrl and memberName keys. If a
        // key is missing, get returns null and the isJsonNull call below throws.
        JsonObject jsB = data.get(position).getAsJsonObject();
        HolderViewdelete holder;
        // Only a fresh row is inflated and has its views looked up; a recycled convertView reuses
        // the holder stored in its tag.
        if(convertView ==null){
            holder=   new HolderViewdelete();
            convertView=inflater.inflate(R.layout.famly_item_delete,parent,false);
            holder.famly_item_img=(CircleImageView)convertView.findViewById(R.id.famly_item_img);
            holder.delete_img=(ImageView)convertView.findViewById(R.id.delete_img);

            holder.shanchu_lay=(LinearLayout)convertView.findViewById(R.id.shanchu_lay);


            holder.famly_item_name=(TextView)convertView.findViewById(R.id.famly_item_name);
            holder.famly_item_body=(TextView)convertView.findViewById(R.id.famly_item_body);
            convertView.setTag(holder);
        }else {
            holder=(HolderViewdelete)convertView.getTag();
        }
        if(!jsB.get("familyName").isJsonNull()){
            String familyName = jsB.get("familyName").getAsString();
            holder.famly_item_name.setText(familyName);
        }
        if(!jsB.get("imgUrl").isJsonNull()){
            String imgUrl = jsB.get("imgUrl").getAsString();
        }
        JsonArray jsonArray = jsB.getAsJsonArray("memberName");
        StringBuilder sb=new StringBuilder();

        // Nicknames that are JSON null are skipped, and each kept name is followed by four spaces.
        // Members A and B give "A    B    ", and an empty memberName array gives an empty line.
        for(int i=0;i<jsonArray.size();i++){
            JsonObject xjb= jsonArray.get(i).getAsJsonObject();
            if(!xjb.get("familyMemberNickName").isJsonNull()){

                String familyMemberNickName = xjb.get("familyMemberNickName").getAsString();
                sb.append(familyMemberNickName+"    ");
            }
        }

        holder.famly_item_body.setText(sb.toString());

        holder.shanchu_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送删除的家庭的事件
                Message message=new Message();
                // The message carries only what = 3 and no bundle; Me_family_Adapter uses what = 4
                // for its own clicks.
                message.what=3;
                myHandler.sendMessage(message);
            }
        });
        return convertView;
    }
    class HolderViewdelete{
        CircleImageView famly_item_img;
        TextView famly_item_name;
        ImageView delete_img;
        TextView famly_item_body;
        LinearLayout shanchu_lay;
    }
}
