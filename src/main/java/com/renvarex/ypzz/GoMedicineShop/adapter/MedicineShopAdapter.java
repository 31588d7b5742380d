/*
 * Shows a list of pharmacies, recycling rows through a tag-held ViewHolder. Each row shows the
 * shop image, name, number and address, a level drawn as up to five images, and the straight-line
 * distance in kilometres from a LatLng set from outside. A tap on the row's go image passes the
 * shop's name and coordinates to MyUtils.setUpMapAPPByMine.
 */
package com.renvarex.ypzz.GoMedicineShop.adapter;

import android.content.Context;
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
import com.renvarex.ypzz.GoMedicineShop.bean.MedicineShopBean;
import com.renvarex.ypzz.R;

import java.util.ArrayList;

public class MedicineShopAdapter extends BaseAdapter {

    private ArrayList<MedicineShopBean.ListBean> mlist;

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    /**
     * The reference point for every row's distance. It must be set before rows are drawn, since
     * getView uses it without a check.
     */
    private LatLng latLng;

    Context context;

    public MedicineShopAdapter(ArrayList<MedicineShopBean.ListBean> mlist, Context context) {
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
        ViewHolder viewHolder;
        if (convertView == null) {
            // Only a new row is inflated and bound. A recycled row reuses the ViewHolder stored in
            // its tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.medicineshop_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Final so the go-button listener below captures this row's shop.
        final MedicineShopBean.ListBean medicineShopBean = mlist.get(position);

        MyUtils.setPicture(context, "http://www.pharmacy-host.example/" + medicineShopBean.getPImg(), viewHolder.ivMedshop);

        // Levels 1 to 5 show that many of iv1..iv5 in order, and hide the rest. Any other level
        // hides all five.
        switch (medicineShopBean.getPLevel()) {
            case 1:
                viewHolder.iv1.setVisibility(View.VISIBLE);
                viewHolder.iv2.setVisibility(View.INVISIBLE);
                viewHolder.iv3.setVisibility(View.INVISIBLE);
                viewHolder.iv4.setVisibility(View.INVISIBLE);
                viewHolder.iv5.setVisibility(View.INVISIBLE);
                break;
            case 2:
                viewHolder.iv1.setVisibility(View.VISIBLE);
                viewHolder.iv2.setVisibility(View.VISIBLE);
                viewHolder.iv3.setVisibility(View.INVISIBLE);
                viewHolder.iv4.setVisibility(View.INVISIBLE);
                viewHolder.iv5.setVisibility(View.INVISIBLE);
                break;
            case 3:
                viewHolder.iv1.setVisibility(View.VISIBLE);
                viewHolder.iv2.setVisibility(View.VISIBLE);
                viewHolder.iv3.setVisibility(View.VISIBLE);
                viewHolder.iv4.setVisibility(View.INVISIBLE);
                viewHolder.iv5.setVisibility(View.INVISIBLE);
                break;
            case 4:
                viewHolder.iv1.setVisibility(View.VISIBLE);
                viewHolder.iv2.setVisibility(View.VISIBLE);
                viewHolder.iv3.setVisibility(View.VISIBLE);
                viewHolder.iv4.setVisibility(View.VISIBLE);
                viewHolder.iv5.setVisibility(View.INVISIBLE);
                break;
            case 5:
                viewHolder.iv1.setVisibility(View.VISIBLE);
                viewHolder.iv2.setVisibility(View.VISIBLE);
                viewHolder.iv3.setVisibility(View.VISIBLE);
                viewHolder.iv4.setVisibility(View.VISIBLE);
                viewHolder.iv5.setVisibility(View.VISIBLE);
                break;
            default:
                viewHolder.iv1.setVisibility(View.INVISIBLE);
                viewHolder.iv2.setVisibility(View.INVISIBLE);
                viewHolder.iv3.setVisibility(View.INVISIBLE);
                viewHolder.iv4.setVisibility(View.INVISIBLE);
                viewHolder.iv5.setVisibility(View.INVISIBLE);
                break;
        }
        viewHolder.tvMedshopName.setText(medicineShopBean.getPName());
        viewHolder.tvMedshopNumber.setText(medicineShopBean.getPNumber());
        viewHolder.tvMedshopAddress.setText(medicineShopBean.getPAddress()+"");

        /**
         * 计算距离
         */
        LatLng b =new LatLng(medicineShopBean.getPDimensionality(), medicineShopBean.getPLongitude());
        // AMapUtils.calculateLineDistance returns metres as a float, so dividing by 1000 gives
        // kilometres with no rounding or unit. For example, 2350 m shows as "2.35". The shop's
        // first coordinate is used as latitude and the second as longitude.
        viewHolder.tvMedshopDistance.setText(""+ AMapUtils.calculateLineDistance(latLng,b)/1000);


        // The listener is replaced on each bind, so a recycled row opens directions to the shop it
        // now shows.
        viewHolder.ivgo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.setUpMapAPPByMine(context,"我的位置",medicineShopBean.getPName(),medicineShopBean.getPDimensionality(),medicineShopBean.getPLongitude());
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.iv_medshop)
        ImageView ivMedshop;
        @InjectView(R.id.tv_medshop_name)
        TextView tvMedshopName;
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
        @InjectView(R.id.iv_go)
        ImageView ivgo;
        @InjectView(R.id.tv_medshop_number)
        TextView tvMedshopNumber;
        @InjectView(R.id.tv_medshop_distance)
        TextView tvMedshopDistance;
        @InjectView(R.id.tv_medshop_level)
        TextView tvMedshopLevel;
        @InjectView(R.id.tv_medshop_address)
        TextView tvMedshopAddress;
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
