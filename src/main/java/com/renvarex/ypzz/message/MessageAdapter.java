/*
 * Binds a JsonArray of activity entries to list rows inflated from message_item, reusing each
 * row's child views through a ViewHolder kept in the view tag. Each row shows the activity title
 * and, when one is set, the formatted stop date.
 */
package com.renvarex.ypzz.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.MyView.RectangleView;
import com.renvarex.ypzz.utils.Time_miss.Time_getLongToString;

public class MessageAdapter extends BaseAdapter {

    Context context;
    JsonArray activities = new JsonArray();
    public MessageAdapter(JsonArray activities,Context context) {
          this.activities=activities;
        this.context=context;
    }

    @Override
    public int getCount() {
        return activities.size();
    }

    @Override
    public Object getItem(int position) {
        return activities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Cached child views of one row, filled once when the row is inflated.
     */
    class ViewHolder{
           RectangleView messImg;
           TextView messtitle ;
           TextView messtime;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            viewHolder=new ViewHolder();
            convertView = View.inflate(context, R.layout.message_item, null);
             viewHolder.messImg=(RectangleView) convertView.findViewById(R.id.messImg);
             viewHolder.messtitle =(TextView) convertView.findViewById(R.id.messtitle);
             viewHolder.messtime=(TextView) convertView.findViewById(R.id.messtime);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every entry must carry id, shareObj, activityTitle, activityImage and activityStopTime
        // with non-null values. Gson's getAs accessors throw on JSON null, and get returns null
        // for a missing key.
        JsonObject entry = activities.get(position).getAsJsonObject();
        int id=entry.get("id").getAsInt();
        JsonObject shareObj = entry.get("shareObj").getAsJsonObject();
        String activityTitle = entry.get("activityTitle").getAsString();
        // Only a non-empty title is written to the row's title view.
        if(!activityTitle.equals("")){
            viewHolder.messtitle.setText(activityTitle);
        }
        String activityImage = entry.get("activityImage").getAsString();
        viewHolder.messImg.setRectFSize(0,0,0,20);
        if(!activityImage.equals("")){
        }
        long activityStopTime = entry.get("activityStopTime").getAsLong();
        // A stop time of 0 means no date is shown; any other value is formatted by
        // Time_getLongToString.getStringDate.
        if(activityStopTime!=0){
            viewHolder.messtime.setText(Time_getLongToString.getStringDate(activityStopTime));
        }
        return convertView;
    }
}
