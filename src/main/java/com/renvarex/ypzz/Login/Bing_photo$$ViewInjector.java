/*
 * Binds the views of a Bing_photo screen to its fields and routes their clicks to it. inject looks
 * up each id in source through finder, casts the view to the field's type and stores it on target.
 * Four views (back_go, getCode_text, login_go, tv_tiaokuan) get listeners that pass the clicked
 * view to target.onClick, which tells them apart by id. reset clears the seven fields again but
 * leaves the listeners on the views.
 */
package com.renvarex.ypzz.Login;

import android.view.View;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class Bing_photo$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Bing_photo target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from source, so the
    // layout must hold every id looked up here.
    view = finder.findRequiredView(source, R.id.back_go, "field 'backGo' and method 'onClick'");
    target.backGo = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.xieEdT = (android.widget.EditText) finder.findRequiredView(source, R.id.photo_, "field 'xieEdT'");
    view = finder.findRequiredView(source, R.id.getCode_text, "field 'getCodeText' and method 'onClick'");
    target.getCodeText = (com.renvarex.ypzz.utils.TextViewBorder) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.yzmEdT = (android.widget.EditText) finder.findRequiredView(source, R.id.scscode_, "field 'yzmEdT'");
    view = finder.findRequiredView(source, R.id.login_go, "field 'changeNewPho' and method 'onClick'");
    target.changeNewPho = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.ivPhone = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone'");
    view = finder.findRequiredView(source, R.id.iv_pwd, "field 'ivPwd'");
    target.ivPwd = (android.widget.ImageView) view;
    // tv_tiaokuan is only clicked, never stored, so it has no field and reset does not touch it.
    view = finder.findRequiredView(source, R.id.tv_tiaokuan, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(Bing_photo target) {
    target.backGo = null;
    target.xieEdT = null;
    target.getCodeText = null;
    target.yzmEdT = null;
    target.changeNewPho = null;
    target.ivPhone = null;
    target.ivPwd = null;
  }
}
