/*
 * Binds the Update_new screen's four views to its fields, looking each one up as required in
 * source. Clicks on back_go and now_update are forwarded to target.onClick. reset nulls the same
 * fields. Update_new replaces now_update's listener in getIntents, so the listener set here lasts
 * only until that call.
 */
package com.renvarex.ypzz.Setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class Update_new$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renvarex.ypzz.Setting.Update_new target, Object source) {
    View view;
    
    view = finder.findRequiredView(source, R.id.back_go, "field 'backGo' and method 'onClick'");
    target.backGo = (LinearLayout) view;
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.mingzi_title, "field 'mingziTitle'");
    target.mingziTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.now_update, "field 'nowUpdate' and method 'onClick'");
    target.nowUpdate = (TextView) view;
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.banben_tv, "field 'banben_tv'");
    target.banben_tv = (TextView) view;
  }

  /**
   * Only the field references are cleared; the listeners on the views stay attached.
   */
  public static void reset(com.renvarex.ypzz.Setting.Update_new target) {
    target.backGo = null;
    target.mingziTitle = null;
    target.nowUpdate = null;
    target.banben_tv = null;
  }
}
