/*
 * Binds Signin's eleven view fields and wires click listeners for four of them. Three listeners
 * forward the clicked view to onClick(View), which switches on its id. The back_go listener
 * instead calls the no-argument onClick(), matching the separate handler declared for that id.
 * reset nulls the same eleven fields.
 */
package com.renvarex.ypzz.Login;

import android.view.View;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class Signin$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renvarex.ypzz.Login.Signin target, Object source) {
    View view;
    // Each findRequiredView call fails with an error quoting its description if the id is absent
    // from the inflated layout, so every id here must exist in activity_signin.
    target.pPhoto = (android.widget.EditText) finder.findRequiredView(source, R.id.p_photo, "field 'pPhoto'");
    target.pYzm = (android.widget.EditText) finder.findRequiredView(source, R.id.p_yzm, "field 'pYzm'");
    view = finder.findRequiredView(source, R.id.getCode_text, "field 'getCodeText' and method 'onClick'");
    // Cast to the project's TextViewBorder, so the getCode_text view in the layout must be that
    // class or a subclass, or the cast throws ClassCastException.
    target.getCodeText = (com.renvarex.ypzz.utils.TextViewBorder) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.DLPasswd = (android.widget.EditText) finder.findRequiredView(source, R.id.DL_passwd, "field 'DLPasswd'");
    target.passWdAgain = (android.widget.EditText) finder.findRequiredView(source, R.id.pass_wd_again, "field 'passWdAgain'");
    view = finder.findRequiredView(source, R.id.login_go, "field 'loginGo' and method 'onClick'");
    target.loginGo = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tongyi, "field 'tongyi' and method 'onClick'");
    target.tongyi = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.textv = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.textv, "field 'textv'");
    target.rla = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.rla, "field 'rla'");
    view = finder.findRequiredView(source, R.id.back_go, "field 'backGo' and method 'onClick'");
    target.backGo = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          // No view is passed because the target's handler for back_go takes no parameter.
          target.onClick();
        }
      });
    target.mingziTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.mingzi_title, "field 'mingziTitle'");
  }

  /**
   * Only the target's references are dropped; the click listeners set in inject stay attached to
   * the views.
   */
  public static void reset(com.renvarex.ypzz.Login.Signin target) {
    target.pPhoto = null;
    target.pYzm = null;
    target.getCodeText = null;
    target.DLPasswd = null;
    target.passWdAgain = null;
    target.loginGo = null;
    target.tongyi = null;
    target.textv = null;
    target.rla = null;
    target.backGo = null;
    target.mingziTitle = null;
  }
}
