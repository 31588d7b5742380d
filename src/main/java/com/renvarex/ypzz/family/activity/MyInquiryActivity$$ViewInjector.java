/*
 * Binds MyInquiryActivity's views from its layout and sends their clicks on. inject looks up each
 * view by id and stores it in the activity's field. For clickable views it also attaches a
 * listener that passes the click to the activity's single onClick, which tells buttons apart by
 * view id. reset clears the stored fields again, and inject must run before the activity reads any
 * of them.
 */
package com.renvarex.ypzz.family.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renvarex.ypzz.R;

public class MyInquiryActivity$$ViewInjector {
  /**
   * findRequiredView fails with the given description text when an id is absent from source. A
   * layout missing any of these ids therefore stops inject at that view instead of leaving a null
   * field behind.
   */
  public static void inject(ButterKnife.Finder finder, final MyInquiryActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_myinquiry_edit, "field 'tvMyinquiryEdit' and method 'onClick'");
    target.tvMyinquiryEdit = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onClick'");
    target.tvOpen = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_noopen, "field 'tvNoopen' and method 'onClick'");
    target.tvNoopen = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The pull-to-refresh list is only stored and gets no click listener here; the activity sets
    // its refresh callbacks itself.
    target.mlvMyinquiry = (PullToRefreshListView) finder.findRequiredView(source, R.id.mlv_myinquiry, "field 'mlvMyinquiry'");
    view = finder.findRequiredView(source, R.id.tv_isopen, "field 'tvIsopen' and method 'onClick'");
    target.tvIsopen = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.llIsopen = (LinearLayout) finder.findRequiredView(source, R.id.ll_isopen, "field 'llIsopen'");
    // The back button is wired to onClick but kept in no field, so reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the seven stored view fields so the activity stops holding them; listeners already
   * attached to the views stay in place.
   */
  public static void reset(MyInquiryActivity target) {
    target.tvMyinquiryEdit = null;
    target.tvOpen = null;
    target.tvNoopen = null;
    target.mlvMyinquiry = null;
    target.tvIsopen = null;
    target.tvDelete = null;
    target.llIsopen = null;
  }
}
