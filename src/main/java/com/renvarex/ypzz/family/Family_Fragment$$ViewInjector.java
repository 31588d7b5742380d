/*
 * Binds six views of an inflated layout onto Family_Fragment's fields and releases them again.
 * inject looks up each id and casts the view to its field's type. reset nulls the same six fields,
 * so the fragment holds no reference to those views.
 */
package com.renvarex.ypzz.family;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.listviewintolistview.ListViewIntoListview;

public class Family_Fragment$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a missing id fails at once with the quoted field name in
   * the error, and a view of another class fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.renvarex.ypzz.family.Family_Fragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_go, "field 'backGo'");
    target.backGo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.you_myfaly, "field 'you_myfaly'");
    target.you_myfaly = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.mingzi_title, "field 'mingziTitle'");
    target.mingziTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.prlv, "field 'prlv'");
    target.prlv = (ListViewIntoListview) view;
    view = finder.findRequiredView(source, R.id.plase_llv, "field 'plase_llv'");
    target.plase_llv = (ListViewIntoListview) view;
    view = finder.findRequiredView(source, R.id.delete_lp, "field 'delete_lp'");
    target.delete_lp = (ListViewIntoListview) view;
  }

  public static void reset(com.renvarex.ypzz.family.Family_Fragment target) {
    target.backGo = null;
    target.you_myfaly = null;
    target.mingziTitle = null;
    target.prlv = null;
    target.plase_llv = null;
    target.delete_lp = null;
  }
}
