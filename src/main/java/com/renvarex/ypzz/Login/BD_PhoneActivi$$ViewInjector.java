/*
 * Binds the phone-entry screen's three views onto the activity's fields and forwards clicks on the
 * back and send-code views to the activity's onClick. reset clears those fields again.
 */
package com.renvarex.ypzz.Login;

import android.view.View;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class BD_PhoneActivi$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renvarex.ypzz.Login.BD_PhoneActivi target, Object source) {
    View view;
    // findRequiredView fails with the given description text when the id is absent from the
    // layout, so each id here must exist in the inflated view.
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
    // The phone field gets no click listener, because its input is handled by the text watchers
    // the activity adds.
    target.phoneEt = (android.widget.EditText) finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
    view = finder.findRequiredView(source, R.id.sendcode_tv, "field 'sendcodeTv' and method 'onClick'");
    target.sendcodeTv = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.renvarex.ypzz.Login.BD_PhoneActivi target) {
    target.backMe = null;
    target.phoneEt = null;
    target.sendcodeTv = null;
  }
}
