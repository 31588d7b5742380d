/*
 * Fills each view field of a cart row holder from the row's view tree, and clears those fields
 * again. inject looks up eleven views by resource id through the finder. It casts each one to its
 * field's type, so a layout whose view under an id has another type fails with a
 * ClassCastException at that cast. reset sets the same eleven fields back to null, dropping the
 * holder's references to the row views.
 */
package com.renvarex.ypzz.GoMedicineShop.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.renvarex.ypzz.R;

public class ShopCarAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShopCarAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView does not hand back null for a missing id; the quoted description names the
    // field in the error it raises instead.
    view = finder.findRequiredView(source, R.id.rb_car_check, "field 'rbCarCheck'");
    target.rbCarCheck = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.iv_car, "field 'ivCar'");
    target.ivCar = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_car_name, "field 'tvCarName'");
    target.tvCarName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_car_standard, "field 'tvCarStandard'");
    target.tvCarStandard = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_car_price, "field 'tvCarPrice'");
    target.tvCarPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
    target.llPrice = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_car_reduce, "field 'ivCarReduce'");
    target.ivCarReduce = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_car_amount, "field 'tvCarAmount'");
    target.tvCarAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_car_add, "field 'ivCarAdd'");
    target.ivCarAdd = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_car_delete, "field 'tvCarDelete'");
    // The delete control is cast to ImageView, so the layout's view under that id must be an
    // ImageView or a subclass of it.
    target.tvCarDelete = (ImageView) view;
    view = finder.findRequiredView(source, R.id.swip, "field 'swip'");
    // This must be a SwipeMenuLayout, the type the adapter calls quickClose on when a row is
    // deleted.
    target.swip = (SwipeMenuLayout) view;
  }

  /**
   * Needs no source view; after it runs, any use of these fields before another inject meets null.
   */
  public static void reset(ShopCarAdapter.ViewHolder target) {
    target.rbCarCheck = null;
    target.ivCar = null;
    target.tvCarName = null;
    target.tvCarStandard = null;
    target.tvCarPrice = null;
    target.llPrice = null;
    target.ivCarReduce = null;
    target.tvCarAmount = null;
    target.ivCarAdd = null;
    target.tvCarDelete = null;
    target.swip = null;
  }
}
