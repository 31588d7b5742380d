/*
 * Binds Upadte_Activity's five view fields, including the custom TextViewBorder and VerifyCodeView
 * types, and sends clicks on back, davbula and the update button to the activity's onClick. The
 * activity clears davbula's listener at creation and sets it again when its countdown ends, so the
 * listener attached here is replaced during the countdown.
 */
package com.renvarex.ypzz.Personal_center.Photo;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.TextViewBorder;
import com.renvarex.ypzz.utils.me_Edtextview.VerifyCodeView;

public class Upadte_Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renvarex.ypzz.Personal_center.Photo.Upadte_Activity target, Object source) {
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
    target.mingziTitle = (TextView) finder.findRequiredView(source, R.id.mingzi_title, "field 'mingziTitle'");
    view = finder.findRequiredView(source, R.id.davbula, "field 'davbula' and method 'onClick'");
    // The view with id davbula must be a TextViewBorder in the layout, or this cast throws a
    // ClassCastException.
    target.davbula = (TextViewBorder) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The code view gets no click listener, and the activity reads its input through a completion
    // listener instead.
    target.verifyCodeView = (VerifyCodeView) finder.findRequiredView(source, R.id.verify_code_view, "field 'verifyCodeView'");
    view = finder.findRequiredView(source, R.id.update_button, "field 'updateButton' and method 'onClick'");
    target.updateButton = (Button) view;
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
   * Only the field references are cleared, and the listeners stay on the views.
   */
  public static void reset(com.renvarex.ypzz.Personal_center.Photo.Upadte_Activity target) {
    target.backGo = null;
    target.mingziTitle = null;
    target.davbula = null;
    target.verifyCodeView = null;
    target.updateButton = null;
  }
}
