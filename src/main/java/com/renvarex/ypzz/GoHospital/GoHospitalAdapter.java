/*
 * Shows one row per doctor from a list it shares with its owner, filling four text views from each
 * doctor's getters. Taps on a row's booking view are reported, with the row position, to the
 * single listener set through setOnItemYuYue.
 */
package com.renvarex.ypzz.GoHospital;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvarex.ypzz.GoHospital.bean.DoctorBean;
import com.renvarex.ypzz.R;

import java.util.List;

public class GoHospitalAdapter extends RecyclerView.Adapter<GoHospitalAdapter.ViewHolder> {
    Context context;
    List<DoctorBean.ListBean.MessageBean> list;
    onYUyue yUyue;

    public GoHospitalAdapter(Context context, List<DoctorBean.ListBean.MessageBean> list) {
        this.context = context;
        // Keeps the caller's list itself, so getItemCount and binding follow later changes to it
        // once the owner calls notifyDataSetChanged.
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hospital_doc_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.hdoc_item_name_tv.setText(list.get(position).getDName());
        holder.hdoc_item_zhicheng_tv.setText(list.get(position).getdTypeName());
        holder.hdoc_item_keshi_tv.setText(list.get(position).getDDepartmentName());
        holder.hdoc_item_content_tv.setText("擅长:" + list.get(position).getDSpeciality());
        // A new listener is set on each bind and captures that bind's position. yUyue must be set
        // before the first tap, because it is called without a null check.
        holder.yueyue_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yUyue.onItemYuYue(v, position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Callback for a tap on a row's booking view; it receives the tapped view and the row
     * position.
     */
    interface onYUyue {
        void onItemYuYue(View view, int postion);
    }

    public void setOnItemYuYue(onYUyue onItemYuYue) {
        yUyue = onItemYuYue;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView hdoc_item_img;
        TextView hdoc_item_name_tv;
        TextView hdoc_item_zhicheng_tv;
        TextView hdoc_item_keshi_tv;
        TextView yueyue_tv;
        TextView hdoc_item_content_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder here, so binding can reuse them when rows are
            // recycled.
            hdoc_item_img = (ImageView) itemView.findViewById(R.id.hdoc_item_img);
            hdoc_item_name_tv = (TextView) itemView.findViewById(R.id.hdoc_item_name_tv);
            hdoc_item_zhicheng_tv = (TextView) itemView.findViewById(R.id.hdoc_item_zhicheng_tv);
            hdoc_item_keshi_tv = (TextView) itemView.findViewById(R.id.hdoc_item_keshi_tv);
            yueyue_tv = (TextView) itemView.findViewById(R.id.yueyue_tv);
            hdoc_item_content_tv = (TextView) itemView.findViewById(R.id.hdoc_item_content_tv);

        }
    }
}
