/*
 * List adapter for shipping addresses. Each row shows the name, phone, area and detail text, plus
 * a checkbox for the default flag. Taps on the checkbox, the edit row and the delete row go to the
 * DoClick callback with the row position, and the caller makes any data change. The callback has
 * to be set through setDoClick before rows are tapped, because the listeners call it directly. The
 * list is held by reference, so the owner changes it in place and then calls notifyDataSetChanged.
 */
package com.renvarex.ypzz.Personal_center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvarex.ypzz.R;
import com.renvarex.ypzz.bean.Adressbean;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;

import java.util.List;

public class Adress_ListAdapter extends BaseAdapter {
    Context context;
    /**
     * Assigned directly from the constructor argument, so the adapter and its owner share one
     * list.
     */
    List<Adressbean.ListBean.MessageBean> datalist;
    private DoClick doClick;

    public Adress_ListAdapter(Context context, List<Adressbean.ListBean.MessageBean> datalist) {
        // Reads the size for logging, so a null list fails here, at construction.
        Log_xutil.i("datalist.size==>" + datalist.size());
        this.context = context;
        this.datalist = datalist;
    }

    /**
     * Receives the adapter position of the tapped row; defaultClick also gets the checkbox state
     * after the tap.
     */
    public interface DoClick {
        public void defaultClick(int pos, boolean b);

        public void editClick(int pos);

        public void deleteClick(int pos);
    }

    public Adress_ListAdapter.DoClick getDoClick() {
        return doClick;
    }

    public void setDoClick(Adress_ListAdapter.DoClick doClick) {
        this.doClick = doClick;
    }

    @Override
    public int getCount() {
        return datalist.size();
    }

    @Override
    public Object getItem(int position) {
        return datalist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows its slot, not its address, when the
        // list changes.
        return position;
    }

    /**
     * Holds one row's views and is stored as the row tag; getView fills a new holder on every
     * call.
     */
    public class MyVierHolder {
        public TextView item_name_tv, item_phote, item_adress, item_xiang;
        public CheckBox item_cb_mr;
        LinearLayout item_bianji, item_sanchu;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MyVierHolder myVierHolder = new MyVierHolder();
        // Inflates a new row on every call and ignores convertView, so each row's listeners
        // capture its own position.
        convertView = LayoutInflater.from(context).inflate(R.layout.adress_item, parent, false);
        myVierHolder.item_name_tv = (TextView) convertView.findViewById(R.id.item_name_tv);
        myVierHolder.item_phote = (TextView) convertView.findViewById(R.id.item_phote);
        myVierHolder.item_adress = (TextView) convertView.findViewById(R.id.item_adress);
        myVierHolder.item_xiang = (TextView) convertView.findViewById(R.id.item_xiang);
        myVierHolder.item_cb_mr = (CheckBox) convertView.findViewById(R.id.item_cb_mr);
        myVierHolder.item_bianji = (LinearLayout) convertView.findViewById(R.id.item_bianji);
        myVierHolder.item_sanchu = (LinearLayout) convertView.findViewById(R.id.item_sanchu);
        convertView.setTag(myVierHolder);
        Adressbean.ListBean.MessageBean adressbean = datalist.get(position);
        myVierHolder.item_name_tv.setText(adressbean.getConsigneeName());
        myVierHolder.item_phote.setText(adressbean.getConsigneePhone());
        myVierHolder.item_adress.setText(adressbean.getArea());
        myVierHolder.item_xiang.setText(adressbean.getDescription());
        // The box starts from the isAuto flag. A tap toggles it before the click listener runs, so
        // a tap on an unchecked box sends true to defaultClick.
        myVierHolder.item_cb_mr.setChecked(adressbean.isIsAuto());
        //是否默认是否点击
        myVierHolder.item_cb_mr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doClick.defaultClick(position, myVierHolder.item_cb_mr.isChecked());
            }
        });
        //编辑按钮愤发
        myVierHolder.item_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doClick.editClick(position);
            }
        });
        // The delete row reports only the position; removing the item and refreshing the list is
        // left to the callback.
        myVierHolder.item_sanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doClick.deleteClick(position);
            }
        });
        return convertView;
    }
}
