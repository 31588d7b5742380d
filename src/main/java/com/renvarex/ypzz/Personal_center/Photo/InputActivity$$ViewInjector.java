/*
 * Binds InputActivity's view fields to the views with matching ids in source and sends clicks on
 * the back, clear and next views to the activity's onClick. inject must run after the layout is
 * set, because each required lookup fails when its id is absent, and reset clears the fields
 * again.
 */
package com.renvarex.ypzz.Personal_center.Photo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class InputActivity$$ViewInjector {
  /**
   * The quoted text passed to each lookup names the field and method, and it is used only in the
   * error raised for a missing view.
   */
  public static void inject(ButterKnife.Finder finder, final com.renvarex.ypzz.Personal_center.Photo.InputActivity target, Object source) {
    View view;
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
    // The title gets no listener, so it is cast straight from the lookup.
    target.mingziTitle = (TextView) finder.findRequiredView(source, R.id.mingzi_title, "field 'mingziTitle'");
    view = finder.findRequiredView(source, R.id.inphoto_ed, "field 'inphotoEd'");
    target.inphotoEd = (EditText) view;
    view = finder.findRequiredView(source, R.id.clear_lay, "field 'clearLay' and method 'onClick'");
    target.clearLay = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.next_page, "field 'nextPage' and method 'onClick'");
    target.nextPage = (Button) view;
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
   * Only the activity's references are dropped, and the listeners set by inject stay on the views.
   */
  public static void reset(com.renvarex.ypzz.Personal_center.Photo.InputActivity target) {
    target.backGo = null;
    target.mingziTitle = null;
    target.inphotoEd = null;
    target.clearLay = null;
    target.nextPage = null;
  }
}
