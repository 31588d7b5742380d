/*
 * Binds the password-change screen's six views to the Change_password fields. Clicks on the back
 * area and the confirm button go to its onClick. The three password inputs are bound as plain
 * fields with no listener, and reset nulls all six fields again.
 */
package com.renvarex.ypzz.Personal_center;

import android.view.View;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class Change_password$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.renvarex.ypzz.Personal_center.Change_password target, Object source) {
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
    // The title is looked up and cast in one step because it needs no click listener.
    target.mingziTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.mingzi_title, "field 'mingziTitle'");
    view = finder.findRequiredView(source, R.id.this_pwd, "field 'thisPwd'");
    target.thisPwd = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.new_pwd, "field 'newPwd'");
    target.newPwd = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.ok_new_pwd, "field 'okNewPwd'");
    target.okNewPwd = (android.widget.EditText) view;
    // Only back_go and change_ok get listeners, and they match the two cases in Change_password's
    // onClick switch. A click from any other id would match no case and do nothing.
    view = finder.findRequiredView(source, R.id.change_ok, "field 'changeOk' and method 'onClick'");
    target.changeOk = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }
  public static void reset(com.renvarex.ypzz.Personal_center.Change_password target) {
    target.backGo = null;
    target.mingziTitle = null;
    target.thisPwd = null;
    target.newPwd = null;
    target.okNewPwd = null;
    target.changeOk = null;
  }
}
