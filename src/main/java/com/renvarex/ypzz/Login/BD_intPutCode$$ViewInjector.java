/*
 * Looks up six views of the code-entry screen by id and assigns them to the activity's fields.
 * Clicks on the back, confirm, resend and agreement views are forwarded to the activity's onClick,
 * and reset clears all six fields.
 */
package com.renvarex.ypzz.Login;

import android.view.View;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class BD_intPutCode$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renvarex.ypzz.Login.BD_intPutCode target, Object source) {
    View view;
    // Each lookup fails with its description text if the id is missing from the layout.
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
    target.phoneTv = (android.widget.TextView) finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv'");
    // The verification-code view only gets its field set; its input is observed through the
    // listener the activity registers.
    view = finder.findRequiredView(source, R.id.verify_code_view, "field 'verifyCodeView'");
    target.verifyCodeView = (com.renvarex.ypzz.utils.me_Edtextview.VerifyCodeView) view;
    view = finder.findRequiredView(source, R.id.qd_Login, "field 'qdLogin' and method 'onClick'");
    target.qdLogin = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The activity's onCreate replaces this listener with null, and the countdown's onFinish
    // attaches a listener again.
    view = finder.findRequiredView(source, R.id.getCode_tv, "field 'getCodeTv' and method 'onClick'");
    target.getCodeTv = (com.renvarex.ypzz.utils.TextViewBorder) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.xieyi_tv, "field 'xieyiTv' and method 'onClick'");
    target.xieyiTv = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.renvarex.ypzz.Login.BD_intPutCode target) {
    // Clears the same six fields that inject assigned; any of them used after this is null.
    target.backMe = null;
    target.phoneTv = null;
    target.verifyCodeView = null;
    target.qdLogin = null;
    target.getCodeTv = null;
    target.xieyiTv = null;
  }
}
