/*
 * Looks up the web view, back button, title text and share button of SystemListAllmessage by
 * resource id and assigns them to the activity's fields. Taps on the back and share buttons are
 * routed to its onClick, and reset nulls the same four fields.
 */
package com.renvarex.ypzz.Personal_center;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class SystemListAllmessage$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SystemListAllmessage target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview11, "field 'webview11'");
    target.webview11 = (WebView) view;
    view = finder.findRequiredView(source, R.id.back_go, "field 'backGo' and method 'onClick'");
    target.backGo = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    target.mingziTitle = (TextView) finder.findRequiredView(source, R.id.mingzi_title, "field 'mingziTitle'");
    // Both clickable views share one handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.fenxaing, "field 'fenxaing' and method 'onClick'");
    target.fenxaing = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners set by inject stay on the views.
   */
  public static void reset(SystemListAllmessage target) {
    target.webview11 = null;
    target.backGo = null;
    target.mingziTitle = null;
    target.fenxaing = null;
  }
}
