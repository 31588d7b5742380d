/*
 * Binds the Setting screen's views to the activity's fields and routes their clicks. inject looks
 * up each required view in source through the ButterKnife finder, casts it to the field's widget
 * type and stores it on target. For the five clickable views it also attaches a listener that
 * forwards to target.onClick, which then branches on the view id. reset nulls the same nine
 * fields. inject must run after the layout is set, since every lookup is required.
 */
package com.renvarex.ypzz.Setting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class Setting$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renvarex.ypzz.Setting.Setting target, Object source) {
    View view;
    
    // The description string is what the finder uses to describe this binding when the id cannot
    // be found in source.
    view = finder.findRequiredView(source, R.id.back_go, "field 'backGo' and method 'onClick'");
    // The cast assumes the layout declares back_go as a LinearLayout; any other widget type here
    // raises ClassCastException.
    target.backGo = (LinearLayout) view;
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.mingzi_title, "field 'mingziTitle'");
    target.mingziTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.about_me_lay, "field 'aboutMeLay' and method 'onClick'");
    target.aboutMeLay = (LinearLayout) view;
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.huncun_tv, "field 'huncunTv'");
    target.huncunTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.clear_hc_lay, "field 'clearHcLay' and method 'onClick'");
    target.clearHcLay = (LinearLayout) view;
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.update_new_lay, "field 'updateNewLay' and method 'onClick'");
    target.updateNewLay = (LinearLayout) view;
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.hide_app_button, "field 'hideAppButton' and method 'onClick'");
    target.hideAppButton = (Button) view;
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View view) {
        target.onClick(view);
      }
    });
    // new_bb and banben_tv get no listener; Setting only shows, hides or fills them.
    view = finder.findRequiredView(source, R.id.new_bb, "field 'new_bb'");
    target.new_bb = (TextView) view;
    view = finder.findRequiredView(source, R.id.banben_tv, "field 'banben_tv'");
    target.banben_tv = (TextView) view;
  }

  /**
   * Clears exactly the fields inject assigned; the listeners already attached to the views are not
   * removed here.
   */
  public static void reset(com.renvarex.ypzz.Setting.Setting target) {
    target.backGo = null;
    target.mingziTitle = null;
    target.aboutMeLay = null;
    target.huncunTv = null;
    target.clearHcLay = null;
    target.updateNewLay = null;
    target.hideAppButton = null;
    target.new_bb = null;
    target.banben_tv = null;
  }
}
