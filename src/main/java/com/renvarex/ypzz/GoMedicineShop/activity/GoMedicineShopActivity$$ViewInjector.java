/*
 * Binds GoMedicineShopActivity's map and pull-to-refresh list fields from their view ids and
 * routes taps on the back button to the activity's onClick; reset clears only the two view fields
 * and leaves the click listener attached.
 */
package com.renvarex.ypzz.GoMedicineShop.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.amap.api.maps2d.MapView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renvarex.ypzz.R;

public class GoMedicineShopActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final GoMedicineShopActivity target, Object source)
  {
    // findRequiredView fails with this description text in its message when the id is not in the
    // source layout, so a missing view shows up at inject time.
    View view = finder.findRequiredView(source, R.id.mp_allmedicineshop, "field 'mpAllmedicineshop'");
    target.mpAllmedicineshop = ((MapView)view);
    view = finder.findRequiredView(source, R.id.lv_allmedicineshop, "field 'lvAllmedicineshop'");
    target.lvAllmedicineshop = ((PullToRefreshListView)view);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View p0)
      {
        target.onClick();
      }
    });
  }
  
  public static void reset(GoMedicineShopActivity target)
  {
    target.mpAllmedicineshop = null;
    target.lvAllmedicineshop = null;
  }
}
