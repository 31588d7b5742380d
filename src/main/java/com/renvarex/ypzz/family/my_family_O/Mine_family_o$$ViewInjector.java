/*
 * Binds the views of Mine_family_o's layout to its fields and sends their clicks to its onClick
 * method. inject looks up each of the twelve ids in source through the ButterKnife finder and
 * casts each view to the field's widget type. For five of them it also adds a listener that passes
 * the clicked view on. reset sets the same twelve fields back to null. inject has to run after the
 * layout is in place, because every lookup is a required one.
 */
package com.renvarex.ypzz.family.my_family_O;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.CircleImg.CircleImageView;
import com.renvarex.ypzz.utils.listviewintolistview.ListViewIntoListview;

public class Mine_family_o$$ViewInjector {
  /**
   * findRequiredView fails with the given description when an id is missing from source, so a
   * layout that lacks any of these ids stops injection at that lookup.
   */
  public static void inject(ButterKnife.Finder finder, final com.renvarex.ypzz.family.my_family_O.Mine_family_o target, Object source) {
    View view;
    // The single local view is reassigned for each lookup, so each listener is attached right
    // after its own lookup, before the next call overwrites view.
    view = finder.findRequiredView(source, R.id.back_go, "field 'backGo' and method 'onClick'");
    target.backGo = (LinearLayout) view;
    // Every listener forwards to the same target.onClick, which tells the sources apart by view
    // id; target is final so that the anonymous class can capture it.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mingzi_title, "field 'mingziTitle'");
    target.mingziTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.fam_setting, "field 'famSetting' and method 'onClick'");
    target.famSetting = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mine_famly_img, "field 'mineFamlyImg' and method 'onClick'");
    target.mineFamlyImg = (CircleImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mine_famly_title, "field 'mineFamlyTitle'");
    target.mineFamlyTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.mine_famly_name, "field 'mineFamlyName'");
    target.mineFamlyName = (TextView) view;
    view = finder.findRequiredView(source, R.id.mine_wenzhen_tv, "field 'mineWenzhenTv' and method 'onClick'");
    target.mineWenzhenTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mine_wating_lv, "field 'mineWatingLv'");
    target.mineWatingLv = (ListViewIntoListview) view;
    view = finder.findRequiredView(source, R.id.mine_body_lv, "field 'mineBodyLv'");
    target.mineBodyLv = (ListViewIntoListview) view;
    view = finder.findRequiredView(source, R.id.add_body, "field 'add_body' and method 'onClick'");
    target.add_body = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.maker_logo_img, "field 'maker_logo_img'");
    target.maker_logo_img = (ImageView) view;
    view = finder.findRequiredView(source, R.id.new_item_join_img, "field 'new_item_join_img'");
    target.new_item_join_img = (ImageView) view;
  }

  /**
   * Only clears the fields; the listeners added in inject stay attached to the views.
   */
  public static void reset(com.renvarex.ypzz.family.my_family_O.Mine_family_o target) {
    target.backGo = null;
    target.mingziTitle = null;
    target.famSetting = null;
    target.mineFamlyImg = null;
    target.mineFamlyTitle = null;
    target.mineFamlyName = null;
    target.mineWenzhenTv = null;
    target.mineWatingLv = null;
    target.mineBodyLv = null;
    target.add_body = null;
    target.maker_logo_img = null;
    target.new_item_join_img = null;
  }
}
