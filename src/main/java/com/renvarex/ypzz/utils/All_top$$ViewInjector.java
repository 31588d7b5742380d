/*
 * Binds All_top's two views from a source through ButterKnife's finder: inject looks up back_go
 * and mingzi_title, stores them in the target's public fields and forwards back_go clicks to
 * target.onClick; reset nulls both fields again.
 */
package com.renvarex.ypzz.utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class All_top$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renvarex.ypzz.utils.All_top target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_go, "field 'backGo' and method 'onClick'");
    target.backGo = (LinearLayout) view;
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
  }

  /**
   * Dropping both references lets the target stop holding on to views it no longer shows.
   */
  public static void reset(com.renvarex.ypzz.utils.All_top target) {
    target.backGo = null;
    target.mingziTitle = null;
  }

}
