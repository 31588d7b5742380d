/*
 * Binds Person_Height's five views to its fields by id. Clicks on back_go, hight_x_et, weiht_x_tv
 * and next_page_tv go to the activity's onClick, which dispatches on the view id. reset nulls the
 * same five fields.
 */
package com.renvarex.ypzz.Personal_center;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class Person_Height$$ViewInjector {
  /**
   * Every lookup is required, so inject must follow setContentView. mingziTitle is the only view
   * assigned without a click listener.
   */
  public static void inject(ButterKnife.Finder finder, final Person_Height target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_go, "field 'backGo' and method 'onClick'");
    target.backGo = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mingziTitle = (TextView) finder.findRequiredView(source, R.id.mingzi_title, "field 'mingziTitle'");
    view = finder.findRequiredView(source, R.id.hight_x_et, "field 'hightXEt' and method 'onClick'");
    target.hightXEt = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.weiht_x_tv, "field 'weihtXTv' and method 'onClick'");
    target.weihtXTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.next_page_tv, "field 'nextPageTv' and method 'onClick'");
    target.nextPageTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the fields inject set; the click listeners remain attached to the views.
   */
  public static void reset(Person_Height target) {
    target.backGo = null;
    target.mingziTitle = null;
    target.hightXEt = null;
    target.weihtXTv = null;
    target.nextPageTv = null;
  }
}
