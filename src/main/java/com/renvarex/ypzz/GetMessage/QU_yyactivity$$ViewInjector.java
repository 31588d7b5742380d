/*
 * Binds the activity's view fields to views found by id in a source object, and sends clicks on
 * four of those views to the activity's single onClick method. reset clears the fields again.
 * inject must run before any code reads the fields, and findRequiredView fails when an id is
 * absent.
 */
package com.renvarex.ypzz.GetMessage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renvarex.ypzz.R;

public class QU_yyactivity$$ViewInjector {
  /**
   * Each step looks up one id in source through the finder, casts the view to the field's declared
   * type and stores it on target. A view of another type makes the cast throw ClassCastException.
   * The text argument names the field or method for the finder's error message.
   */
  public static void inject(ButterKnife.Finder finder, final QU_yyactivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yy_id_lay, "field 'yyIdLay'");
    target.yyIdLay = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.back_go, "field 'backGo' and method 'onClick'");
    target.backGo = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.mingzi_title, "field 'mingziTitle'");
    target.mingziTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.Shousuo_lay, "field 'ShousuoLay' and method 'onClick'");
    target.ShousuoLay = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.liebiao_tv, "field 'liebiaoTv'");
    target.liebiaoTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.liebiao_lay, "field 'liebiaoLay' and method 'onClick'");
    target.liebiaoLay = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0
          );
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
    // map_lay has no field on the target. Its view is fetched only to attach a listener, which
    // calls the same target.onClick as the other three.
    view = finder.findRequiredView(source, R.id.map_lay, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
  }

  /**
   * Nulls each field that inject set, so the target no longer holds those views. The click
   * listeners stay attached to the views themselves.
   */
  public static void reset(QU_yyactivity target) {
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
