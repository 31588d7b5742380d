/*
 * Connects the login screen's four views to the LonginGo fields and sends a click on any of them
 * to the single LonginGo.onClick method. reset clears those four fields again.
 */
package com.renvarex.ypzz.Login;

import android.view.View;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class LonginGo$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renvarex.ypzz.Login.LonginGo target, Object source) {
    View view;
    // findRequiredView throws if the id is not found in source. The quoted text names the field
    // and method that need the view, and it appears in that error message.
    view = finder.findRequiredView(source, R.id.login_go_img, "field 'loginGoImg' and method 'onClick'");
    target.loginGoImg = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.qq_login_lay, "field 'qqLoginLay' and method 'onClick'");
    target.qqLoginLay = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.weixin_login_lay, "field 'weixinLoginLay' and method 'onClick'");
    target.weixinLoginLay = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.weibo_login_lay, "field 'weiboLoginLay' and method 'onClick'");
    target.weiboLoginLay = (android.widget.LinearLayout) view;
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
   * Only the four field references are cleared here. The click listeners set in inject stay
   * attached to the views.
   */
  public static void reset(com.renvarex.ypzz.Login.LonginGo target) {
    target.loginGoImg = null;
    target.qqLoginLay = null;
    target.weixinLoginLay = null;
    target.weiboLoginLay = null;
  }
}
