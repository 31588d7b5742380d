/*
 * Binds the shopping-cart screen's title, list, select-all box, total and checkout views onto the
 * fields of a ShopCarActivity, and sends clicks on the select-all box, the checkout text and the
 * back image to its single onClick method. inject must run after the layout is set. reset clears
 * the same five field references.
 */
package com.renvarex.ypzz.GoMedicineShop.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

/**
 * Generated class from ButterKnife. Do not modify!
 */
public class ShopCarActivity$$ViewInjector {
  /**
   * Each findRequiredView takes a description naming the field or method that needs the view. The
   * onClick listeners capture target, which is why it is final.
   */
  public static void inject(ButterKnife.Finder finder, final ShopCarActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.lv_shopcar, "field 'lvShopcar'");
    target.lvShopcar = (ListView) view;
    view = finder.findRequiredView(source, R.id.rb_allcheck, "field 'rbAllcheck' and method 'onClick'");
    target.rbAllcheck = (CheckBox) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    target.tvTotal = (TextView) finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.tv_topay, "field 'tvTopay' and method 'onClick'");
    target.tvTopay = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    // The back image is wired only for clicks and stored in no field, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(ShopCarActivity target) {
    target.tvTitle = null;
    target.lvShopcar = null;
    target.rbAllcheck = null;
    target.tvTotal = null;
    target.tvTopay = null;
  }
}
