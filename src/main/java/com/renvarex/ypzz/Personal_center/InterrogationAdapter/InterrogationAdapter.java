/*
 * Binds a Gson JsonArray of records to list rows, each showing a primary symptom, a knowFeel text
 * and the month and day taken from addTime. Inflated rows are reused through a ViewHolder stored
 * in the row's tag. getView reads the fields from the JSON object at the given position and keeps
 * sid and shareObj as tags on the two text views for later readers. The adapter keeps the array it
 * was given, so later changes to that array show once the list redraws.
 */
package com.renvarex.ypzz.Personal_center.InterrogationAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.Time_miss.Time_getLongToString;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;

public class InterrogationAdapter extends BaseAdapter {
    private Context mContext;
    private JsonArray mDatas;

    public InterrogationAdapter(Context mContext, JsonArray mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        // Row count follows the array size, so an empty array gives an empty list.
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id stays tied to a record only while the array's
        // order is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Child views are looked up once per inflated row and cached in the holder, and recycled
        // rows get them back through getTag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.gewzlist, parent, false);
            viewHolder.item_lay = (LinearLayout) convertView.findViewById(R.id.item_lay);
            viewHolder.day_tv = (TextView) convertView.findViewById(R.id.day_tv);
            viewHolder.mauths_tv = (TextView) convertView.findViewById(R.id.mauths_tv);
            viewHolder.zhusu_tv = (TextView) convertView.findViewById(R.id.zhusu_tv);
            viewHolder.yuanyin_tv = (TextView) convertView.findViewById(R.id.yuanyin_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each element must be an object holding sid, shareObj, primarySymptom, knowFeel, addTime
        // and userId, because Gson's get returns null for a missing key and the getAs calls would
        // then throw.
        JsonObject list = mDatas.get(position).getAsJsonObject();
        String sid = list.get("sid").getAsString();
        JsonObject shareObj = list.get("shareObj").getAsJsonObject();
        String primarySymptom = list.get("primarySymptom").getAsString();
        // Text and tag are set for every row, so a recycled row shows and opens this record.
        viewHolder.zhusu_tv.setText(primarySymptom);
        viewHolder.zhusu_tv.setTag(sid);
        if (!primarySymptom.equals("")){
            Log_xutil.i("primarySymptom==>"+primarySymptom);
        }
        String knowFeel = list.get("knowFeel").getAsString();
        viewHolder.yuanyin_tv.setText(knowFeel);
        viewHolder.yuanyin_tv.setTag(shareObj);
        if (!knowFeel.equals("")){
            Log_xutil.i("knowFeel==>"+knowFeel);
        }
        long addTime = list.get("addTime").getAsLong();
        // A zero addTime leaves both date views untouched.
        if (addTime !=0){
            String time = Time_getLongToString.getStringDate(addTime);
            // The formatted date is split on '-' and parts 1 and 2 are shown, so it needs at least
            // three parts; a string A-B-C shows B月 and C.
            String[] tis = time.split("-");
            String mots = tis[1];
            String days= tis[2];
            viewHolder.mauths_tv.setText(mots+"月");
            viewHolder.day_tv.setText(days);
        }
        int userId = list.get("userId").getAsInt();
        Log_xutil.i("userId==>"+userId);
        return convertView;
    }

    /**
     * Holds the five child views of one row and is stored as that row's tag.
     */
    public class ViewHolder {
        LinearLayout item_lay;
        TextView day_tv;
        TextView mauths_tv;
        TextView zhusu_tv;
        TextView yuanyin_tv;
    }
}
