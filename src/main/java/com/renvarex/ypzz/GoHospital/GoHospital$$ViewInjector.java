/*
 * Binds GoHospital's pull-to-refresh scroll view and header image into its fields, and routes taps
 * on the back and address views to its onClick. reset clears only the two fields, because the
 * clickable views are not stored.
 */
package com.renvarex.ypzz.GoHospital;

import android.view.View;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class GoHospital$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GoHospital target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so both fields
    // are non-null after inject.
    view = finder.findRequiredView(source, R.id.ptrscroll, "field 'ptrscroll'");
    target.ptrscroll = (com.handmark.pulltorefresh.library.PullToRefreshScrollView) view;
    view = finder.findRequiredView(source, R.id.hospital_img, "field 'hospitalImg'");
    target.hospitalImg = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.hospital_adress, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(GoHospital target) {
    target.ptrscroll = null;
    target.hospitalImg = null;
  }
}
