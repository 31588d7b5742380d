/*
 * Binds ReceiveCashActivity's title, its two amount labels and its two radio buttons to their
 * views in source. It then routes clicks on the back button, both payment rows and the pay button
 * to one onClick(View). The fields are bound first, so the radio buttons are set before any click
 * can reach the handler that reads them. reset clears the five fields and leaves the four
 * listeners attached.
 */
package com.renvarex.ypzz.GoMedicineShop.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class ReceiveCashActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ReceiveCashActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_amount, "field 'tvOrderAmount'");
    target.tvOrderAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_money, "field 'tvOrderMoney'");
    target.tvOrderMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.rb_wx, "field 'rbWx'");
    target.rbWx = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_ali, "field 'rbAli'");
    target.rbAli = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The rows ll_wx and ll_ali get listeners but no fields. Only their clicks matter, and the
    // handler turns each click into a check on the matching radio button.
    view = finder.findRequiredView(source, R.id.ll_wx, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_ali, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // tv_pay goes to the same handler, which reads rbAli to choose its message.
    view = finder.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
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

  public static void reset(ReceiveCashActivity target) {
    target.tvTitle = null;
    target.tvOrderAmount = null;
    target.tvOrderMoney = null;
    target.rbWx = null;
    target.rbAli = null;
  }
}
