/*
 * Fills a list with one row per hospital record, showing name, address, visit count, star rating
 * and distance from a user position, and opens a map route when the go icon is tapped. getView
 * inflates hospital_item only when no recycled row is offered, and caches its views in a
 * ViewHolder stored as the row's tag; recycled rows reuse that holder. The position from setLatLng
 * is shared by all rows and read on each getView call, so a later setLatLng changes distances only
 * for rows drawn after it. The list passed in is held as given, so changes to it change the count
 * and items.
 */
package com.renvarex.ypzz.GoHospital.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.renvarex.ypzz.GoHospital.MyUtils;
import com.renvarex.ypzz.GoHospital.bean.HospitalBean;
import com.renvarex.ypzz.R;

import java.util.ArrayList;

public class HospitalAdapter extends BaseAdapter {

    /**
     * Backing rows; getCount, getItem and getView all index into it, so row positions follow its
     * order.
     */
    private ArrayList<HospitalBean.ListBean.MessageBean> mlist;
    Context context;

    /**
     * User position that every row measures its distance from; null until setLatLng is called.
     */
    private LatLng latLng;

    public HospitalAdapter(ArrayList<HospitalBean.ListBean.MessageBean> mlist, Context context) {
        this.mlist = mlist;
        this.context = context;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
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
        // Ids are row positions, so an id is not tied to a record once the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hospital_item, null);
            holder = new ViewHolder(convertView);
            // Storing the holder as the tag lets a recycled row skip the view lookups in the else
            // branch.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final HospitalBean.ListBean.MessageBean messageBean = mlist.get(position);

        // Levels 1 to 5 show that many stars, any other level none. Every case sets all five stars
        // because a reused row still carries the previous row's stars.
        // INVISIBLE keeps each hidden star's space so rows line up.
        switch (messageBean.getHLevel()) {
            case 1:
                holder.iv1.setVisibility(View.VISIBLE);
                holder.iv2.setVisibility(View.INVISIBLE);
                holder.iv3.setVisibility(View.INVISIBLE);
                holder.iv4.setVisibility(View.INVISIBLE);
                holder.iv5.setVisibility(View.INVISIBLE);
                break;
            case 2:
                holder.iv1.setVisibility(View.VISIBLE);
                holder.iv2.setVisibility(View.VISIBLE);

                holder.iv3.setVisibility(View.INVISIBLE);
                holder.iv4.setVisibility(View.INVISIBLE);
                holder.iv5.setVisibility(View.INVISIBLE);
                break;
            case 3:
                holder.iv1.setVisibility(View.VISIBLE);
                holder.iv2.setVisibility(View.VISIBLE);
                holder.iv3.setVisibility(View.VISIBLE);
                holder.iv4.setVisibility(View.INVISIBLE);
                holder.iv5.setVisibility(View.INVISIBLE);
                break;
            case 4:
                holder.iv1.setVisibility(View.VISIBLE);
                holder.iv2.setVisibility(View.VISIBLE);
                holder.iv3.setVisibility(View.VISIBLE);
                holder.iv4.setVisibility(View.VISIBLE);
                holder.iv5.setVisibility(View.INVISIBLE);
                break;
            case 5:
                holder.iv1.setVisibility(View.VISIBLE);
                holder.iv2.setVisibility(View.VISIBLE);
                holder.iv3.setVisibility(View.VISIBLE);
                holder.iv4.setVisibility(View.VISIBLE);
                holder.iv5.setVisibility(View.VISIBLE);
                break;
            default:
                holder.iv1.setVisibility(View.INVISIBLE);
                holder.iv2.setVisibility(View.INVISIBLE);
                holder.iv3.setVisibility(View.INVISIBLE);
                holder.iv4.setVisibility(View.INVISIBLE);
                holder.iv5.setVisibility(View.INVISIBLE);
                break;
        }

        holder.tvHosName.setText(messageBean.getHName());

        holder.tvAddress.setText(messageBean.getHAddress());
        // Appending to an empty string turns the int into text; setText with a bare int would
        // treat it as a string resource id.
        holder.tvNumber.setText(messageBean.getHPv() + "");

        // LatLng takes latitude first, so hDimensionality is used as the latitude.
        LatLng hospitalLatLng = new LatLng(messageBean.getHDimensionality(), messageBean.getHLongitude());

        // calculateLineDistance returns metres, so dividing by 1000 shows kilometres as an
        // unrounded float: 2345.6 m becomes 2.3456.
        holder.tvDistance.setText("" + AMapUtils.calculateLineDistance(latLng, hospitalLatLng)/1000);
        // A new listener is set on every call so a reused row's icon routes to the current record,
        // captured through the final messageBean.
        holder.ivgo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.e("aaa", "(HospitalAdapter.java:120)" + messageBean.toString());
                // Passes a fixed start label with the hospital's name, latitude and longitude to
                // MyUtils.setUpMapAPPByMine.
                MyUtils.setUpMapAPPByMine(context, "我的位置",
                        messageBean.getHName(), messageBean.getHDimensionality(), messageBean.getHLongitude());
            }
        });
        return convertView;

    }

    /**
     * Caches one row's views; the generated injector fills these fields from the ids in the
     * annotations.
     */
    static class ViewHolder {
        @InjectView(R.id.iv_hos)
        ImageView ivHos;
        @InjectView(R.id.tv_hos_name)
        TextView tvHosName;
        @InjectView(R.id.iv1)
        ImageView iv1;
        @InjectView(R.id.iv2)
        ImageView iv2;
        @InjectView(R.id.iv3)
        ImageView iv3;
        @InjectView(R.id.iv4)
        ImageView iv4;
        @InjectView(R.id.iv5)
        ImageView iv5;
        @InjectView(R.id.tv_number)
        TextView tvNumber;
        @InjectView(R.id.tv_distance)
        TextView tvDistance;
        @InjectView(R.id.tv_level)
        TextView tvLevel;
        @InjectView(R.id.tv_address)
        TextView tvAddress;
        @InjectView(R.id.iv_go)
        ImageView ivgo;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
