/*
 * Binds the four views of Shipping_Address from a source by resource id and stores each in the
 * activity's field. Taps on the back button and on the add-address text are routed to the
 * activity's onClick. inject must run before the activity uses those fields, and reset clears them
 * again.
 */
package com.renvarex.ypzz.Personal_center;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class Shipping_Address$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Shipping_Address target, Object source) {
    View view;
    // findRequiredView fails when the id is not found in the source, and the description string
    // names the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.back_go, "field 'backGo' and method 'onClick'");
    target.backGo = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    target.mingziTitle = (TextView) finder.findRequiredView(source, R.id.mingzi_title, "field 'mingziTitle'");
    view = finder.findRequiredView(source, R.id.adress_recview, "field 'adressList'");
    target.adressList = (ListView) view;
    view = finder.findRequiredView(source, R.id.add_adress, "field 'addAdress' and method 'onClick'");
    target.addAdress = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(Shipping_Address target) {
    target.backGo = null;
    target.mingziTitle = null;
    target.adressList = null;
    target.addAdress = null;
  }
}
