/*
 * Binds DoctorActivity's view fields and click handlers from a layout. inject looks up each id,
 * casts the view to the field's declared type and stores it. For the clickable ids it also
 * attaches a listener that passes the tapped view to target.onClick, which then switches on the
 * view id. reset clears the stored fields again.
 */
package com.renvarex.ypzz.GoHospital;

import android.view.View;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class DoctorActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DoctorActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description for an id missing from the source instead
    // of returning null, so every field assigned here is non-null once inject returns.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = (com.renvarex.ypzz.utils.CircleImg.CircleImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_keshi, "field 'tvKeshi'");
    target.tvKeshi = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_zhuzhi, "field 'tvZhuzhi'");
    target.tvZhuzhi = (android.widget.TextView) view;
    // This id is both stored in a field and made clickable; tvIntro and tvLookall below follow the
    // same pattern.
    view = finder.findRequiredView(source, R.id.tv_intro1, "field 'tvIntro1' and method 'onClick'");
    target.tvIntro1 = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'tvIntro' and method 'onClick'");
    target.tvIntro = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_lookall, "field 'tvLookall' and method 'onClick'");
    target.tvLookall = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mgv, "field 'mgv'");
    target.mgv = (com.renvarex.ypzz.GoHospital.view.MyGridView) view;
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule'");
    target.tvRule = (android.widget.TextView) view;
    // The back button is only wired to onClick and has no field, so reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Sets the ten injected fields to null; the click listeners attached in inject stay on their
   * views.
   */
  public static void reset(DoctorActivity target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvKeshi = null;
    target.tvLevel = null;
    target.tvZhuzhi = null;
    target.tvIntro1 = null;
    target.tvIntro = null;
    target.tvLookall = null;
    target.mgv = null;
    target.tvRule = null;
  }
}
