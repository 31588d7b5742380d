package com.renvarex.ypzz.Subscribe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvarex.ypzz.R;

import java.util.List;

/** Rows of my appointments; each entry names the person booked. */
public class Me_Subscribe_adapter extends BaseAdapter {
    List<String> dataList;
    Context context;

    public Me_Subscribe_adapter(List<String> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.subscribe_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.hospital_ren)).setText("就诊人: " + dataList.get(position));
        return convertView;
    }
}
