/*
 * Looks up the list and title views by id for WnenZhen_record, failing if either is absent, and
 * makes back_go call the activity's no-argument onClick. reset nulls only the two view fields and
 * leaves the click listener in place.
 */
package com.renvarex.ypzz.Inquiry;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class WnenZhen_record$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WnenZhen_record target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.mingzi_title, "field 'mingziTitle'");
    target.mingziTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.back_go, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      }
    );
  }

  public static void reset(WnenZhen_record target) {
    target.mListView = null;
    target.mingziTitle = null;
  }
}
