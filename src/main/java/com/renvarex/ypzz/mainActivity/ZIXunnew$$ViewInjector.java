/*
 * Binds ZIXunnew's webview field to the view with id webview, and clears it again on reset, in the
 * form ButterKnife calls for an @InjectView field.
 */
package com.renvarex.ypzz.mainActivity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class ZIXunnew$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renvarex.ypzz.mainActivity.ZIXunnew target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = (WebView) view;
  }

  public static void reset(com.renvarex.ypzz.mainActivity.ZIXunnew target) {
    target.webview = null;
  }
}
