/*
 * Binds the twelve views of one pharmacy list row onto a MedicineShopAdapter.ViewHolder: the shop
 * image, name, five level images, the go button, the number, distance, level and address texts.
 * reset clears every one of them.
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
public class MedicineShopAdapter$ViewHolder$$ViewInjector {
  /**
   * Runs from the ViewHolder constructor on the inflated row. Every view is required, so the row
   * layout must contain all twelve ids.
   */
  public static void inject(ButterKnife.Finder finder, MedicineShopAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_medshop, "field 'ivMedshop'");
    target.ivMedshop = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_medshop_name, "field 'tvMedshopName'");
    target.tvMedshopName = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
    target.iv1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv2, "field 'iv2'");
    target.iv2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv3, "field 'iv3'");
    target.iv3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv4, "field 'iv4'");
    target.iv4 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv5, "field 'iv5'");
    target.iv5 = (ImageView) view;
    // The field keeps the spelling ivgo even though the id is iv_go, so the description names
    // ivgo.
    view = finder.findRequiredView(source, R.id.iv_go, "field 'ivgo'");
    target.ivgo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_medshop_number, "field 'tvMedshopNumber'");
    target.tvMedshopNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_medshop_distance, "field 'tvMedshopDistance'");
    target.tvMedshopDistance = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_medshop_level, "field 'tvMedshopLevel'");
    target.tvMedshopLevel = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_medshop_address, "field 'tvMedshopAddress'");
    target.tvMedshopAddress = (TextView) view;
  }

  /**
   * Sets each bound field back to null in the same order they were bound.
   */
  public static void reset(MedicineShopAdapter.ViewHolder target) {
    target.ivMedshop = null;
    target.tvMedshopName = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;
    target.ivgo = null;
    target.tvMedshopNumber = null;
    target.tvMedshopDistance = null;
    target.tvMedshopLevel = null;
    target.tvMedshopAddress = null;
  }
}
