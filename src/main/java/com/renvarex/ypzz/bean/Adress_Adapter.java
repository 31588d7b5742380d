/*
 * Shows a list of Adressbean.ListBean.MessageBean items as RecyclerView rows. Each row is inflated
 * from R.layout.adress_item, and its four text views and check box are filled from one item. Taps
 * on two row layouts and changes to the box go to three optional callbacks, each given the row's
 * current adapter position. The adapter keeps the caller's own list, so binding, getItemCount and
 * removeItem all work on that shared list, and the caller must notify the adapter of any change it
 * makes directly. Callbacks are read at bind time, so their setters should run before rows are
 * bound.
 */
package com.renvarex.ypzz.bean;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;

import java.util.List;

public class Adress_Adapter extends RecyclerView.Adapter<Adress_Adapter.MyVierHolder> {

    Context context;
    List<Adressbean.ListBean.MessageBean> datalist;

    /**
     * datalist must not be null: the size log dereferences it first and throws before anything is
     * stored.
     */
    public Adress_Adapter(Context context, List<Adressbean.ListBean.MessageBean> datalist) {
        Log_xutil.i("datalist.size==>"+datalist.size());
        this.context = context;
        this.datalist = datalist;
    }


    @Override
    public MyVierHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adress_item, parent, false);
        return new MyVierHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyVierHolder holder, final int position) {
        Log_xutil.i("datalist.size==>"+datalist.size());
        Log_xutil.i("position==>"+position);
        // RecyclerView passes a position in 0..getItemCount()-1. The lookup stays in range only
        // while the list is changed through removeItem or with matching notify calls.
        Adressbean.ListBean.MessageBean adressbean = datalist.get(position);
        holder.item_name_tv.setText(adressbean.getConsigneeName());
        holder.item_phote.setText(adressbean.getConsigneePhone());
        holder.item_adress.setText(adressbean.getArea());
        holder.item_xiang.setText(adressbean.getDescription());
        // The listener of the row's last binding is dropped first, so setting the box does not
        // report it.
        holder.item_cb_mr.setOnCheckedChangeListener(null);
        holder.item_cb_mr.setChecked(adressbean.isIsAuto());

        // Listeners are attached only when a callback exists at bind time, so a callback set later
        // reaches only rows bound after that.
        if (onBianjiOnClick != null){
            holder.item_bianji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's current position, so rows shifted by removeItem report where they
                    // are now.
                    onBianjiOnClick.onBinjiLayOnclick(holder,holder.getAdapterPosition());
                }
            });
        }

        if (onShanChuOnClick != null) {
            holder.item_sanchu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onShanChuOnClick.onShanchuLayOnclick(v,holder.getAdapterPosition());
                }
            });
        }

        // With no check callback the box keeps no listener at all, because the earlier
        // setOnCheckedChangeListener(null) is not undone.
        if (onMorenOnClick != null){
            holder.item_cb_mr.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a row is
                    // being removed, so receivers should check it before indexing the list.
                    onMorenOnClick.onMorenOnclick(buttonView,holder.getAdapterPosition(),isChecked);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Reads the live size of the shared list, so it stays correct only if every change to the
        // list is also reported to the adapter.
        return datalist.size();
    }

    public Adressbean.ListBean.MessageBean removeItem(int position)
    {
        // With 3 items, position 3 fails 3 > 2 and returns null, while position 2 removes the last
        // item. An empty list rejects every position, since 0 > -1. A negative position passes the
        // check, and List.remove throws.
        Adressbean.ListBean.MessageBean data = null;
        if (position > datalist.size() - 1) {
            return data;
        }
        data = datalist.remove(position);
        // Must follow the removal so RecyclerView drops that row and moves later rows up by one.
        // Without it the screen and the list would disagree on the count.
        notifyItemRemoved(position);
        return data;
    }

    /**
     * Looks up the seven row views once per inflated item, so binding does not repeat the
     * findViewById calls.
     */
    public class MyVierHolder extends RecyclerView.ViewHolder{
        TextView item_name_tv;
        TextView item_phote;
        TextView item_adress;
        TextView item_xiang;
        CheckBox item_cb_mr;
        LinearLayout item_bianji;
        LinearLayout item_sanchu;

        /**
         * Each cast assumes the inflated layout holds a view of that type under that id. A missing
         * id leaves the field null, and the first bind that uses it throws.
         */
        public MyVierHolder(View itemView) {
            super(itemView);
            item_name_tv = (TextView) itemView.findViewById(R.id.item_name_tv);
            item_phote = (TextView) itemView.findViewById(R.id.item_phote);
            item_adress = (TextView) itemView.findViewById(R.id.item_adress);
            item_xiang = (TextView) itemView.findViewById(R.id.item_xiang);
            item_cb_mr = (CheckBox) itemView.findViewById(R.id.item_cb_mr);
            item_bianji = (LinearLayout) itemView.findViewById(R.id.item_bianji);
            item_sanchu = (LinearLayout) itemView.findViewById(R.id.item_sanchu);
        }
    }

    /**
     * Null until setOnBianjiOn is called, and onBindViewHolder skips the item_bianji listener
     * while it is null. The other two callback fields follow the same rule.
     */
    onBianjiOnClick onBianjiOnClick;

    public void setOnBianjiOn(onBianjiOnClick onBianjiOn){
        this.onBianjiOnClick = onBianjiOn;
    }

    public interface onBianjiOnClick{
        /**
         * Receives the whole holder, so the receiver can reach every view of the tapped row as
         * well as its position.
         */
        void onBinjiLayOnclick(MyVierHolder holder,int position);
    }

    onShanChuOnClick onShanChuOnClick;



    public void setOnShanchuOn(onShanChuOnClick onShanchuOn){
        this.onShanChuOnClick = onShanchuOn;
    }

    public interface onShanChuOnClick{
        /**
         * v is the item_sanchu layout that was tapped, not the whole row.
         */
        void onShanchuLayOnclick(View v,int position);
    }

    onMorenOnClick onMorenOnClick;

    public void setCBOn(Adress_Adapter.onMorenOnClick on){
        this.onMorenOnClick = on;
    }

    public interface onMorenOnClick{
        /**
         * ischange carries the box's new checked state, as passed to onCheckedChanged.
         */
        void onMorenOnclick(View v,int position,boolean ischange);
    }

}
