/*
 * Binds the address screen's views to the fields of Receiver_adress in the ButterKnife way. inject
 * looks up each required view by resource id in source, casts it to the field's widget type and
 * stores it in target. For the back, region and submit views it also installs a listener that
 * forwards the click to target.onClick. reset later nulls the same fields. inject has to run after
 * the layout is set so that every id can be found.
 */
package com.renvarex.ypzz.Personal_center;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

/**
 * Each field is set from a single lookup, and reset clears exactly the fields that inject
 * assigned.
 */
public class Receiver_adress$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renvarex.ypzz.Personal_center.Receiver_adress target, Object source) {
    View view;
    // findRequiredView uses the description string in the error it reports when the id is absent,
    // so a missing view fails here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.back_go, "field 'backGo' and method 'onClick'");
    target.backGo = (LinearLayout) view;
    // The back, region-row and submit listeners all call target.onClick, which tells the three
    // apart by view id.
    view.setOnClickListener(new android.view.View.OnClickListener() {
      public void onClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    target.mingziTitle = (TextView) finder.findRequiredView(source, R.id.mingzi_title, "field 'mingziTitle'");
    view = finder.findRequiredView(source, R.id.shouhuoren_et, "field 'shouhuorenEt'");
    target.shouhuorenEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.lianxidh_et, "field 'lianxidhEt'");
    target.lianxidhEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.suozaidiqu_tv, "field 'suozaidiquTv'");
    target.suozaidiquTv = (TextView) view;
    // One lookup fills two fields because both are declared with the same id, so xuanzeLay and
    // xuanze_lay refer to the same LinearLayout object.
    view = finder.findRequiredView(source, R.id.xuanze_lay, "field 'xuanzeLay' and field 'xuanze_lay'");
    target.xuanzeLay = (LinearLayout) view;
    target.xuanze_lay = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.suozai_lay, "field 'suozaiLay' and method 'onClick'");
    target.suozaiLay = (LinearLayout) view;
    view.setOnClickListener(new android.view.View.OnClickListener() {
      public void onClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    target.xiangxiEt = (EditText) finder.findRequiredView(source, R.id.xiangxi_et, "field 'xiangxiEt'");
    view = finder.findRequiredView(source, R.id.cb_moren, "field 'cb_moren'");
    target.cb_moren = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.tijiao_tv, "field 'tijiao_tv' and method 'onClick'");
    target.tijiao_tv = (TextView) view;
    view.setOnClickListener(new android.view.View.OnClickListener() {
      public void onClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that inject assigned, including both aliases of xuanze_lay, so the target
   * stops holding references to the views.
   */
  public static void reset(com.renvarex.ypzz.Personal_center.Receiver_adress target) {
    target.backGo = null;
    target.mingziTitle = null;
    target.shouhuorenEt = null;
    target.lianxidhEt = null;
    target.suozaidiquTv = null;
    target.xuanzeLay = null;
    target.xuanze_lay = null;
    target.suozaiLay = null;
    target.xiangxiEt = null;
    target.cb_moren = null;
    target.tijiao_tv = null;
  }
}
