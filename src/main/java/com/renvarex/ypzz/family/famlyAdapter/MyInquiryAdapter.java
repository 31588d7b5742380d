/*
 * Shows MyInquiryBean.ListBean records as my_inquiry_item rows with day, month, symptom and the
 * user's own note. Each row also has a checkbox whose visibility follows isShow and whose checked
 * state follows isChoose. Checkbox taps are not written back to the bean here; they go to the
 * OnCheck callback with the row position, and the owner must update the bean so the next bind
 * shows the new state.
 */
package com.renvarex.ypzz.family.famlyAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renvarex.ypzz.R;
import com.renvarex.ypzz.family.bean.MyInquiryBean;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 我的问诊适配器
 */
public class MyInquiryAdapter extends BaseAdapter {
    Context context;

    /**
     * The caller's list is held without copying; getCount and getView read it on every call.
     */
    ArrayList<MyInquiryBean.ListBean> mlist;

    OnCheck onCheck;

    public OnCheck getOnCheck() {
        return onCheck;
    }

    /**
     * Must be set before any checkbox can be toggled, because the listener calls onCheck directly.
     */
    public void setOnCheck(OnCheck onCheck) {
        this.onCheck = onCheck;
    }

    public MyInquiryAdapter(Context context, ArrayList<MyInquiryBean.ListBean> mlist) {
        this.context = context;
        this.mlist = mlist;

    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_inquiry_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MyInquiryBean.ListBean myInquiryBean = mlist.get(position);
        if (myInquiryBean.isShow()) {
            viewHolder.cbMyinquiry.setVisibility(View.VISIBLE);
        } else {
            viewHolder.cbMyinquiry.setVisibility(View.GONE);
        }
        // The date comes from addTime in milliseconds, read in the device's default time zone. For
        // a record added on 5 March, MONTH is 2, so monthTv shows 3 plus the month suffix and
        // dayTv shows 5.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(myInquiryBean.getAddTime());
        // Calendar.MONTH 从0开始
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        viewHolder.monthTv.setText(month + "\u6708");
        viewHolder.dayTv.setText(day + "");
        viewHolder.diseaseTv.setText(myInquiryBean.getPrimarySymptom());
        //自己的想法
        viewHolder.detailTv.setText(myInquiryBean.getKnowFeel());
        // 复用的view还带着旧位置的监听,先去掉再设置选中状态
        viewHolder.cbMyinquiry.setOnCheckedChangeListener(null);
        viewHolder.cbMyinquiry.setChecked(myInquiryBean.isChoose());
        viewHolder.cbMyinquiry.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // position is this bind's final parameter, so a reused row reports its current
                // position.
                onCheck.doCheck(position, isChecked);
            }
        });
        return convertView;
    }


    static class ViewHolder {
        @InjectView(R.id.day_tv)
        TextView dayTv;
        @InjectView(R.id.month_tv)
        TextView monthTv;
        @InjectView(R.id.disease_tv)
        TextView diseaseTv;
        @InjectView(R.id.detail_tv)
        TextView detailTv;
        @InjectView(R.id.ll_myinquiry_item)
        LinearLayout llMyinquiryItem;
        @InjectView(R.id.cb_myinquiry)
        CheckBox cbMyinquiry;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Implemented by the adapter's owner; isChecked is the checkbox state after the change.
     */
    public interface OnCheck {
        void doCheck(int position, boolean isChecked);
    }
}
