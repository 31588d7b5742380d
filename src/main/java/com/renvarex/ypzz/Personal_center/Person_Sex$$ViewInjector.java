/*
 * Wires Person_Sex's view fields to views looked up in source and sends clicks from back_go,
 * birday_et and next_page to the activity's single onClick method; reset clears every field it
 * set. inject needs the views to exist already, which is why Person_Sex calls ButterKnife.inject
 * only after setContentView.
 */
package com.renvarex.ypzz.Personal_center;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class Person_Sex$$ViewInjector {
  /**
   * Every view is fetched through finder.findRequiredView on source, and each description string
   * names the field, plus the method where one is bound. The three click listeners all forward to
   * the same target.onClick, which tells the views apart by id.
   */
  public static void inject(ButterKnife.Finder finder, final Person_Sex target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_go, "field 'backGo' and method 'onClick'");
    target.backGo = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // mingziTitle and rgp get no click listener, so they are cast and assigned directly.
    target.mingziTitle = (TextView) finder.findRequiredView(source, R.id.mingzi_title, "field 'mingziTitle'");
    view = finder.findRequiredView(source, R.id.nan_rb, "field 'nanRb'");
    target.nanRb = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.nv_rb, "field 'nvRb'");
    target.nvRb = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.birday_et, "field 'birdayEt' and method 'onClick'");
    target.birdayEt = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.next_page, "field 'nextPage' and method 'onClick'");
    target.nextPage = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.rgp = (RadioGroup) finder.findRequiredView(source, R.id.rgp, "field 'rgp'");
  }

  /**
   * Nulls the same seven fields inject assigned, so the activity stops holding references to those
   * views.
   */
  public static void reset(Person_Sex target) {
    target.backGo = null;
    target.mingziTitle = null;
    target.nanRb = null;
    target.nvRb = null;
    target.birdayEt = null;
    target.nextPage = null;
    target.rgp = null;
  }
}
