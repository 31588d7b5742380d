/*
 * Binds the three rows of a Dialog_more layout to its fields and sends their clicks to its
 * onClick. inject looks up each id in source through the finder, casts the view to LinearLayout,
 * stores it and sets a listener that forwards to target.onClick; reset nulls the same three fields
 * so the target no longer holds the views.
 */
package com.renvarex.ypzz.utils.Dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class Dialog_more$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Dialog_more target, Object source) {
    View view;
    // The description text is what findRequiredView reports when the id is absent from source, so
    // a missing view fails at lookup instead of being stored as null.
    view = finder.findRequiredView(source, R.id.xiangji_lay, "field 'xiangjiLay' and method 'onClick'");
    target.xiangjiLay = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.xiangce_lay, "field 'xiangceLay' and method 'onClick'");
    target.xiangceLay = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.quxiao_lay, "field 'quxiaoLay' and method 'onClick'");
    target.quxiaoLay = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(Dialog_more target) {
    target.xiangjiLay = null;
    target.xiangceLay = null;
    target.quxiaoLay = null;
  }
}
