/*
 * Binds NickNameActivity's title, nickname field and right-hand button from its layout, and passes
 * clicks on that button and on the back button to the activity's onClick. inject must run before
 * the fields are read. reset nulls the three stored fields, while the back button is never stored.
 */
package com.renvarex.ypzz.family.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class NickNameActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NickNameActivity target, Object source) {
    View view;
    // findRequiredView fails with its description text when an id is missing, so every field set
    // here is non-null once inject returns.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname'");
    target.etNickname = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(NickNameActivity target) {
    target.tvTitle = null;
    target.etNickname = null;
    target.tvRight = null;
  }
}
