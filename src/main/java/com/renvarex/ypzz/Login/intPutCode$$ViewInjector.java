/*
 * Binds the views of the code-entry login screen to an intPutCode instance, and clears those
 * bindings in reset. inject looks up each view by its resource id in source, casts it to the
 * field's type and stores it on target. For four of the six views it also installs a listener that
 * forwards every click to target.onClick, which switches on the view id. reset nulls all six
 * fields so the views can be released.
 */
package com.renvarex.ypzz.Login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.TextViewBorder;
import com.renvarex.ypzz.utils.me_Edtextview.VerifyCodeView;

public class intPutCode$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renvarex.ypzz.Login.intPutCode target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.back_me, "field 'backMe' and method 'onClick'");
    target.backMe = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // phoneTv gets no listener because no click handling is declared for it.
    target.phoneTv = (android.widget.TextView) finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv'");
    view = finder.findRequiredView(source, R.id.verify_code_view, "field 'verifyCodeView'");
    target.verifyCodeView = (com.renvarex.ypzz.utils.me_Edtextview.VerifyCodeView) view;
    view = finder.findRequiredView(source, R.id.qd_Login, "field 'qdLogin' and method 'onClick'");
    target.qdLogin = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.getCode_tv, "field 'getCodeTv' and method 'onClick'");
    target.getCodeTv = (com.renvarex.ypzz.utils.TextViewBorder) view;
    // The activity replaces this listener with null in onCreate, so it has no effect until the
    // countdown finishes.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.xieyi_tv, "field 'xieyiTv' and method 'onClick'");
    target.xieyiTv = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  public static void reset(com.renvarex.ypzz.Login.intPutCode target) {
    target.backMe = null;
    target.phoneTv = null;
    target.verifyCodeView = null;
    target.qdLogin = null;
    target.getCodeTv = null;
    target.xieyiTv = null;
  }
}
