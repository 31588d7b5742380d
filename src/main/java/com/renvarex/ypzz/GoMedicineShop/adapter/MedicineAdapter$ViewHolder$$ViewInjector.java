/*
 * Binds the five views of one medicine list row onto a MedicineAdapter.ViewHolder: the image,
 * name, price, monthly sales and cart icon. reset clears them.
 */
package com.renvarex.ypzz.GoMedicineShop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

/**
 * Generated class from ButterKnife. Do not modify!
 */
public class MedicineAdapter$ViewHolder$$ViewInjector {
  /**
   * Called from the ViewHolder constructor with the freshly inflated row as source. A missing id
   * fails at bind time, not later when the view is used.
   */
  public static void inject(ButterKnife.Finder finder, MedicineAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_med, "field 'ivMed'");
    target.ivMed = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_med_name, "field 'tvMedName'");
    target.tvMedName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_med_price, "field 'tvMedPrice'");
    target.tvMedPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_med_sellnum, "field 'tvMedSellnum'");
    target.tvMedSellnum = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_med_shopcar, "field 'ivMedShopcar'");
    target.ivMedShopcar = (ImageView) view;
  }

  public static void reset(MedicineAdapter.ViewHolder target) {
    target.ivMed = null;
    target.tvMedName = null;
    target.tvMedPrice = null;
    target.tvMedSellnum = null;
    target.ivMedShopcar = null;
  }
}
