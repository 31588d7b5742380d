/*
 * Binds MedicineShopActivity's four view fields to their views in source and wires the back button
 * to the activity's no-argument onClick. The activity calls ButterKnife.inject in onCreate, which
 * leads here, so the fields are set before it first uses them. Each description string names the
 * field or method the view is looked up for. reset sets the four fields back to null but leaves
 * the click listener on the back view.
 */
package com.renvarex.ypzz.GoMedicineShop.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.renvarex.ypzz.GoHospital.view.MyGridView;
import com.renvarex.ypzz.R;

public class MedicineShopActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MedicineShopActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_allmedicineshop, "field 'cbAllmedicineshop'");
    target.cbAllmedicineshop = (ConvenientBanner) view;
    view = finder.findRequiredView(source, R.id.mgv_medicine, "field 'mgvMedicine'");
    target.mgvMedicine = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.tv_zhishi, "field 'tvZhishi'");
    target.tvZhishi = (TextView) view;
    view = finder.findRequiredView(source, R.id.ptrs, "field 'ptrs'");
    target.ptrs = (PullToRefreshScrollView) view;
    // The wrapper drops the clicked View p0 because the target's onClick takes no argument.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  public static void reset(MedicineShopActivity target) {
    target.cbAllmedicineshop = null;
    target.mgvMedicine = null;
    target.tvZhishi = null;
    target.ptrs = null;
  }
}
