/*
 * Connects SubmitOrderActivity to its layout. inject looks up ten required views into the matching
 * fields. It attaches a listener that forwards to target.onClick, which switches on the view id,
 * to five views: tv_identity, rb_chuzhen, rb_fuzhen, iv_back and tv_commit. reset nulls the ten
 * fields but leaves the listeners in place.
 */
package com.renvarex.ypzz.GoHospital.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class SubmitOrderActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renvarex.ypzz.GoHospital.activity.SubmitOrderActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so each
    // id here has to exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_doctorname, "field 'tvDoctorname'");
    target.tvDoctorname = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_hospital, "field 'tvHospital'");
    target.tvHospital = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_keshi, "field 'tvKeshi'");
    target.tvKeshi = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) view;
    // tv_identity is both a field and a click target: the field lets onClick read its text, and
    // the listener opens the identity popup.
    view = finder.findRequiredView(source, R.id.tv_identity, "field 'tvIdentity' and method 'onClick'");
    target.tvIdentity = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_chufuzhen, "field 'tvChufuzhen'");
    target.tvChufuzhen = (TextView) view;
    // Both radio buttons forward their clicks, since onClick unchecks the other one by hand.
    view = finder.findRequiredView(source, R.id.rb_chuzhen, "field 'rbChuzhen' and method 'onClick'");
    target.rbChuzhen = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_fuzhen, "field 'rbFuzhen' and method 'onClick'");
    target.rbFuzhen = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // iv_back and tv_commit have no field; only the forwarding listener is attached.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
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
   * Only fields are cleared; listeners set by inject stay on the views.
   */
  public static void reset(com.renvarex.ypzz.GoHospital.activity.SubmitOrderActivity target) {
    target.tvTitle = null;
    target.tvDoctorname = null;
    target.tvHospital = null;
    target.tvKeshi = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvIdentity = null;
    target.tvChufuzhen = null;
    target.rbChuzhen = null;
    target.rbFuzhen = null;
  }
}
