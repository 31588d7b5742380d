/*
 * Binds OrderConfigActivity's eight view fields to the views with matching ids in source. It
 * routes clicks on the back button, the confirm button and the address row to one onClick(View).
 * The clicked view is passed through so the activity can switch on its id. reset nulls only the
 * eight fields; the three listeners stay attached to their views.
 */
package com.renvarex.ypzz.GoMedicineShop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvarex.ypzz.GoHospital.view.MyListView;
import com.renvarex.ypzz.R;

public class OrderConfigActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderConfigActivity target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when source lacks the id, so a layout
    // missing any of these ids stops inject at that lookup.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ord_name, "field 'tvOrdName'");
    target.tvOrdName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ord_address, "field 'tvOrdAddress'");
    target.tvOrdAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_ord_note, "field 'etOrdNote'");
    target.etOrdNote = (EditText) view;
    view = finder.findRequiredView(source, R.id.mylv, "field 'mylv'");
    target.mylv = (MyListView) view;
    view = finder.findRequiredView(source, R.id.tv_ord_totalprice, "field 'tvOrdTotalprice'");
    target.tvOrdTotalprice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ord_fare, "field 'tvOrdFare'");
    target.tvOrdFare = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ord_paymoney, "field 'tvOrdPaymoney'");
    target.tvOrdPaymoney = (TextView) view;
    // Each of the three listeners forwards p0 unchanged, and the target tells them apart by
    // p0.getId(). The ids registered here must therefore match the cases in its switch.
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
    view = finder.findRequiredView(source, R.id.tv_ord_config, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_address, "method 'onClick'");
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

  public static void reset(OrderConfigActivity target) {
    target.tvTitle = null;
    target.tvOrdName = null;
    target.tvOrdAddress = null;
    target.etOrdNote = null;
    target.mylv = null;
    target.tvOrdTotalprice = null;
    target.tvOrdFare = null;
    target.tvOrdPaymoney = null;
  }
}
