/*
 * Binds the family page layout to My_Family_body and sends clicks on the back and settings
 * containers to its onClick method. inject looks up each view by id in the source, casts it to the
 * field's type and stores it. reset clears the same four fields. inject must run after the layout
 * is inflated, because every lookup requires its view to exist.
 */
package com.renvarex.ypzz.family.My_Family_body;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renvarex.ypzz.R;

public class My_Family_body$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renvarex.ypzz.family.My_Family_body.My_Family_body target, Object source) {
    View view;
    // The description string names both the field and the method, so a failed lookup reports which
    // binding had no view.
    view = finder.findRequiredView(source, R.id.back_go, "field 'backGo' and method 'onClick'");
    target.backGo = (LinearLayout) view;
    // The anonymous listener forwards every click to target.onClick, which then picks its action
    // by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mingzi_title, "field 'mingziTitle'");
    target.mingziTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.famly_setting_lay, "field 'famlySettingLay' and method 'onClick'");
    target.famlySettingLay = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.prlv, "field 'prlv'");
    target.prlv = (PullToRefreshListView) view;
  }

  /**
   * Nulls exactly the four fields that inject assigned; the click listeners stay attached to the
   * views.
   */
  public static void reset(com.renvarex.ypzz.family.My_Family_body.My_Family_body target) {
    target.backGo = null;
    target.mingziTitle = null;
    target.famlySettingLay = null;
    target.prlv = null;
  }
}
