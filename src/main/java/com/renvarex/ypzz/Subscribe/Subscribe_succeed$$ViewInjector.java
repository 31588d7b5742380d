/*
 * Binds seven views of Subscribe_succeed's layout to its fields and sends clicks on the back row
 * and on quxiao_tv to the activity's onClick. reset undoes the binding by clearing every field.
 * inject must run after the layout is set, since each view is looked up by ID in source.
 */
package com.renvarex.ypzz.Subscribe;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class Subscribe_succeed$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final Subscribe_succeed target, Object source) {
        View view1;
        // findRequiredView fails when the ID is absent, and the description string names the field
        // and method in that failure; each cast below also fails if the view found is of another
        // type.
        view1 = finder.findRequiredView(source,R.id.back_go,"field 'backGo' and method 'onClick'");
        target. backGo = (LinearLayout) view1;
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view1 = finder.findRequiredView(source, R.id.mingzi_title, "field 'mingziTitle'");
        target.mingziTitle = (TextView) view1;
        view1 = finder.findRequiredView(source, R.id.hospital_tv, "field 'hospitalTv'");
        target.hospitalTv = (TextView) view1;
        view1 = finder.findRequiredView(source, R.id.time_ma_tv, "field 'timeMaTv'");
        target.timeMaTv = (TextView) view1;
        view1 =  finder.findRequiredView(source, R.id.ma_img, "field 'maImg'");
        target.maImg = (ImageView) view1;
        view1 = finder.findRequiredView(source, R.id.qupiao_tv, "field 'qupiaoTv'");
        target.qupiaoTv = (TextView) view1;
        view1 = finder.findRequiredView(source, R.id.quxiao_tv, "field 'quxiaoTv' and method 'onClick'");
        target.quxiaoTv = (TextView) view1;
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });

    }
    /**
     * Once this has run, no bound view can be reached through the activity's fields.
     */
    public static void reset(Subscribe_succeed target) {
        target.backGo = null;
        target.mingziTitle = null;
        target.hospitalTv = null;
        target.timeMaTv = null;
        target.maImg = null;
        target.qupiaoTv = null;
        target.quxiaoTv = null;
    }
}
