/*
 * Fills ThisPhone's four view fields from the views with matching ids in source and forwards
 * clicks on the back and change buttons to the activity's onClick, while reset sets those fields
 * back to null.
 */
package com.renvarex.ypzz.Personal_center.Photo;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class ThisPhone$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renvarex.ypzz.Personal_center.Photo.ThisPhone target, Object source) {
    View view;
    // Each required lookup throws when the id is absent, and the quoted text names the field in
    // that message.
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
    // thisphone is only displayed, so it gets no click listener.
    view = finder.findRequiredView(source, R.id.thisphone, "field 'thisphone'");
    target.thisphone = (TextView) view;
    view = finder.findRequiredView(source, R.id.chackPhoto, "field 'chackPhoto' and method 'onClick'");
    target.chackPhoto = (Button) view;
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
   * The click listeners set by inject remain on the views after the references are cleared.
   */
  public static void reset(com.renvarex.ypzz.Personal_center.Photo.ThisPhone target) {
    target.backGo = null;
    target.mingziTitle = null;
    target.thisphone = null;
    target.chackPhoto = null;
  }
}
