/*
 * Connects PayYuYueActivity to its layout. inject looks up three required views into the title
 * field and the two radio-button fields. It also gives iv_back, ll_wx, ll_ali and tv_pay listeners
 * that all forward to the single target.onClick, which tells them apart by id. reset nulls the
 * three fields only; the listeners stay on their views.
 */
package com.renvarex.ypzz.GoHospital.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class PayYuYueActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renvarex.ypzz.GoHospital.activity.PayYuYueActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.rb_wx, "field 'rbWx'");
    target.rbWx = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_ali, "field 'rbAli'");
    target.rbAli = (RadioButton) view;
    // iv_back, ll_wx, ll_ali and tv_pay have no field; each lookup exists only to attach the
    // forwarding listener, and a missing view makes findRequiredView fail with the quoted
    // description.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_wx, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_ali, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.renvarex.ypzz.GoHospital.activity.PayYuYueActivity target) {
    target.tvTitle = null;
    target.rbWx = null;
    target.rbAli = null;
  }
}
