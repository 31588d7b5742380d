/*
 * Binds the name-change screen's views to the ChangeName fields. Clicks on the back area and the
 * submit button go to ChangeName's onClick, and reset clears the same four fields.
 */
package com.renvarex.ypzz.Personal_center;

import android.view.View;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class ChangeName$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.renvarex.ypzz.Personal_center.ChangeName target, Object source) {
    View view;
    // Each lookup fails if the layout has no view with that id, and the quoted text names the
    // field and method in that error. The cast then expects the view's class to match the field's
    // type.
    view = finder.findRequiredView(source, R.id.back_go, "field 'backGo' and method 'onClick'");
    target.backGo = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mingziTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.mingzi_title, "field 'mingziTitle'");
    view = finder.findRequiredView(source, R.id.change_name_Ed, "field 'changeNameEd'");
    target.changeNameEd = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.change_name_tv, "field 'changeNameTv' and method 'onClick'");
    target.changeNameTv = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }
  /**
   * Drops the four view references set by inject. After this call they stay null until inject runs
   * again, so no code may touch them in between.
   */
  public static void reset(com.renvarex.ypzz.Personal_center.ChangeName target) {
    target.backGo = null;
    target.mingziTitle = null;
    target.changeNameEd = null;
    target.changeNameTv = null;
  }
}
