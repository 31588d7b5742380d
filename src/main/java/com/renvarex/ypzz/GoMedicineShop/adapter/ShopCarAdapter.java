/*
 * Lists shopping-cart entries from a shared list and passes row clicks out to four listeners
 * instead of changing the entries itself. getView reuses a row view and its holder, then shows the
 * check state, price and amount of the entry at that position. It also rebinds the reduce, add,
 * check and delete controls with fresh listeners that capture that position. Reduce and add pass
 * the position and the amount shown on screen minus or plus one; check passes the box's new state;
 * delete passes only the position. Each listener must be set before its control is clicked, as it
 * is called without a null check.
 */
package com.renvarex.ypzz.GoMedicineShop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.renvarex.ypzz.GoMedicineShop.bean.GoodsBean;
import com.renvarex.ypzz.GoMedicineShop.interfaces.OnClickAdd;
import com.renvarex.ypzz.GoMedicineShop.interfaces.OnClickCheck;
import com.renvarex.ypzz.GoMedicineShop.interfaces.OnClickDelete;
import com.renvarex.ypzz.GoMedicineShop.interfaces.OnClickReduce;
import com.renvarex.ypzz.R;

import java.util.ArrayList;

public class ShopCarAdapter extends BaseAdapter {

    Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to it show up on the next
     * getView.
     */
    private ArrayList<GoodsBean.ListBean> mlist;
    private OnClickReduce onClickReduce;

    public void setOnClickReduce(OnClickReduce onClickReduce) {
        this.onClickReduce = onClickReduce;
    }

    private OnClickAdd onClickAdd;

    public void setOnClickAdd(OnClickAdd onClickAdd) {
        this.onClickAdd = onClickAdd;
    }

    private OnClickCheck onClickCheck;

    public void setOnClickCheck(OnClickCheck onClickCheck) {
        this.onClickCheck = onClickCheck;
    }

    private OnClickDelete onClickDelete;

    public void setOnClickDelete(OnClickDelete onClickDelete) {
        this.onClickDelete = onClickDelete;
    }

    /**
     * The caller keeps ownership of the list; context is used only to get the layout inflater.
     */
    public ShopCarAdapter(ArrayList<GoodsBean.ListBean> mlist, Context context) {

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
        // The position doubles as the id, so ids shift when entries before it are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A null convertView means there is no row to recycle; the holder is built once here
            // and kept in the tag so later calls skip the view lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.shopcar_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the box because a recycled row still carries the previous entry's
        // check state.
        if (mlist.get(position).isIscheck()) {
            holder.rbCarCheck.setChecked(true);
        } else {
            holder.rbCarCheck.setChecked(false);
        }
        // Appending "" turns the value into text, so setText shows the number and does not treat
        // an int as a string resource id.
        holder.tvCarPrice.setText(mlist.get(position).getMedicinePrice() + "");
        holder.tvCarAmount.setText(mlist.get(position).getMedicineNumber() + "");

        final ViewHolder finalHolder = holder;
        // Listeners are replaced on every bind so a recycled row reports its current position, not
        // the one it was first made for.
        holder.ivCarReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the amount never drops below one
                if (mlist.get(position).getMedicineNumber() != 1) {
                    // The new amount comes from the text on screen, not from the entry: with "3"
                    // shown the listener gets 2.
                    onClickReduce.onItemClick(position, Integer.parseInt(finalHolder.tvCarAmount.getText().toString()) - 1);
                }
            }
        });
        holder.ivCarAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper limit is checked; with "3" shown the listener gets 4.
                onClickAdd.onItemClick(position, Integer.parseInt(finalHolder.tvCarAmount.getText().toString()) + 1);
            }
        });

        holder.rbCarCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs, the click has already toggled the box, so isChecked
                // gives the new state.
                onClickCheck.onItemCheck(finalHolder.rbCarCheck.isChecked(), position);

            }
        });
        holder.tvCarDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this row's swipe menu before the delete listener is told, so the row view
                // is not left with its menu open.
                finalHolder.swip.quickClose();
                onClickDelete.onItemDelet(position);
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.rb_car_check)
        CheckBox rbCarCheck;
        @InjectView(R.id.iv_car)
        ImageView ivCar;
        @InjectView(R.id.tv_car_name)
        TextView tvCarName;
        @InjectView(R.id.tv_car_standard)
        TextView tvCarStandard;
        @InjectView(R.id.tv_car_price)
        TextView tvCarPrice;
        @InjectView(R.id.ll_price)
        LinearLayout llPrice;
        @InjectView(R.id.iv_car_reduce)
        ImageView ivCarReduce;
        @InjectView(R.id.tv_car_amount)
        TextView tvCarAmount;
        @InjectView(R.id.iv_car_add)
        ImageView ivCarAdd;
        @InjectView(R.id.tv_car_delete)
        ImageView tvCarDelete;
        @InjectView(R.id.swip)
        SwipeMenuLayout swip;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }


}
