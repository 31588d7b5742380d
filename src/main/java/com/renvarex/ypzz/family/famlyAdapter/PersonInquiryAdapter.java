/*
 * Lists PersonInquiryBean.ListBean records as person_inquiry_item rows showing day, month, primary
 * symptom and the user's own note. A tvIsread marker is shown only when a record's isNewSymptom
 * flag is true. Rows are recycled through a ButterKnife-filled ViewHolder kept in the view's tag.
 */
package com.renvarex.ypzz.family.famlyAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renvarex.ypzz.R;
import com.renvarex.ypzz.family.bean.PersonInquiryBean;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 查询自己的问诊记录
 */
public class PersonInquiryAdapter extends BaseAdapter {
    Context context;

    /**
     * Held by reference; its size gives the row count.
     */
    ArrayList<PersonInquiryBean.ListBean> mlist;

    public PersonInquiryAdapter(Context context, ArrayList<PersonInquiryBean.ListBean> mlist) {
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

    public interface ShowIsReadClick {
        void isShowRead(int position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder viewHolder;
        // Only a new row is inflated and injected; a reused row fetches its holder from the tag,
        // so binding only has to set the text.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.person_inquiry_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PersonInquiryBean.ListBean listBean = mlist.get(position);

        Calendar calendar = Calendar.getInstance();
        // Month and day come from addTime read as milliseconds in the default time zone. For a
        // record added on 31 December, MONTH is 11, so monthTv shows 12 and dayTv shows 31.
        calendar.setTimeInMillis(listBean.getAddTime());
        // Calendar.MONTH 从0开始
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);

        viewHolder.dayTv.setText(day + "");
        viewHolder.monthTv.setText(month + "\u6708");
        viewHolder.diseaseTv.setText(listBean.getPrimarySymptom());
        viewHolder.detailTv.setText(listBean.getKnowFeel());

        // Both branches set the visibility, so a recycled row never keeps another record's marker.
        if (listBean.isIsNewSymptom()) {
            viewHolder.tvIsread.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvIsread.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.day_tv)
        TextView dayTv;
        @InjectView(R.id.month_tv)
        TextView monthTv;
        @InjectView(R.id.tv_isread)
        TextView tvIsread;
        @InjectView(R.id.disease_tv)
        TextView diseaseTv;
        @InjectView(R.id.detail_tv)
        TextView detailTv;
        @InjectView(R.id.ll_myinquiry_item)
        LinearLayout llMyinquiryItem;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
