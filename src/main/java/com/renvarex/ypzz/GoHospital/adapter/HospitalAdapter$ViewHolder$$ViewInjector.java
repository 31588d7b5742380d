/*
 * Binds the twelve child views of one hospital list row into the fields of a
 * HospitalAdapter.ViewHolder, and clears them again. inject looks each view up in the row by
 * resource id and casts it to the field's widget type, and reset nulls the same twelve fields.
 */
package com.renvarex.ypzz.GoHospital.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class HospitalAdapter$ViewHolder$$ViewInjector {
  /**
   * ButterKnife.inject(this, view) in the ViewHolder constructor reaches this method with the row
   * view as source. Each cast assumes the layout declares that id with the matching widget type,
   * or a ClassCastException is thrown.
   */
  public static void inject(final ButterKnife.Finder finder, final HospitalAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the row; the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.iv_hos, "field 'ivHos'");
    target.ivHos = (ImageView) view;
    
    view = finder.findRequiredView(source, R.id.tv_hos_name, "field 'tvHosName'");
    target.tvHosName = (TextView) view;
    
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
    
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = (TextView) view;
    
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = (TextView) view;
    
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = (TextView) view;
    
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = (TextView) view;
    
    view = finder.findRequiredView(source, R.id.iv_go, "field 'ivgo'");
    target.ivgo = (ImageView) view;
    
  }

  /**
   * Drops the holder's references to the row's views, so any later use of these fields in getView
   * would throw NullPointerException.
   */
  public static void reset(HospitalAdapter.ViewHolder target) {
    target.ivHos = null;
    target.tvHosName = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;
    target.tvNumber = null;
    target.tvDistance = null;
    target.tvLevel = null;
    target.tvAddress = null;
    target.ivgo = null;
    
  }
}
