/*
 * Drives the side menu of a SlidingMenu screen. The constructor looks up the menu rows and profile
 * views in the given activity, fills in the nickname and head image, and registers itself as the
 * touch listener of all eleven rows. onTouch tints the touched row; on release it may start a
 * screen or the share flow, and then calls sleep1Mm to toggle the menu one second later. The share
 * row checks storage permission first, and fenxiang opens a share board whose chosen platform
 * receives a web link through shareBoardlistener; umShareListener only logs the outcome.
 */
package com.renvarex.ypzz.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.renvarex.ypzz.GlideApp;
import com.renvarex.ypzz.Personal_center.Interrogation;
import com.renvarex.ypzz.Personal_center.Personal_centerx;
import com.renvarex.ypzz.Personal_center.Personal_headImg;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.Setting.FeedBack;
import com.renvarex.ypzz.Setting.Setting;
import com.renvarex.ypzz.Subscribe.Me_Subscribe;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * Holds no layout of its own: every view it touches is looked up in the activity passed to the
 * constructor, so that activity's content view must already contain the menu.
 */
public class Lift_Main implements View.OnTouchListener {
    LinearLayout select_yqfriends,select_tucao,select_wenzhen,sezi_lay,me_yueyue;
    LinearLayout daishou_lay,yishou_lay,daifa_lay,yunshu_zt,gerenzl_lay,select_fenxaing;
    TextView nicname_tv;
    ImageView head_img;
    TextView zuijin_time_tv;
    TextView where_style;
    TextView where_city_tv;
    /**
     * These defaults are always replaced by the constructor arguments; a null nickname would throw
     * at nickName.length() in initPopupWindow.
     */
    String nickName="";
    String headImgs="";
    Activity activity;

    /**
     * The menu that sleep1Mm toggles; it must be non-null before any row is released.
     */
    SlidingMenu menu;

    /**
     * Fields are assigned before initPopupWindow runs, because that method reads nickName,
     * headImgs and activity.
     */
    public Lift_Main(Activity env, String nickName1, String headImg1, SlidingMenu menu1) {
        activity = env;
        nickName = nickName1;
        headImgs = headImg1;
        menu = menu1;
        initPopupWindow(activity);

        // The user-info flag is parsed once here, so a later change in the stored value is not
        // seen until a new Lift_Main is built; a non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        isfis = Integer.parseInt(Fa_or_Qu.f_isUserInfo(activity));//1是完整
    }

    /**
     * Read by the personal-data row: 1 opens Personal_centerx, 0 opens Personal_headImg, and any
     * other value opens nothing but still toggles the menu.
     */
    int isfis;


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Every row follows the same pattern: press tints it #f9f9f9, release restores #ffffff,
        // opens the row's screen and schedules a menu toggle; a cancelled gesture (the menu
        // scrolls instead) only restores #ffffff. Returning true consumes every event, so no click
        // listener on these views ever fires.
        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Handled before the per-view switch, so a cancelled gesture never reaches the release
            // branch and opens nothing.
            view.setBackgroundColor(Color.parseColor("#ffffff"));
            return true;
        }
        // Views without a case here still fall through to return true, so their events are
        // consumed as well.
        switch (view.getId()) {
            case R.id.daishou_lay:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        daishou_lay.setBackgroundColor(Color.parseColor("#f9f9f9"));
                        // The four order-status rows only show a toast on press; on release they
                        // restore the colour and schedule the menu toggle without starting a
                        // screen.
                        ToastMessage.ToastMesages(activity, "待收货");
                        break;
                    case MotionEvent.ACTION_UP:
                        daishou_lay.setBackgroundColor(Color.parseColor("#ffffff"));
                        sleep1Mm();
                        break;
                }
                break;
            case R.id.daifa_lay:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        daifa_lay.setBackgroundColor(Color.parseColor("#f9f9f9"));
                        ToastMessage.ToastMesages(activity, "代发货");
                        break;
                    case MotionEvent.ACTION_UP:
                        daifa_lay.setBackgroundColor(Color.parseColor("#ffffff"));
                        sleep1Mm();
                        break;
                }
                break;
            case R.id.yishou_lay:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        yishou_lay.setBackgroundColor(Color.parseColor("#f9f9f9"));
                        ToastMessage.ToastMesages(activity, "已收货");
                        break;
                    case MotionEvent.ACTION_UP:
                        yishou_lay.setBackgroundColor(Color.parseColor("#ffffff"));
                        sleep1Mm();
                        break;
                }
                break;
            case R.id.yunshu_zt:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        yunshu_zt.setBackgroundColor(Color.parseColor("#f9f9f9"));
                        ToastMessage.ToastMesages(activity, "运输状态");
                        break;
                    case MotionEvent.ACTION_UP:
                        yunshu_zt.setBackgroundColor(Color.parseColor("#ffffff"));
                        sleep1Mm();
                        break;
                }
                break;
            case R.id.gerenzl_lay:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        gerenzl_lay.setBackgroundColor(Color.parseColor("#f9f9f9"));
                        break;
                    case MotionEvent.ACTION_UP:
                        gerenzl_lay.setBackgroundColor(Color.parseColor("#ffffff"));
                        // Example: a stored flag of "1" leads to Personal_centerx; "0" leads to
                        // Personal_headImg.
                        if (isfis==1){
                            activity.startActivity(new Intent(activity, Personal_centerx.class));
                        }else if (isfis==0){
                            activity.startActivity(new Intent(activity, Personal_headImg.class));
                        }
                        sleep1Mm();
                        break;
                }
                break;
            case R.id.select_wenzhen:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        select_wenzhen.setBackgroundColor(Color.parseColor("#f9f9f9"));
                        break;
                    case MotionEvent.ACTION_UP:
                        select_wenzhen.setBackgroundColor(Color.parseColor("#ffffff"));
                        activity.startActivity(new Intent(activity, Interrogation.class));
                        sleep1Mm();
                        break;
                }
                break;
            case R.id.select_fenxaing:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        select_fenxaing.setBackgroundColor(Color.parseColor("#f9f9f9"));
                        break;
                    case MotionEvent.ACTION_UP:
                        select_fenxaing.setBackgroundColor(Color.parseColor("#ffffff"));
                        //判断是否有运行时权限
                        String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
                        // When permission is not yet granted, only the request is made (request
                        // code 1) and the share board does not open on this tap; the delayed menu
                        // toggle is scheduled in both branches.
                        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(activity, new String[]{permission}, 1);
                        }else {
                            fenxiang();
                        }
                        sleep1Mm();
                        break;
                }
                break;
            case R.id.select_tucao:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        select_tucao.setBackgroundColor(Color.parseColor("#f9f9f9"));

                        break;
                    case MotionEvent.ACTION_UP:
                        select_tucao.setBackgroundColor(Color.parseColor("#ffffff"));
                        // Like the other rows, feedback opens on release.
                        activity.startActivity(new Intent(activity, FeedBack.class));
                        sleep1Mm();
                        break;
                }
                break;
            case R.id.select_yqfriends:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        select_yqfriends.setBackgroundColor(Color.parseColor("#f9f9f9"));

                        break;
                    case MotionEvent.ACTION_UP:
                        select_yqfriends.setBackgroundColor(Color.parseColor("#ffffff"));
                        // This row has no action beyond the colour change and the menu toggle.
                        sleep1Mm();
                        break;
                }
                break;
            case R.id.me_yueyue:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        me_yueyue.setBackgroundColor(Color.parseColor("#f9f9f9"));
                        break;
                    case MotionEvent.ACTION_UP:
                        me_yueyue.setBackgroundColor(Color.parseColor("#ffffff"));
                        activity.startActivity(new Intent(activity, Me_Subscribe.class));
                        sleep1Mm();
                        break;
                }
                break;
            case R.id.sezi_lay:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        sezi_lay.setBackgroundColor(Color.parseColor("#f9f9f9"));
                        break;
                    case MotionEvent.ACTION_UP:
                        sezi_lay.setBackgroundColor(Color.parseColor("#ffffff"));
                        activity.startActivity(new Intent(activity, Setting.class));
                        sleep1Mm();
                        break;
                }
                break;
        }
        // Consuming the event keeps the row receiving the rest of the gesture, so the release and
        // cancel cases arrive here.
        return true;
    }

    //延迟一秒后切换侧滑菜单
    public void sleep1Mm() {
        // new Handler() binds to the calling thread's looper, which is the UI thread because this
        // runs from onTouch. Each release posts its own toggle, so two releases within one second
        // toggle the menu twice.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                menu.toggle();
            }
        }, 1000);
    }

    /**
     * Runs when the user picks a platform on the share board. It builds a link to
     * Xutils_Url.xiazaiURl with a title, the launcher icon as thumbnail and the jianjie string as
     * description, and shares it on that platform; a null platform is only logged.
     */
    ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            if(share_media==null){
                Log_xutil.i("空空如也");
            }else {
                UMWeb umWeb = new UMWeb(Xutils_Url.xiazaiURl);
                umWeb.setTitle("健康助手");
                umWeb.setThumb(new UMImage(activity, R.mipmap.icon_launch));
                umWeb.setDescription(activity.getString(R.string.jianjie));
                new ShareAction(activity).setPlatform(share_media).withMedia(umWeb)
                        .setCallback(umShareListener).share();

            }

        }
    };
    /**
     * Every callback only writes a log line; no result is shown to the user.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log_xutil.i("UMShareListener==>onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log_xutil.i("UMShareListener==>onResult==>"+share_media.toString()+"     ");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Throwable.toString already contains the message when one is set, so the message may
            // appear twice in this line.
            Log_xutil.i("UMShareListener==>onError      throwable==>"+throwable.toString()+"      "+throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log_xutil.i("UMShareListener==>onCancel");
        }
    };

    /**
     * Limits the board to five platforms; the actual sharing happens later in shareBoardlistener
     * once one is chosen.
     */
    public void fenxiang(){
        new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE,
                SHARE_MEDIA.SINA)
                .setShareboardclickCallback(shareBoardlistener)
                .open();
        Log_xutil.i("点击==》");
    }

    /**
     * The parameter shadows the field, but the constructor passes the same activity. findViewById
     * returns null when an ID is missing from the current layout, and the setOnTouchListener call
     * that follows then throws NullPointerException.
     */
    public void initPopupWindow(Activity activity) {
        select_yqfriends =(LinearLayout) activity.findViewById(R.id.select_yqfriends);
        select_yqfriends.setOnTouchListener(this);
        daishou_lay =(LinearLayout) activity.findViewById(R.id.daishou_lay);
        daishou_lay.setOnTouchListener(this);
        daifa_lay =(LinearLayout) activity.findViewById(R.id.daifa_lay);
        daifa_lay.setOnTouchListener(this);
        yishou_lay =(LinearLayout) activity.findViewById(R.id.yishou_lay);
        yishou_lay.setOnTouchListener(this);
        yunshu_zt =(LinearLayout) activity.findViewById(R.id.yunshu_zt);
        yunshu_zt.setOnTouchListener(this);
        gerenzl_lay =(LinearLayout) activity.findViewById(R.id.gerenzl_lay);
        gerenzl_lay.setOnTouchListener(this);
        select_wenzhen =(LinearLayout) activity.findViewById(R.id.select_wenzhen);
        select_wenzhen.setOnTouchListener(this);
        select_fenxaing =(LinearLayout) activity.findViewById(R.id.select_fenxaing);
        select_fenxaing.setOnTouchListener(this);
        select_tucao =(LinearLayout) activity.findViewById(R.id.select_tucao);
        select_tucao.setOnTouchListener(this);
        me_yueyue =(LinearLayout) activity.findViewById(R.id.me_yueyue);
        me_yueyue.setOnTouchListener(this);
        sezi_lay = (LinearLayout) activity.findViewById(R.id.sezi_lay);
        sezi_lay.setOnTouchListener(this);

        nicname_tv = (TextView) activity.findViewById(R.id.nicname_tv);
        head_img= (ImageView) activity.findViewById(R.id.head_img);
        zuijin_time_tv= (TextView) activity.findViewById(R.id.zuijin_time_tv);
        where_style= (TextView) activity.findViewById(R.id.where_style);
        where_city_tv= (TextView) activity.findViewById(R.id.where_city_tv);
        // Nicknames longer than six characters are shown as empty text: "abcdefg" (7) shows "",
        // while "abcdef" (6) is shown as is.
        if (nickName.length() > 6) {
            nicname_tv.setText("");
        } else {
            nicname_tv.setText(nickName);
        }
        Log.e("aaa", "(Lift_Main.java:178)"+  headImgs);
        // The image URL is a fixed host prefix plus headImgs; if loading fails, the headportrait
        // mipmap is shown instead.
        GlideApp.with(this.activity).load("http://www.app-host.example/"+headImgs).error(R.mipmap.headportrait).into(head_img);
    }

}
