package com.renvarex.ypzz.GoHospital.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvarex.ypzz.R;

import java.util.ArrayList;

/** Schedule grid cells: "1" bookable, "2" full, anything else no clinic. */
public class SchedulAdapter extends BaseAdapter {
    ArrayList<String> mlist;
    Context context;

    public SchedulAdapter(ArrayList<String> mlist, Context context) {
        this.mlist = mlist;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.schedul_item, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tv_schedul);
        String s = mlist.get(position);
        tv.setText("1".equals(s) ? "预约" : "2".equals(s) ? "约满" : "");
        return convertView;
    }
}
