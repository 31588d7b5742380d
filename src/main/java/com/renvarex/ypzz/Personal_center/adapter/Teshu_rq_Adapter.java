/*
 * RecyclerView adapter that shows each string as a toggle-styled checkbox: blue with white text
 * when checked, white with dark text when not. The checked texts are kept in checked. Each toggle
 * sends the handler a message with what 3 and key "yes" for a selection, or what 4 and key "no"
 * for a deselection, carrying the text. Selection is keyed by text, so equal strings in the list
 * share one state.
 */
package com.renvarex.ypzz.Personal_center.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.renvarex.ypzz.R;

import java.util.ArrayList;
import java.util.List;

public class Teshu_rq_Adapter extends RecyclerView.Adapter<Teshu_rq_Adapter.HolderView> {
    Context context;
    List<String> list;
    Handler mHandler;
    // The texts checked so far, so a recycled row shows its own item's state.
    List<String> checked = new ArrayList<>();

    /**
     * The handler gets a message on every user toggle, so it must be non-null before any row is
     * tapped.
     */
    public Teshu_rq_Adapter(Context context, List<String> list, Handler mHandler) {
        this.context = context;
        this.list = list;
        this.mHandler = mHandler;
    }

    @Override
    public Teshu_rq_Adapter.HolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.guomin_shi_item, parent, false);
        return new Teshu_rq_Adapter.HolderView(view);
    }

    @Override
    public void onBindViewHolder(final Teshu_rq_Adapter.HolderView holder, final int position) {
        holder.checkBox.setText(list.get(position));
        // The old listener is detached before the state is restored. Otherwise setting a recycled
        // row's state would fire it, change checked and send a false message.
        holder.checkBox.setOnCheckedChangeListener(null);
        // With list [A, B] and checked holding B, the row for B binds checked and blue, and the
        // row for A binds unchecked and white.
        holder.checkBox.setChecked(checked.contains(list.get(position)));
        // The colours follow the state just set, so a recycled row never keeps the previous item's
        // look.
        holder.checkBox.setBackgroundColor(Color.parseColor(holder.checkBox.isChecked() ? "#168ffe" : "#ffffff"));
        holder.checkBox.setTextColor(Color.parseColor(holder.checkBox.isChecked() ? "#ffffff" : "#333333"));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    holder.checkBox.setBackgroundColor(Color.parseColor("#168ffe"));
                    holder.checkBox.setTextColor(Color.parseColor("#ffffff"));
                    // Uses the checkbox text, which bind set to list.get(position), as the key for
                    // checked.
                    checked.add(holder.checkBox.getText().toString());
                    Message message = new Message();
                    // Code 3 means selected and the text is under "yes"; code 4 below means
                    // deselected with the text under "no".
                    message.what = 3;
                    Bundle bundle = new Bundle();
                    bundle.putString("yes", holder.checkBox.getText().toString());
                    message.setData(bundle);
                    mHandler.sendMessage(message);
                } else {
                    holder.checkBox.setBackgroundColor(Color.parseColor("#ffffff"));
                    holder.checkBox.setTextColor(Color.parseColor("#333333"));
                    // Removes the first equal string, which reverses the add made when this text
                    // was checked.
                    checked.remove(holder.checkBox.getText().toString());
                    Message message = new Message();
                    message.what = 4;
                    Bundle bundle = new Bundle();
                    bundle.putString("no", holder.checkBox.getText().toString());
                    message.setData(bundle);
                    mHandler.sendMessage(message);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class HolderView extends RecyclerView.ViewHolder {
        CheckBox checkBox;

        public HolderView(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.gms_cb);
        }
    }
}
