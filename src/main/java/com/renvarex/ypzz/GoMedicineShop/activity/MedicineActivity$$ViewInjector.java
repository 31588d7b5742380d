/*
 * Binds MedicineActivity's two tab labels, their two indicator lines and the fragment container
 * from the layout. Clicks on the back button and on both tab areas go to the one onClick(View),
 * which tells them apart by view id. reset nulls only the five view fields, and the three click
 * listeners stay attached.
 */
package com.renvarex.ypzz.GoMedicineShop.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class MedicineActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final MedicineActivity target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.tv_medicine, "field 'tvMedicine'");
    target.tvMedicine = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.tvLine = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_line2, "field 'tvLine2'");
    target.tvLine2 = ((TextView)view);
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = ((RelativeLayout)view);
    
    // Each listener passes the clicked view through, since onClick switches on its id; the same
    // local view variable is reused for each lookup.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View p0)
      {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_medicine, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View p0)
      {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_detail, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View p0)
      {
        target.onClick(p0);
      }
    });
  }
  
  public static void reset(MedicineActivity target)
  {
    target.tvMedicine = null;
    target.tvLine = null;
    target.tvDetail = null;
    target.tvLine2 = null;
    target.ll = null;
  }
}
