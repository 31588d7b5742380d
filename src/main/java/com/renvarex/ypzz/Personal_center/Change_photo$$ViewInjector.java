/*
 * Binds the phone-change screen's eight views to the Change_photo fields. Clicks on the back area,
 * the get-code text and the submit button go to its onClick. The two inputs, the newP container
 * and the current-number text get no listener, and reset nulls all eight fields.
 */
package com.renvarex.ypzz.Personal_center;

import android.view.View;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class Change_photo$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.renvarex.ypzz.Personal_center.Change_photo target, Object source) {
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
    target.mingziTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.mingzi_title, "field 'mingziTitle'");
    view = finder.findRequiredView(source, R.id.newP, "field 'newP'");
    target.newP = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.xie_edT, "field 'xieEdT'");
    target.xieEdT = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.getCode_text, "field 'getCodeText' and method 'onClick'");
    // The field's type is the app's TextViewBorder, so the layout must use that class for this id
    // or the cast fails.
    target.getCodeText = (com.renvarex.ypzz.utils.TextViewBorder) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.yzmEdT = (android.widget.EditText) finder.findRequiredView(source, R.id.yzm_edT, "field 'yzmEdT'");
    view = finder.findRequiredView(source, R.id.change_new_pho, "field 'changeNewPho' and method 'onClick'");
    target.changeNewPho = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // new_photo is bound here, inside the ButterKnife.inject call in onCreate, so it is ready when
    // getIntents runs right after and writes the caller's number into it.
    target.new_photo = (android.widget.TextView) finder.findRequiredView(source, R.id.new_photo, "field 'new_photo'");
  }
  public static void reset(com.renvarex.ypzz.Personal_center.Change_photo target) {
    target.backGo = null;
    target.mingziTitle = null;
    target.newP = null;
    target.xieEdT = null;
    target.getCodeText = null;
    target.yzmEdT = null;
    target.changeNewPho = null;
    target.new_photo = null;
  }
}
