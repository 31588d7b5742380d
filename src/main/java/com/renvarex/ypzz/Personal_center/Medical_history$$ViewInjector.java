/*
 * Binds the Medical_history screen's views to its fields by id. Clicks on back, wubingshi_tv and
 * the submit view qdtj_tv go to the activity's onClick. inject must run after the layout is set,
 * because each lookup is required. reset clears the same eight fields so the activity stops
 * holding those views.
 */
package com.renvarex.ypzz.Personal_center;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.donkingliang.labels.LabelsView;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.TextViewBorder;

public class Medical_history$$ViewInjector {
  /**
   * Each findRequiredView call looks up one id in source and casts the view to the field's type.
   * The quoted text names the field, and the method where one is bound, for the finder's error
   * when the view is absent.
   */
  public static void inject(ButterKnife.Finder finder, final Medical_history target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // labels_bs, labels_RQ, youRb, wuRi and renqu_rg are only assigned here; the activity wires
    // their selection listeners itself.
    target.labels_bs = (LabelsView) finder.findRequiredView(source, R.id.labels_bs, "field 'labels_bs'");
    view = finder.findRequiredView(source, R.id.labels_RQ, "field 'labels_RQ'");
    target.labels_RQ = (LabelsView) view;
    view = finder.findRequiredView(source, R.id.wubingshi_tv, "field 'wubingshiTv' and method 'onClick'");
    target.wubingshiTv = (TextViewBorder) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.youRb = (RadioButton) finder.findRequiredView(source, R.id.you_rb, "field 'youRb'");
    view = finder.findRequiredView(source, R.id.wu_ri, "field 'wuRi'");
    target.wuRi = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.renqu_rg, "field 'renqu_rg'");
    target.renqu_rg = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.qdtj_tv, "field 'qdtjTv' and method 'onClick'");
    target.qdtjTv = (TextView) view;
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
   * Nulls every field inject assigned; the click listeners set on the views stay attached to them.
   */
  public static void reset(Medical_history target) {
    target.back = null;
    target.labels_bs = null;
    target.labels_RQ = null;
    target.wubingshiTv = null;
    target.youRb = null;
    target.wuRi = null;
    target.renqu_rg = null;
    target.qdtjTv = null;
  }
}
