/*
 * Binds the map view and pull-to-refresh list from the given source into an AllHospitalActivity's
 * fields, and wires the back button to its onClick. reset clears the two stored view references.
 */
package com.renvarex.ypzz.GoHospital;

import android.view.View;

import butterknife.ButterKnife;

import com.amap.api.maps2d.MapView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renvarex.ypzz.R;

public class AllHospitalActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AllHospitalActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from source, so a
    // layout without these views stops the binding.
    view = finder.findRequiredView(source, R.id.mp_allhospital, "field 'mpAllhospital'");
    target.mpAllhospital = (MapView) view;
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = (PullToRefreshListView) view;
    // The back view is looked up only to attach the listener and is never stored, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }
  public static void reset(AllHospitalActivity target) {
    target.mpAllhospital = null;
    target.lv = null;
  }
}
