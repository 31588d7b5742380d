/*
 * Shows a list of medicines, recycling rows through a tag-held ViewHolder. Each row shows the
 * image, name with specification, price and monthly sales. A tap on the row's cart icon hands the
 * row's position to the AddShopCarClick listener set from outside.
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

import com.renvarex.ypzz.GlideApp;
import com.renvarex.ypzz.GoMedicineShop.bean.MedicineBean;
import com.renvarex.ypzz.R;

import java.util.ArrayList;

public class MedicineAdapter extends BaseAdapter {
    private ArrayList<MedicineBean.ListBean.MessageBean> mlist;
    /**
     * Overwritten with the current row on every getView call, so it only reflects the most
     * recently bound row. The cart click uses the captured position instead.
     */
    private MedicineBean.ListBean.MessageBean messageBean;
    private AddShopCarClick addShopCarClick;
    public AddShopCarClick getAddShopCarClick() {
        return addShopCarClick;
    }

    /**
     * Must be set before any cart icon can be tapped, because the click handler calls it without a
     * null check.
     */
    public void setAddShopCarClick(AddShopCarClick addShopCarClick) {
        this.addShopCarClick = addShopCarClick;
    }

    Context context;

    public MedicineAdapter(ArrayList<MedicineBean.ListBean.MessageBean> mlist, Context context) {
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
        // Ids are just positions, so they shift when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Only a new row is inflated and bound. A recycled row reuses the ViewHolder stored in
            // its tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.medicine_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        messageBean = mlist.get(position);
        // The image path from the bean is appended to a fixed host prefix. A failed load shows the
        // list placeholder drawable.
        GlideApp.with(context).load("http://www.pharmacy-host.example/" + messageBean.getmImgs()).error(R.mipmap.list_pharmacy__tradelist).centerCrop().into(viewHolder.ivMed);
        viewHolder.tvMedName.setText(messageBean.getMName()+"    "+messageBean.getMSpecification());
        viewHolder.tvMedPrice.setText(messageBean.getMPrice()+"");

        viewHolder.tvMedSellnum.setText("月销"+messageBean.getMSalesVolume());
        // The listener is replaced on every bind, so a recycled row reports its current position,
        // not the one it was first built for.
        viewHolder.ivMedShopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addShopCarClick.addShopCar(position);
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.iv_med)
        ImageView ivMed;
        @InjectView(R.id.tv_med_name)
        TextView tvMedName;
        @InjectView(R.id.tv_med_price)
        TextView tvMedPrice;
        @InjectView(R.id.tv_med_sellnum)
        TextView tvMedSellnum;
        @InjectView(R.id.iv_med_shopcar)
        ImageView ivMedShopcar;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
    public interface AddShopCarClick{
        void addShopCar(int position);
    }
}
