/*
 * Binds the PhoneLogin screen's views to its fields and routes clicks on five of them to its
 * single onClick(View) handler. inject looks up each view by id in the given source, casts it to
 * the field's type and stores it. Each clickable view also gets a listener that forwards the
 * clicked view, so the handler can branch on its id. reset clears the same six fields so the
 * target no longer holds the views.
 */
package com.renvarex.ypzz.Login;

import android.view.View;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class PhoneLogin$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renvarex.ypzz.Login.PhoneLogin target, Object source) {
    View view;
    // findRequiredView fails with an error quoting this description if the id is missing from the
    // inflated layout, so each id here must exist in the screen's layout.
    view = finder.findRequiredView(source, R.id.back_me, "field 'backMe' and method 'onClick'");
    target.backMe = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The phone field gets no listener here; typing is handled by the watchers PhoneLogin adds
    // itself.
    target.intPhoneEt = (android.widget.EditText) finder.findRequiredView(source, R.id.intPhone_et, "field 'intPhoneEt'");
    view = finder.findRequiredView(source, R.id.sendCode_tv, "field 'sendCodeTv' and method 'onClick'");
    target.sendCodeTv = (android.widget.TextView) view;
    // PhoneLogin.onCreate clears this listener again, so the send-code view only responds after
    // the phone field has text.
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

  public static void reset(com.renvarex.ypzz.Login.PhoneLogin target) {
    target.backMe = null;
    target.intPhoneEt = null;
    target.sendCodeTv = null;
    target.qqLoginLay = null;
    target.weixinLoginLay = null;
    target.weiboLoginLay = null;
  }
}
