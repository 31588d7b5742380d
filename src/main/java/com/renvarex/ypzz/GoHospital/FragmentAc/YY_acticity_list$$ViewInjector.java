/*
 * Wires the fragment's pull-to-refresh list: inject finds the required view lvpt in source and
 * casts it into target.lvpt, and reset sets that field back to null.
 */
package com.renvarex.ypzz.GoHospital.FragmentAc;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renvarex.ypzz.R;

public class YY_acticity_list$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renvarex.ypzz.GoHospital.FragmentAc.YY_acticity_list target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvpt, "field 'lvpt'");
    target.lvpt = (PullToRefreshListView) view;
  }

  public static void reset(com.renvarex.ypzz.GoHospital.FragmentAc.YY_acticity_list target) {
    target.lvpt = null;
  }
}
