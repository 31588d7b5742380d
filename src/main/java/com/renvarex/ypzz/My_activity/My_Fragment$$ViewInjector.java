/*
 * Binds the fragment's view fields from an inflated layout and clears them again. inject looks up
 * each layout id in the source through ButterKnife's Finder, casts the result to the field's type
 * and stores it on the target. reset nulls the same 18 fields. My_Fragment calls
 * ButterKnife.inject in onCreateView and ButterKnife.reset in onDestroyView, which ButterKnife
 * routes to this pair.
 */
package com.renvarex.ypzz.My_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.CircleImg.CircleImageView;

public class My_Fragment$$ViewInjector {
  /**
   * Each findRequiredView call resolves one id within source, and the quoted string names the
   * field in the error raised when that id is absent. The cast that follows throws
   * ClassCastException if the layout declares a different widget type for that id. Every field is
   * assigned before the fragment's own code reads it.
   */
  public static void inject(ButterKnife.Finder finder, final com.renvarex.ypzz.My_activity.My_Fragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mingzi_title, "field 'mingziTitle'");
    target.mingziTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.head_img, "field 'head_img'");
    // The layout must declare this id as a CircleImageView, because the fragment loads the avatar
    // into it through Glide.
    target.head_img = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.nicname_tv, "field 'nicname_tv'");
    target.nicname_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.daishou_lay, "field 'daishou_lay'");
    target.daishou_lay = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.daifa_lay, "field 'daifa_lay'");
    target.daifa_lay = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.yishou_lay, "field 'yishou_lay'");
    target.yishou_lay = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.zuijin_time_tv, "field 'zuijin_time_tv'");
    target.zuijin_time_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.zuijin_img, "field 'zuijinImg'");
    target.zuijinImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.where_style, "field 'where_style'");
    target.where_style = (TextView) view;
    view = finder.findRequiredView(source, R.id.where_city_tv, "field 'where_city_tv'");
    target.where_city_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.yunshu_zt, "field 'yunshu_zt'");
    target.yunshu_zt = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.gerenzl_lay, "field 'gerenzl_lay'");
    target.gerenzl_lay = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.select_wenzhen, "field 'select_wenzhen'");
    target.select_wenzhen = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.select_fenxaing, "field 'select_fenxaing'");
    target.select_fenxaing = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.select_tucao, "field 'select_tucao'");
    target.select_tucao = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.select_yqfriends, "field 'select_yqfriends'");
    target.select_yqfriends = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.me_yueyue, "field 'me_yueyue'");
    target.me_yueyue = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.sezi_lay, "field 'sezi_lay'");
    target.sezi_lay = (LinearLayout) view;
  }

  /**
   * Mirrors inject field for field. Dropping the references means the fragment holds no views from
   * a destroyed view tree until onCreateView injects a new one.
   */
  public static void reset(com.renvarex.ypzz.My_activity.My_Fragment target) {
    target.mingziTitle = null;
    target.head_img = null;
    target.nicname_tv = null;
    target.daishou_lay = null;
    target.daifa_lay = null;
    target.yishou_lay = null;
    target.zuijin_time_tv = null;
    target.zuijinImg = null;
    target.where_style = null;
    target.where_city_tv = null;
    target.yunshu_zt = null;
    target.gerenzl_lay = null;
    target.select_wenzhen = null;
    target.select_fenxaing = null;
    target.select_tucao = null;
    target.select_yqfriends = null;
    target.me_yueyue = null;
    target.sezi_lay = null;
  }
}
