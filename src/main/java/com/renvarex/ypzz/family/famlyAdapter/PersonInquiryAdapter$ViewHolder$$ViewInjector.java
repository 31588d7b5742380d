/*
 * Binds the six view fields of PersonInquiryAdapter.ViewHolder, tvIsread among them, from a
 * person_inquiry_item row and nulls them in reset; ButterKnife.inject in the ViewHolder
 * constructor reaches inject.
 */
package com.renvarex.ypzz.family.famlyAdapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class  PersonInquiryAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, PersonInquiryAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView reports the quoted field name if the id is absent; each cast must match the
    // widget declared in the layout.
    view = finder.findRequiredView(source, R.id.day_tv, "field 'dayTv'");
    target.dayTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.month_tv, "field 'monthTv'");
    target.monthTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_isread, "field 'tvIsread'");
    target.tvIsread = (TextView) view;
    view = finder.findRequiredView(source, R.id.disease_tv, "field 'diseaseTv'");
    target.diseaseTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.detail_tv, "field 'detailTv'");
    target.detailTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_myinquiry_item, "field 'llMyinquiryItem'");
    target.llMyinquiryItem = (LinearLayout) view;
  }

  /**
   * After reset, the holder no longer references any view.
   */
  public static void reset(PersonInquiryAdapter.ViewHolder target) {
    target.dayTv = null;
    target.monthTv = null;
    target.tvIsread = null;
    target.diseaseTv = null;
    target.detailTv = null;
    target.llMyinquiryItem = null;
  }
}
