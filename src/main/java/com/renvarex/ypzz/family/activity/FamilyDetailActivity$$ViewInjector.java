/*
 * Binds the family detail layout to FamilyDetailActivity. Eight views become fields: title,
 * avatar, name, sex, name row, remark, disband text and inquiry history row. Four views get a
 * listener that forwards clicks to target.onClick: the remark, the disband text, the inquiry
 * history row and the back icon. reset clears the eight fields that inject assigned.
 */
package com.renvarex.ypzz.family.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.CircleImg.CircleImageView;

public class FamilyDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renvarex.ypzz.family.activity.FamilyDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_familydetail, "field 'ivFamilydetail'");
    target.ivFamilydetail = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.tv_familydetail_name, "field 'tvFamilydetailName'");
    target.tvFamilydetailName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_familydetail_sex, "field 'tvFamilydetailSex'");
    target.tvFamilydetailSex = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_familydetail_name, "field 'llFamilydetailName'");
    target.llFamilydetailName = (LinearLayout) view;
    // The remark view is both a field and a click target; in the activity its click opens the
    // nickname editor.
    view = finder.findRequiredView(source, R.id.et_familydetail_remarks, "field 'etFamilydetailRemarks' and method 'onClick'");
    target.etFamilydetailRemarks = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The disband text is bound even when hidden; the activity decides its visibility from the
    // mefamily extra.
    view = finder.findRequiredView(source, R.id.tv_familydetail_disband, "field 'tv_familydetail_disband' and method 'onClick'");
    target.tv_familydetail_disband = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_inquiryhistory, "field 'llInquiryhistory' and method 'onClick'");
    target.llInquiryhistory = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Only a listener is attached here, so the back icon is never stored in a field and reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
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

  public static void reset(com.renvarex.ypzz.family.activity.FamilyDetailActivity target) {
    target.tvTitle = null;
    target.ivFamilydetail = null;
    target.tvFamilydetailName = null;
    target.tvFamilydetailSex = null;
    target.llFamilydetailName = null;
    target.etFamilydetailRemarks = null;
    target.tv_familydetail_disband = null;
    target.llInquiryhistory = null;
  }
}
