/*
 * Shows a personal-center screen: the user's nickname and avatar, plus a set of tappable rows.
 * onCreateView inflates the layout, binds the views, reads the nickname and the profile-filled
 * flag from Fa_or_Qu, attaches this fragment as the touch listener and loads the avatar. onResume
 * and onHiddenChanged re-read stored values so edits made on other screens show up. onTouch gives
 * each row a pressed colour on ACTION_DOWN and acts on ACTION_UP, either opening an activity or
 * starting the Umeng share flow. The share flow runs fenxiang, then shareBoardlistener, then a
 * share whose outcome umShareListener logs.
 */
package com.renvarex.ypzz.My_activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renvarex.ypzz.GlideApp;
import com.renvarex.ypzz.Personal_center.Interrogation;
import com.renvarex.ypzz.Personal_center.Personal_centerx;
import com.renvarex.ypzz.Personal_center.Personal_headImg;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.Setting.FeedBack;
import com.renvarex.ypzz.Setting.Setting;
import com.renvarex.ypzz.Subscribe.Me_Subscribe;
import com.renvarex.ypzz.utils.CircleImg.CircleImageView;
import com.renvarex.ypzz.utils.MyView.NoFragment;
import com.renvarex.ypzz.utils.ToastMessage;
import com.renvarex.ypzz.utils.Xutils_Url;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class My_Fragment extends NoFragment implements View.OnTouchListener {
    @InjectView(R.id.mingzi_title)
    TextView mingziTitle;
    //头像
    @InjectView(R.id.head_img)
    CircleImageView head_img;
    @InjectView(R.id.nicname_tv)
    TextView nicname_tv;

    //待收货、代发货、已收货
    @InjectView(R.id.daishou_lay)
    LinearLayout daishou_lay;
    @InjectView(R.id.daifa_lay)
    LinearLayout daifa_lay;
    @InjectView(R.id.yishou_lay)
    LinearLayout yishou_lay;

    @InjectView(R.id.zuijin_time_tv)
    TextView zuijin_time_tv;
    @InjectView(R.id.zuijin_img)
    ImageView zuijinImg;
    @InjectView(R.id.where_style)
    TextView where_style;
    @InjectView(R.id.where_city_tv)
    TextView where_city_tv;
    @InjectView(R.id.yunshu_zt)
    LinearLayout yunshu_zt;
    @InjectView(R.id.gerenzl_lay)
    LinearLayout gerenzl_lay;

    @InjectView(R.id.select_wenzhen)
    LinearLayout select_wenzhen;
    @InjectView(R.id.select_fenxaing)
    LinearLayout select_fenxaing;
    @InjectView(R.id.select_tucao)
    LinearLayout select_tucao;
    @InjectView(R.id.select_yqfriends)
    LinearLayout select_yqfriends;
    //我的约约约
    @InjectView(R.id.me_yueyue)
    LinearLayout me_yueyue;
//---------设置
    @InjectView(R.id.sezi_lay)
    LinearLayout sezi_lay;


    //名字超过6个字时不显示
    String nickName="";
    /**
     * setImg reads the head-image path from Fa_or_Qu on every call rather than from this field.
     */
    String headImgs="";
    //标识是否填写过信息  0没填写 1填写了
    int isfis;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.main_lift_list, container, false);
        // Binding has to come first, because initSetOntuler and setImg below dereference the
        // injected fields.
        ButterKnife.inject(this,view);
        // These values are read again in onResume, as a profile screen may have changed them.
        nickName = Fa_or_Qu.f_uNickName(getActivity());
        headImgs = Fa_or_Qu.f_uHeadImg(getActivity());
        isfis=  Integer.parseInt(Fa_or_Qu.f_isUserInfo(getActivity()));
        initSetOntuler();
        setImg();
        return view;
    }

    /**
     * Makes this fragment the touch listener of 11 rows and refreshes the nickname text. It runs
     * from both onCreateView and onResume; setting the listener again only replaces it with the
     * same object. The zuijin, where and mingziTitle views get no listener.
     */
    private void initSetOntuler() {
        select_yqfriends.setOnTouchListener(this);
        daishou_lay.setOnTouchListener(this);
        daifa_lay.setOnTouchListener(this);
        yishou_lay.setOnTouchListener(this);
        yunshu_zt.setOnTouchListener(this);
        gerenzl_lay.setOnTouchListener(this);
        select_wenzhen.setOnTouchListener(this);
        select_fenxaing.setOnTouchListener(this);
        select_tucao.setOnTouchListener(this);
        me_yueyue.setOnTouchListener(this);
        sezi_lay.setOnTouchListener(this);
        // length counts UTF-16 units: a 7-character nickname gives 7 > 6 and the text is blanked,
        // while a 6-character one is shown.
        if (nickName.length()>6){
            nicname_tv.setText("");
        }else {
            nicname_tv.setText(nickName);
        }
    }
    @Override
    public void onResume() {
        // On first display this runs right after onCreateView, so the stored values are read
        // twice. headImgs is not refreshed here, but setImg reads the store directly.
        super.onResume();
        nickName = Fa_or_Qu.f_uNickName(getActivity());
        isfis = Integer.parseInt(Fa_or_Qu.f_isUserInfo(getActivity()));
        initSetOntuler();
        setImg();
    }

    //重新显示时 头像能跟新

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment toggled with show/hide gets no onResume, so only the avatar is reloaded when
        // it becomes visible; nickname and isfis keep their last values.
        if (!hidden){
           setImg();
        }
    }
    private void setImg() {
        // The URL is Xutils_Url.ceshi_wud joined directly with the stored image path; if loading
        // fails, Glide shows the headportrait mipmap instead.
        GlideApp.with(getContext()).load(Xutils_Url.ceshi_wud+Fa_or_Qu.f_uHeadImg(getActivity())).error(R.mipmap.headportrait).into(head_img);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super so the views are released only once the view hierarchy is being torn
        // down.
        ButterKnife.reset(this);
    }


    /**
     * Returning true consumes every event, which is what lets the matching ACTION_UP reach this
     * listener, restore the white background and open the row's screen.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A cancelled gesture (the page scrolls instead) only restores the row's white background.
        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            v.setBackgroundColor(Color.parseColor("#ffffff"));
            return true;
        }
        // Dispatches on the touched row. Each case turns the row light grey (#f9f9f9) on
        // ACTION_DOWN and white on ACTION_UP, and the inner switch ignores other actions such as
        // ACTION_MOVE. Because the method returns true for every event, an id not listed here is
        // still consumed.
        switch (v.getId()) {
            // The three order rows and the transport-status row only show a toast on press and
            // open no screen on release.
            case R.id.daishou_lay:
                switch (event.getAction()){
                    case MotionEvent.ACTION_UP://抬起
                        daishou_lay.setBackgroundColor(Color.parseColor("#ffffff"));
                        break;
                    case  MotionEvent.ACTION_DOWN://按下去
                        daishou_lay.setBackgroundColor(Color.parseColor("#f9f9f9"));
                        ToastMessage.ToastMesages(getContext(),"待收货");
                        break;
                }
                break;
            case R.id.daifa_lay:
                switch (event.getAction()){
                    case MotionEvent.ACTION_UP://抬起
                        daifa_lay.setBackgroundColor(Color.parseColor("#ffffff"));
                        break;
                    case  MotionEvent.ACTION_DOWN://按下去
                        daifa_lay.setBackgroundColor(Color.parseColor("#f9f9f9"));
                        ToastMessage.ToastMesages(getContext(),"代发货");
                        break;
                }
                break;
            case R.id.yishou_lay:
                switch (event.getAction()){
                    case MotionEvent.ACTION_UP://抬起
                        yishou_lay.setBackgroundColor(Color.parseColor("#ffffff"));
                        break;
                    case  MotionEvent.ACTION_DOWN://按下去
                        yishou_lay.setBackgroundColor(Color.parseColor("#f9f9f9"));
                        ToastMessage.ToastMesages(getContext(),"已收货");
                        break;
                }
                break;
            case R.id.yunshu_zt:
                switch (event.getAction()){
                    case MotionEvent.ACTION_UP://抬起
                        yunshu_zt.setBackgroundColor(Color.parseColor("#ffffff"));
                        break;
                    case  MotionEvent.ACTION_DOWN://按下去
                        yunshu_zt.setBackgroundColor(Color.parseColor("#f9f9f9"));
                        ToastMessage.ToastMesages(getContext(),"运输状态");
                        break;
                }
                break;
            case R.id.gerenzl_lay:
                switch (event.getAction()){
                    case MotionEvent.ACTION_UP://抬起
                        gerenzl_lay.setBackgroundColor(Color.parseColor("#ffffff"));
                        // With isfis 1 the existing profile screen opens, with 0 the head-image
                        // setup screen opens, and any other value just restores the colour.
                        if (isfis==1){
                            startActivity(new Intent(getContext(),Personal_centerx.class));
                        }else if (isfis==0){
                            startActivity(new Intent(getContext(),Personal_headImg.class));
                        }
                        break;
                    case  MotionEvent.ACTION_DOWN://按下去
                        gerenzl_lay.setBackgroundColor(Color.parseColor("#f9f9f9"));
                        break;
                }
                break;
            case R.id.select_wenzhen:
                switch (event.getAction()){
                    case MotionEvent.ACTION_UP://抬起
                        select_wenzhen.setBackgroundColor(Color.parseColor("#ffffff"));
                        startActivity(new Intent(getContext(),Interrogation.class));
                        //跳转到问诊页
                        break;
                    case  MotionEvent.ACTION_DOWN://按下去
                        select_wenzhen.setBackgroundColor(Color.parseColor("#f9f9f9"));
                        break;
                }
                break;
            case R.id.select_fenxaing:
                switch (event.getAction()){
                    case MotionEvent.ACTION_UP://抬起
                        select_fenxaing.setBackgroundColor(Color.parseColor("#ffffff"));
                            //首先申请写存储卡权限

                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(getCompatActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                            } else {
                                //进行fenxiang
                                fenxiang();
                            }
                        break;
                    case  MotionEvent.ACTION_DOWN://按下去
                        select_fenxaing.setBackgroundColor(Color.parseColor("#f9f9f9"));
                        break;
                }
                break;
            case R.id.select_tucao:
                switch (event.getAction()){
                    case MotionEvent.ACTION_UP://抬起
                        select_tucao.setBackgroundColor(Color.parseColor("#ffffff"));
                        // Feedback opens on release, like the other rows' screens.
                        startActivity(new Intent(getContext(),FeedBack.class));
                        break;
                    case  MotionEvent.ACTION_DOWN://按下去
                        select_tucao.setBackgroundColor(Color.parseColor("#f9f9f9"));
                        break;
                }
                break;

            // This row only gets the press colour change and starts nothing on release.
            case R.id.select_yqfriends:
                switch (event.getAction()){
                    case MotionEvent.ACTION_UP://抬起
                        select_yqfriends.setBackgroundColor(Color.parseColor("#ffffff"));
                        break;
                    case  MotionEvent.ACTION_DOWN://按下去
                        select_yqfriends.setBackgroundColor(Color.parseColor("#f9f9f9"));
                        break;
                }
                break;
            case R.id.me_yueyue:
                switch (event.getAction()){
                    case MotionEvent.ACTION_UP://抬起
                        me_yueyue.setBackgroundColor(Color.parseColor("#ffffff"));
                        startActivity(new Intent(getContext(),Me_Subscribe.class));
                        //跳转到 我的约约约的界面
                        break;
                    case  MotionEvent.ACTION_DOWN://按下去
                        me_yueyue.setBackgroundColor(Color.parseColor("#f9f9f9"));
                        break;
                }
                break;
            case R.id.sezi_lay:
                switch (event.getAction()){
                    case MotionEvent.ACTION_UP://抬起
                        sezi_lay.setBackgroundColor(Color.parseColor("#ffffff"));
                        startActivity(new Intent(getContext(), Setting.class));
                        //跳转到设置页面
                        break;
                    case  MotionEvent.ACTION_DOWN://按下去
                        sezi_lay.setBackgroundColor(Color.parseColor("#f9f9f9"));
                        break;
                }
                break;
        }
        // Consuming ACTION_DOWN is what makes the framework deliver the later ACTION_UP or
        // ACTION_CANCEL to this listener.
        return true;
    }
    public void fenxiang() {
        // Opens the Umeng share board limited to five platforms. Choosing one calls
        // shareBoardlistener, which performs the actual share; opening the board itself sends
        // nothing.
        new ShareAction(getActivity())
                .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE,SHARE_MEDIA.SINA)
                .setShareboardclickCallback(shareBoardlistener).open();
        Log_xutil.i("点击==》");
        }

    /**
     * Field initialisers run when the fragment is constructed, so this listener and
     * umShareListener both exist before any tap can reach fenxiang. A null platform is only
     * logged. Otherwise the listener builds a web link from Xutils_Url.xiazaiURl with a title, the
     * launcher icon as thumbnail and the jianjie string as description, and shares it to the
     * chosen platform.
     */
    ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            if (share_media == null) {
                Log_xutil.i("空空如也");
            } else {
                UMWeb web = new UMWeb(Xutils_Url.xiazaiURl);
                web.setTitle("示例健康");
                web.setThumb(new UMImage(My_Fragment.this.getActivity(), R.mipmap.icon_launch));
                web.setDescription(My_Fragment.this.getActivity().getString(R.string.jianjie));
                new ShareAction(My_Fragment.this.getActivity()).setPlatform(share_media).withMedia(web).setCallback(umShareListener).share();
            }
        }
    };

    /**
     * Each callback only writes a log line; nothing is shown to the user on success, error or
     * cancel.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log_xutil.i("UMShareListener==>onStart");
        }
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log_xutil.i("UMShareListener==>onResult==>" + share_media.toString() + "     ");
        }
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log_xutil.i("UMShareListener==>onError" + "      throwable==>" + throwable.toString() + "      " + throwable.getMessage());
        }
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log_xutil.i("UMShareListener==>onCancel");
        }
    };

}
