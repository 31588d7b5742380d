/*
 * Binds MedicineFragment's views and click handling to an inflated layout. inject looks up each
 * required id in source, casts the view to the field's declared type and stores it on the target.
 * It then attaches click listeners that forward to target.onClick. reset undoes only the field
 * half by nulling every bound view, so the fragment drops its references when its view is
 * destroyed.
 */
package com.renvarex.ypzz.GoMedicineShop.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.renvarex.ypzz.R;

public class MedicineFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MedicineFragment target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field or method in that failure. A layout missing any of these ids therefore stops injection
    // with an error.
    view = finder.findRequiredView(source, R.id.cb_allmedicine, "field 'cbAllmedicine'");
    target.cbAllmedicine = (ConvenientBanner) view;
    view = finder.findRequiredView(source, R.id.tv_zhishi, "field 'tvZhishi'");
    target.tvZhishi = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_med_price, "field 'tvMedPrice'");
    target.tvMedPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
    target.llPrice = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_med_name, "field 'tvMedName'");
    target.tvMedName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_med_weight, "field 'tvMedWeight'");
    target.tvMedWeight = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_med_zhuzhi, "field 'tvMedZhuzhi'");
    target.tvMedZhuzhi = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_med_transcost, "field 'tvMedTranscost'");
    target.tvMedTranscost = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_med_sellnum, "field 'tvMedSellnum'");
    target.tvMedSellnum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_med_origin, "field 'tvMedOrigin'");
    target.tvMedOrigin = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shopcarnum, "field 'tvShopcarnum'");
    target.tvShopcarnum = (TextView) view;
    // rl and tv_addorder get identical forwarding listeners, and the fragment's onClick tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.rl, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.tv_addorder, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      }
    );
  }

  /**
   * Only fields are cleared here; the listeners set on rl and tv_addorder stay attached to those
   * views.
   */
  public static void reset(MedicineFragment target) {
    target.cbAllmedicine = null;
    target.tvZhishi = null;
    target.tvMedPrice = null;
    target.llPrice = null;
    target.tvMedName = null;
    target.tvMedWeight = null;
    target.tvMedZhuzhi = null;
    target.tvMedTranscost = null;
    target.tvMedSellnum = null;
    target.tvMedOrigin = null;
    target.tvShopcarnum = null;
  }
}
