/*
 * Binds the views of the Inquiry_IM screen to its fields and wires their clicks, in the pattern
 * ButterKnife expects from a generated view injector. inject looks up each view by resource id
 * through the Finder and casts it to the field's declared type. For nine of those views it also
 * installs a listener that forwards the click to target.onClick, where one switch on the view id
 * handles them all. reset nulls the same set of fields that inject fills.
 */
package com.renvarex.ypzz.Inquiry;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.donkingliang.labels.LabelsView;
import com.renvarex.ypzz.R;

public class Inquiry_IM$$ViewInjector {
    /**
     * Assigns the fields in the same order as the activity declares them. view is reused as a
     * temporary for each view that needs both a field and a listener. For the activity,
     * ButterKnife.inject(this) passes the activity itself as source, so ids are resolved in its
     * content view.
     */
    public static void inject(ButterKnife.Finder finder, final Inquiry_IM target, Object source) {
        View view;
        // findRequiredView throws instead of returning null when the id is missing from the
        // layout, and the quoted description names the field and method in that error. The cast to
        // ImageView fails with ClassCastException if the layout uses another widget type for this
        // id.
        view = finder.findRequiredView(source, R.id.back_go, "field 'backGo' and method 'onClick'");
        target.backGo = (ImageView) view;
        // Each listener closes over the final target and sends the clicked view on unchanged, so
        // Inquiry_IM.onClick must branch on getId(). Adding a new clickable id means adding a
        // block here and a case there.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // No listener here: mingziTitle only receives text from the activity. The same holds for
        // every view bound with a single assignment and no setOnClickListener.
        target.mingziTitle = (TextView) finder.findRequiredView(source, R.id.mingzi_title, "field 'mingziTitle'");
        view = finder.findRequiredView(source, R.id.tv_chongxin, "field 'tvChongxin' and method 'onClick'");
        target.tvChongxin = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        target.listview = (ListView) finder.findRequiredView(source, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.speak_lift_lay, "field 'speakLiftLay' and method 'onClick'");
        target.speakLiftLay = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.white_lift_lay, "field 'whiteLiftLay' and method 'onClick'");
        target.whiteLiftLay = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.yuyin_input, "field 'yuyinInput' and method 'onClick'");
        target.yuyinInput = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        target.speakButon = (LinearLayout) finder.findRequiredView(source, R.id.speak_buton, "field 'speakButon'");
        target.whiteEd = (EditText) finder.findRequiredView(source, R.id.white_ed, "field 'whiteEd'");
        view = finder.findRequiredView(source, R.id.gogogo_go, "field 'gogogoGo' and method 'onClick'");
        target.gogogoGo = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        target.whiteButton = (LinearLayout) finder.findRequiredView(source, R.id.white_button, "field 'whiteButton'");
        view = finder.findRequiredView(source, R.id.add_img_button_lay, "field 'addImgButtonLay' and method 'onClick'");
        target.addImgButtonLay = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.go_xiangce_lay, "field 'goXiangceLay' and method 'onClick'");
        target.goXiangceLay = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        target.showAddImg = (LinearLayout) finder.findRequiredView(source, R.id.show_add_img, "field 'showAddImg'");
        target.bottomLay = (LinearLayout) finder.findRequiredView(source, R.id.bottom_lay, "field 'bottomLay'");
        target.show_write = (LinearLayout) finder.findRequiredView(source, R.id.show_write, "field 'show_write'");
        target.tv_tv = (TextView) finder.findRequiredView(source, R.id.tv_tv, "field 'tv_tv'");
        target.pbar_lay = (LinearLayout) finder.findRequiredView(source, R.id.pbar_lay, "field 'pbar_lay'");
        // queing_tv is the confirm control for the label panel. Its click drives both the
        // sex-choice step and the symptom-submit step in onClick.
        view = finder.findRequiredView(source, R.id.queing_tv, "field 'queing_tv' and method 'onClick'");
        target.queing_tv = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        target.wubingshi_tv = (TextView) finder.findRequiredView(source, R.id.wubingshi_tv, "field 'wubingshi_tv'");
        // LabelsView comes from the labels library imported above. The activity later fills it
        // with sex options or symptom names.
        target.labels_bs = (LabelsView) finder.findRequiredView(source, R.id.labels_bs, "field 'labels_bs'");
        target.lab_lay = (LinearLayout) finder.findRequiredView(source, R.id.lab_lay, "field 'lab_lay'");
        target.listview_lay = (LinearLayout) finder.findRequiredView(source, R.id.listview_lay, "field 'listview_lay'");
        target.wzjs = (TextView) finder.findRequiredView(source, R.id.wzjs, "field 'wzjs'");
        // Last binding. The activity casts this ImageView's drawable to AnimationDrawable right
        // after injection, so the layout must give it an animation drawable.
        target.qiu3_img = (ImageView) finder.findRequiredView(source, R.id.qiu3_img, "field 'qiu3_img'");
    }

    /**
     * Clears only the fields that inject sets. It removes no listeners and touches no views, so
     * the views keep their forwarding listeners while they exist.
     */
    public static void reset(Inquiry_IM target) {
        target.backGo = null;
        target.mingziTitle = null;
        target.tvChongxin = null;
        target.listview = null;
        target.speakLiftLay = null;
        target.whiteLiftLay = null;
        target.yuyinInput = null;
        target.speakButon = null;
        target.whiteEd = null;
        target.gogogoGo = null;
        target.whiteButton = null;
        target.addImgButtonLay = null;
        target.goXiangceLay = null;
        target.showAddImg = null;
        target.bottomLay = null;
        target.show_write = null;
        target.tv_tv = null;
        target.pbar_lay = null;
        target.queing_tv = null;
        target.wubingshi_tv = null;
        target.labels_bs = null;
        target.lab_lay = null;
        target.listview_lay = null;
        target.wzjs = null;
        target.qiu3_img = null;
    }
}
