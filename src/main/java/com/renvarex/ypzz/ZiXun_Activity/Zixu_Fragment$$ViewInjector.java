/*
 * Binds five views of Zixu_Fragment's layout to its fields and sends clicks on message_main and
 * mengjiaode_anniu to the fragment's onClick; personal_center is bound but gets no listener here.
 */
package com.renvarex.ypzz.ZiXun_Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renvarex.ypzz.R;

public class Zixu_Fragment$$ViewInjector {
    /**
     * source is the fragment's inflated root view, and each required lookup fails if its ID is
     * missing from it.
     */
    public static void inject(ButterKnife.Finder finder, final Zixu_Fragment target, Object source) {
        View view1;
        view1 = finder.findRequiredView(source, R.id.personal_center, "field 'personalCenter'");
        target.personalCenter = (LinearLayout) view1;
        view1 = finder.findRequiredView(source, R.id.message_main, "field 'messageMain' and method 'onClick'");
        target.messageMain = (LinearLayout) view1;
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view1 = finder.findRequiredView(source, R.id.prlv, "field 'prlv'");
        target.prlv = (PullToRefreshListView) view1;
        view1 = finder.findRequiredView(source, R.id.Img_haha, "field 'Img_haha'");
        target.Img_haha = (ImageView) view1;
        view1 = finder.findRequiredView(source, R.id.mengjiaode_anniu, "field 'mengjiaodeAnniu' and method 'onClick'");
        target.mengjiaodeAnniu = (ImageView) view1;
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });

    }

    /**
     * Zixu_Fragment reaches this through ButterKnife.reset in onDestroyView, and its getData
     * callback checks for the null prlv left behind to drop late responses.
     */
    public static void reset(Zixu_Fragment target) {
        target.personalCenter = null;
        target.messageMain = null;
        target.prlv = null;
        target.Img_haha = null;
        target.mengjiaodeAnniu = null;
    }
}
