/*
 * Binds ThisMainActivity's views from source into its fields and routes clicks on three of them to
 * target.onClick. reset clears those fields again. Each findRequiredView call carries a
 * description that ButterKnife reports when the id is absent from source.
 */
package com.renvarex.ypzz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ThisMainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ThisMainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_main, "field 'messageMain' and method 'onClick'");
    target.messageMain = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // prlv gets no click listener; only message_main, mengjiaode_anniu and personal_center call
    // onClick.
    target.prlv = (PullToRefreshListView) finder.findRequiredView(source, R.id.prlv, "field 'prlv'");
    view = finder.findRequiredView(source, R.id.Img_haha, "field 'Img_haha'");
    target.Img_haha = (ImageView) view;
    view = finder.findRequiredView(source, R.id.mengjiaode_anniu, "field 'mengjiaode_anniu' and method 'onClick'");
    target.mengjiaode_anniu = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // personal_center has no field; it is looked up only to attach the listener.
    view = finder.findRequiredView(source, R.id.personal_center, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the four fields; the click listeners already set on the views stay in place.
   */
  public static void reset(ThisMainActivity target) {
    target.messageMain = null;
    target.prlv = null;
    target.Img_haha = null;
    target.mengjiaode_anniu = null;
  }
}
