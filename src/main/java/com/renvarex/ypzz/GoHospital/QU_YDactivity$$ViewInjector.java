/*
 * Wires QU_YDactivity to its layout for ButterKnife. inject looks up ten views by id and stores
 * them in the activity's fields. It also attaches click listeners to four views, and all of them
 * forward to the activity's single onClick, which tells the views apart by id. reset undoes only
 * the field part, setting those same ten fields to null.
 */
package com.renvarex.ypzz.GoHospital;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renvarex.ypzz.R;

public class QU_YDactivity$$ViewInjector {
  /**
   * Each findRequiredView searches source for the id and fails when that id is absent; the quoted
   * text only describes the binding in that error. The cast after each lookup throws
   * ClassCastException if the layout uses another view type, so layout ids and field types must
   * change together.
   */
  public static void inject(final ButterKnife.Finder finder, final QU_YDactivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yy_id_lay, "field 'yyIdLay'");
    target.yyIdLay = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.back_go, "field 'backGo' and method 'onClick'");
    target.backGo = (LinearLayout) view;
    // The listener keeps target, so taps reach the activity's onClick for as long as the view
    // holds this listener, including after reset.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mingzi_title, "field 'mingziTitle'");
    target.mingziTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.Shousuo_lay, "field 'ShousuoLay' and method 'onClick'");
    target.ShousuoLay = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.liebiao_tv, "field 'liebiaoTv'");
    target.liebiaoTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.liebiao_lay, "field 'liebiaoLay' and method 'onClick'");
    target.liebiaoLay = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.map_tv, "field 'mapTv'");
    target.mapTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.ss_tvext, "field 'ss_tvext'");
    target.ss_tvext = (TextView) view;
    view = finder.findRequiredView(source, R.id.lvpt, "field 'lvpt'");
    target.lvpt = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.yy_map, "field 'yy_map'");
    target.yy_map = (LinearLayout) view;
    // map_lay is fetched only to receive a click listener; no field stores it, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.map_lay, "method 'onClick'");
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

  /**
   * Clears the ten fields only; the click listeners set by inject stay on their views.
   */
  public static void reset(QU_YDactivity target) {
    target.yyIdLay = null;
    target.backGo = null;
    target.mingziTitle = null;
    target.ShousuoLay = null;
    target.liebiaoTv = null;
    target.liebiaoLay = null;
    target.mapTv = null;
    target.ss_tvext = null;
    target.lvpt = null;
    target.yy_map = null;
  }
}
