/*
 * Binds the login screen's views onto a LoginEmma instance and clears them again, in the form
 * ButterKnife's injection expects. inject looks up each required view by its R.id in source, casts
 * it to the field's widget type and stores it on target. For the five ids whose description also
 * names a method, it attaches a listener that forwards to target.onClick. reset nulls the same
 * eleven fields, so inject must run before any of them is read.
 */
package com.renvarex.ypzz.Login;

import android.view.View;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.TextViewBorder;

public class LoginEmma$$ViewInjector {
    /**
     * The quoted text given to findRequiredView describes the binding for the error raised when
     * the id is absent from source; each cast that follows assumes the view in the layout has that
     * widget type, otherwise a ClassCastException stops injection part way.
     */
    public static void inject(ButterKnife.Finder finder, final com.renvarex.ypzz.Login.LoginEmma target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.photo_, "field 'photo'");
        target.photo = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.scscode_, "field 'scscode'");
        target.scscode = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.getCode_text, "field 'getCodeText' and method 'onClick'");
        target.getCodeText = (TextViewBorder) view;
        // The anonymous listener captures the final target and hands it the clicked view, so
        // LoginEmma.onClick can tell the five click sources apart only by view.getId().
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.getcode_lay, "field 'getcodeLay'");
        target.getcodeLay = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.login_go, "field 'loginGo'");
        target.loginGo = (android.widget.Button) view;
        view = finder.findRequiredView(source, R.id.qq_go_lay, "field 'qqGoLay' and method 'onClick'");
        target.qqGoLay = (android.widget.LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.weixin_go_lay, "field 'weixinGoLay' and method 'onClick'");
        target.weixinGoLay = (android.widget.LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.weibo_go_lay, "field 'weiboGoLay' and method 'onClick'");
        target.weiboGoLay = (android.widget.LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone'");
        target.ivPhone = (android.widget.ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_pwd, "field 'ivPwd'");
        target.ivPwd = (android.widget.ImageView) view;
        // xieyi is a plain TextView yet still gets a click listener, which LoginEmma.onClick
        // answers by opening the agreement screen.
        view = finder.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onClick'");
        target.xieyi = (android.widget.TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Drops the activity's references to its views; the click listeners attached by inject are not
     * removed from the views themselves.
     */
    public static void reset(com.renvarex.ypzz.Login.LoginEmma target) {
        target.photo = null;
        target.scscode = null;
        target.getCodeText = null;
        target.getcodeLay = null;
        target.loginGo = null;
        target.qqGoLay = null;
        target.weixinGoLay = null;
        target.weiboGoLay = null;
        target.ivPhone = null;
        target.ivPwd = null;
        target.xieyi = null;
    }
}
