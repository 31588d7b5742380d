/*
 * Binds the feedback screen's six views into FeedBack fields. Clicks on the back row and on the
 * submit button are sent to FeedBack.onClick, and reset sets all six fields to null.
 */
package com.renvarex.ypzz.Setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class FeedBack$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.renvarex.ypzz.Setting.FeedBack target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back_go, "field 'backGo' and method 'onClick'");
        target.backGo = (LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.mingzi_title, "field 'mingziTitle'");
        target.mingziTitle = (TextView) view;
        // Field names and ids are used as they stand; the description string identifies the
        // binding if the id is missing.
        view = finder.findRequiredView(source, R.id.Emial_et, "field 'EmialEt'");
        target.EmialEt = (EditText) view;
        view = finder.findRequiredView(source, R.id.feed_ed, "field 'feedEd'");
        target.feedEd = (EditText) view;
        view = finder.findRequiredView(source, R.id.fenzi_tv, "field 'fenziTv'");
        target.fenziTv = (TextView) view;
        // Cast to Button, so a view of another type under this id fails here at bind time.
        view = finder.findRequiredView(source, R.id.tijiao_tv, "field 'tijiaoTv' and method 'onClick'");
        target.tijiaoTv = (Button) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
    }

    public static void reset(com.renvarex.ypzz.Setting.FeedBack target) {
        target.backGo = null;
        target.mingziTitle = null;
        target.EmialEt = null;
        target.feedEd = null;
        target.fenziTv = null;
        target.tijiaoTv = null;
    }
}
