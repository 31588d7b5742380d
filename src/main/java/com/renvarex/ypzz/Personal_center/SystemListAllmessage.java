/*
 * Shows a report page in a WebView and lets the user share it through the Umeng share board.
 * getIntents reads the sid, type and share fields from the launching intent and the user id from
 * Fa_or_Qu, and init then builds urls from them and loads it. A tap on the share button checks
 * storage permission and opens the board. The board callback builds a web share from the same urls
 * with the title, image and text read earlier. onActivityResult passes results on to UMShareAPI so
 * the share listener can receive them.
 */
package com.renvarex.ypzz.Personal_center;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * 系统消息详情
 */

public class SystemListAllmessage extends BaseActivity {

    @InjectView(R.id.webview11)
    WebView webview11;
    @InjectView(R.id.back_go)
    LinearLayout backGo;
    @InjectView(R.id.mingzi_title)
    TextView mingziTitle;
    @InjectView(R.id.fenxaing)
    LinearLayout fenxaing;


    /**
     * The defaults below are replaced in getIntents, and getStringExtra yields null for any extra
     * the intent lacks.
     */
    String sid = "";
    int userId = 0;
    int type = 0;

    String shareURL = "";
    String shareTitle = "";
    String shareContent = "";
    String shareImg = "";
    String urls = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_system_list_allmessage);
        ButterKnife.inject(this);
        mingziTitle.setText("问诊报告");
        getIntents();

        init();
    }

    private void getIntents() {


        Intent intent = getIntent();

        sid = intent.getStringExtra("sid");
        shareURL = intent.getStringExtra("shareURL");
        shareTitle = intent.getStringExtra("shareTitle");
        shareContent = intent.getStringExtra("shareContent");
        shareImg = intent.getStringExtra("shareImg");
        // Integer.parseInt throws NumberFormatException if the stored user id is empty or not a
        // whole number, and the exception then leaves onCreate.
        userId = Integer.parseInt(Fa_or_Qu.f_uId(this));


        // A missing type extra gives 0.
        type = intent.getIntExtra("type", 0);
        Log_xutil.i("sid==>" + sid);
        Log_xutil.i("userId==>" + userId);
        Log_xutil.i("type==>" + type);
        Log_xutil.i("shareImg==>" + shareImg);
        Log_xutil.i("shareTitle==>" + shareTitle);
        Log_xutil.i("shareURL==>" + shareURL);

    }

    private void init() {
        // For example, shareURL "R", sid "7", userId 12 and type 0 give
        // "R?sid=7&userId=12&type=0", and a null string extra appears as the text null. The values
        // are joined as they are, without URL encoding.
        urls = shareURL + "?sid=" + sid + "&userId=" + userId + "&type=" + type;
        webview11.setWebChromeClient(new WebChromeClient());
        webview11.setWebViewClient(new WebViewClient());
        WebSettings setting = webview11.getSettings();
        setting.setLoadWithOverviewMode(true);
        setting.setUseWideViewPort(true);
        // JavaScript is enabled for the page, and the two view-port settings fit wide pages to the
        // screen width.
        setting.setJavaScriptEnabled(true);
        webview11.loadUrl(urls);
        // This client replaces the plain WebViewClient set above, so links followed in the page
        // stay in this WebView.
        webview11.setWebViewClient(new WebViewClient() {
                                       @Override
                                       public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                           view.loadUrl(url);// 使用当前WebView处理跳转
                                           return true;// true表示此事件在此处被处理，不需要再广播
                                       }
                                   }
        );
    }


    @OnClick({R.id.back_go, R.id.fenxaing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_go:
                finish();
                break;
            case R.id.fenxaing:
                // When the permission is missing, only the request is made, with request code 1,
                // and the board does not open on this tap; once the permission is granted, a later
                // tap opens it.
                if (ContextCompat.checkSelfPermission(SystemListAllmessage.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SystemListAllmessage.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    fenxiang();
                }
                break;
        }
    }

    /**
     * 分享返回结果
     */
    private UMShareListener umShareListener = new UMShareListener() {
        // Each callback only logs, so share success, failure and cancel are not shown to the user.
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log_xutil.i("UMShareListener==>onStart");

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log_xutil.i("UMShareListener==>onResult==>" + platform.toString() + "     ");

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log_xutil.i("UMShareListener==>onError      throwable==>" + t.toString() + "      " + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log_xutil.i("UMShareListener==>onCancel");
        }
    };


    /**
     * 九宫格点击的事件
     */
    ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // A null platform only logs. Otherwise the share goes to the chosen platform with the
            // page address in urls, not the bare shareURL.
            if (share_media == null) {
                Log_xutil.i("空空如也");
            } else {
                UMWeb web = new UMWeb(urls);
                web.setTitle(shareTitle);
                web.setThumb(new UMImage(SystemListAllmessage.this, shareImg));
                web.setDescription(shareContent);
                new ShareAction(SystemListAllmessage.this).setPlatform(share_media).withMedia(web).setCallback(umShareListener).share();
            }
        }
    };


    /**
     * 分享的点击事件
     */
    public void fenxiang() {
        // The board offers five platforms, and choosing one calls shareBoardlistener rather than
        // sharing directly.
        new ShareAction(SystemListAllmessage.this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                .setShareboardclickCallback(shareBoardlistener)
                .open();
        Log_xutil.i("点击==》");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets results from platform apps launched for sharing reach UMShareAPI and
        // then umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
