package com.renvarex.ypzz.GoHospital.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvarex.ypzz.R;

import java.util.ArrayList;

/** Rows of bookable times in the time popup. */
public class TimeAdapter extends BaseAdapter {
    ArrayList<String> mlist;
    Context context;

    public TimeAdapter(ArrayList<String> mlist, Context context) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.time_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_ordertime)).setText(text(mlist.get(position)));
        return convertView;
    }

    protected String text(String item) {
        return item;
    }
}
