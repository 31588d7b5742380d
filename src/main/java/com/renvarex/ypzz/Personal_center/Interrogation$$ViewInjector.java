/*
 * Binds the consultation-record screen's back area, title and pull-to-refresh list to the
 * Interrogation fields. Only the back area gets a click listener, which calls Interrogation's
 * onClick, and reset nulls the three fields.
 */
package com.renvarex.ypzz.Personal_center;

import android.view.View;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class Interrogation$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.renvarex.ypzz.Personal_center.Interrogation target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_go, "field 'backGo' and method 'onClick'");
    target.backGo = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mingziTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.mingzi_title, "field 'mingziTitle'");
    view = finder.findRequiredView(source, R.id.pr_listview, "field 'pr_listview'");
    // The list gets no listener here. Interrogation adds its own refresh and item-click listeners
    // after inject.
    target.pr_listview = (com.handmark.pulltorefresh.library.PullToRefreshListView) view;
  }
  public static void reset(com.renvarex.ypzz.Personal_center.Interrogation target) {
    target.backGo = null;
    target.mingziTitle = null;
    target.pr_listview = null;
  }
}
