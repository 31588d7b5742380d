/*
 * Binds the inquiry history layout to InquiryHistoryActivity. The one-key-read text and the
 * pull-to-refresh list become fields, and clicks on the one-key-read text and the back icon are
 * forwarded to target.onClick. reset clears the two fields. The back icon has no field, so it is
 * neither stored nor cleared.
 */
package com.renvarex.ypzz.family.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renvarex.ypzz.R;

public class InquiryHistoryActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renvarex.ypzz.family.activity.InquiryHistoryActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_inquiryhistory_onekey, "field 'tvInquiryhistoryOnekey' and method 'onClick'");
    target.tvInquiryhistoryOnekey = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // No listener is set on the list here; the activity attaches its refresh and item-click
    // listeners itself.
    view = finder.findRequiredView(source, R.id.mlv_inquiryhistory, "field 'mlvInquiryhistory'");
    target.mlvInquiryhistory = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.renvarex.ypzz.family.activity.InquiryHistoryActivity target) {
    target.tvInquiryhistoryOnekey = null;
    target.mlvInquiryhistory = null;
  }
}
