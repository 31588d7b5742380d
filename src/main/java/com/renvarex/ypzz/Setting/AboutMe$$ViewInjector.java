/*
 * Binds the about page's back row and title view into AboutMe fields and sends back-row clicks to
 * AboutMe.onClick; reset sets both fields back to null.
 */
package com.renvarex.ypzz.Setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class AboutMe$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.renvarex.ypzz.Setting.AboutMe target, Object source) {
        View view;
        // The lookup requires a view with this id in the source; the description names the field
        // and method in any failure.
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
    }

    public static void reset(com.renvarex.ypzz.Setting.AboutMe target) {
        target.backGo = null;
        target.mingziTitle = null;
    }
}
