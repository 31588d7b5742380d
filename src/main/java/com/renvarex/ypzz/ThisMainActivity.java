/*
 * Runs the main feed screen. onCreate injects views, reads the stored user id, name and avatar,
 * adds a header row and asks for page 1. Pulling up waits 2 s, advances page and fetches more
 * rows, which getData appends to everything loaded so far. Pulling down only ends the refresh
 * animation. Clicks open the message or inquiry screens, or toggle a left SlidingMenu. onRestart
 * shows a one-time dialog when a stored counter reaches 3.
 */
package com.renvarex.ypzz;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.renvarex.ypzz.GetMessage.LoginMessage.getSendsms;
import com.renvarex.ypzz.Inquiry.Inquiry_IM;
import com.renvarex.ypzz.Interface_Retrofit_this.Igetobject_all;
import com.renvarex.ypzz.Setting.FeedBack;
import com.renvarex.ypzz.mainActivity.ThisMainAdapter;
import com.renvarex.ypzz.message.MessageActivity;
import com.renvarex.ypzz.utils.Lift_Main;
import com.renvarex.ypzz.utils.SysApplication;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;
import com.umeng.socialize.UMShareAPI;

public class ThisMainActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2, View.OnClickListener, AbsListView.OnScrollListener {

    @InjectView(R.id.message_main)
    LinearLayout messageMain;
    @InjectView(R.id.prlv)
    PullToRefreshListView prlv;
    ThisMainAdapter mainAdapter;
    @InjectView(R.id.Img_haha)
    ImageView Img_haha;
    /**
     * Sits in the list header, not in the activity layout, so it is found by hand in setHeadView.
     */
    LinearLayout wenzhenImg;
    @InjectView(R.id.mengjiaode_anniu)
    ImageView mengjiaode_anniu;

    /**
     * The inner ListView of prlv; header and empty view are attached to it.
     */
    ListView lv;

    /**
     * page counts from 1 and size is rows per request, so page 3 covers rows 17 to 24.
     */
    int page = 1;
    int size = 8;

    /**
     * jsonB accumulates every page; jsonA is the copy handed to the adapter.
     */
    JsonArray jsonA = new JsonArray();
    JsonArray jsonB = new JsonArray();

    String nickName = "";
    String headImg = "";

    Dialog dialog;
    getSendsms getSendsms;
    Lift_Main lift_main;
    SlidingMenu menu;
    /**
     * Stays 0 until getIntents parses the stored id.
     */
    int userId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_this_main);
        // Must run before setHeadView and the listener setup below, which use the injected prlv,
        // Img_haha and mengjiaode_anniu.
        ButterKnife.inject(this);
        SysApplication.getInstance().addActivity(this);
        // Has to precede getData, which sends userId with the request.
        getIntents();
        getSendsms = new getSendsms(this);
        setHeadView();
        getData();

        prlv.setOnRefreshListener(this);
        // BOTH enables pull-down and pull-up, so both callbacks below can fire.
        prlv.setMode(PullToRefreshBase.Mode.BOTH);
        prlv.setOnScrollListener(this);
        // onScroll hides this button again while the top rows are visible.
        mengjiaode_anniu.setVisibility(View.VISIBLE);
    }

    private void setHeadView() {
        // Inflated with prlv only for layout parameters and not attached; the ListView needs
        // AbsListView.LayoutParams, which are set just below.
        View headview = LayoutInflater.from(this).inflate(R.layout.this_item_top, prlv, false);
        wenzhenImg = (LinearLayout) headview.findViewById(R.id.wenzhen_img);
        wenzhenImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ThisMainActivity.this, Inquiry_IM.class));
            }
        });
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        headview.setLayoutParams(layoutParams);
        lv = prlv.getRefreshableView();
        lv.addHeaderView(headview);
        // Img_haha shows in place of the list while the adapter has no rows.
        lv.setEmptyView(Img_haha);

    }

    /**
     * Rows from every page loaded so far pile up in jsonB, and each reply rebuilds the adapter
     * from a fresh copy of all of them. On any code other than 200 the list is left as it is, and
     * a page past the first is stepped back so the next pull-up asks for it again.
     */
    private void getData() {
        getSendsms.newsFeed(page, size, userId, new Igetobject_all() {
            @Override
            public void getObjectall(JsonObject jsonObject) {
                if (jsonObject.get("code").getAsInt() == 200) {
                    jsonA = jsonObject.getAsJsonArray("list");
                    jsonB.addAll(jsonA);
                    jsonA = null;
                    jsonA = new JsonArray();
                    jsonA.addAll(jsonB);
                    // A new adapter is built on every reply with all rows so far, instead of
                    // adding to the old one.
                    mainAdapter = new ThisMainAdapter(ThisMainActivity.this, ThisMainActivity.this, jsonA);
                    prlv.setAdapter(mainAdapter);
                    if (page > 1) {
                        // Scrolls to the count of rows loaded before this page. Page 3 with size 8
                        // gives position 16.
                        lv.setSelection(size * (page - 1));
                    }
                } else if (page > 1) {
                    page--;
                }
            }
        });

    }

    @OnClick({R.id.message_main, R.id.mengjiaode_anniu, R.id.personal_center})
    @Override
    public void onClick(View v) {
        // Stays null for personal_center, which opens the side menu instead of an activity.
        Intent intent = null;
        switch (v.getId()) {
            // Name and avatar are read again on each tap so the menu shows current values. The
            // SlidingMenu is built and attached on the first tap only.
            case R.id.personal_center:
                nickName = Fa_or_Qu.f_uNickName(this);
                headImg = Fa_or_Qu.f_uHeadImg(this);
                Log.e("aaa", "(MainActivity.java:144)" + nickName + "===" + headImg);
                if (menu == null) {
                    menu = new SlidingMenu(this);
                    menu.setMode(SlidingMenu.LEFT);
                    menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
                    menu.setShadowWidthRes(R.dimen.shadow_width);
                    menu.setShadowDrawable(R.color.xda);
                    menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
                    menu.setFadeDegree(0.45f);
                    menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
                    menu.setMenu(R.layout.main_lift_list);
                }
                // Opens the menu if closed, closes it if open.
                menu.toggle();
                // Rebuilt on each tap with the freshly read name and avatar and the shared menu.
                lift_main = new Lift_Main(this, nickName, headImg, menu);
                break;
            case R.id.message_main:
                intent = new Intent(this, MessageActivity.class);
                startActivity(intent);
                break;
            case R.id.mengjiaode_anniu:
                intent = new Intent(this, Inquiry_IM.class);
                startActivity(intent);
                break;
        }

    }

    private void getIntents() {
        // Integer.parseInt throws NumberFormatException if the stored id is not a whole number.
        userId = Integer.parseInt(Fa_or_Qu.f_uId(this));
        Log_xutil.i("mainhuoqunaime");
        nickName = Fa_or_Qu.f_uNickName(this);
        Log_xutil.i("nickname==>" + nickName);
        headImg = Fa_or_Qu.f_uHeadImg(this);
        Log_xutil.i("headImg==>" + headImg);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // After 2 s this only ends the refresh animation; no data is reloaded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log_xutil.i("onPullDownToRefresh===onPullDownToRefresh");
                prlv.onRefreshComplete();
            }
        }, 2000);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log_xutil.i("onPullUpToRefresh===onPullUpToRefresh");
                // The page is advanced before the request; getData steps it back if the reply code
                // is not 200.
                page++;
                getData();
                // Runs as soon as getData returns, without waiting for its callback.
                prlv.onRefreshComplete();
            }
        }, 2000);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Also forwards every result to UMShareAPI, so its share callbacks receive it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Stored counter: only a value of exactly 3 shows the dialog, then it is saved as 4, so
        // later restarts skip it.
        int gameId = Fa_or_Qu.getGameId(this);
        if (gameId == 3) {
            showGuli();
            gameId += 1;
            Fa_or_Qu.setGameId(this, gameId);

        }
    }
    private void showGuli() {
        View fenxiang = getLayoutInflater().inflate(R.layout.coustor_window, null, false);
        dialog = new Dialog(this, R.style.NobackDialog);
        // Outside taps do not close the dialog; only the two buttons below dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        // Must be requested before show, because a window feature cannot be requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.getWindow().setContentView(fenxiang);
        LinearLayout tucao_lay = (LinearLayout) fenxiang.findViewById(R.id.tucao_lay);
        tucao_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ThisMainActivity.this, FeedBack.class));
                dialog.dismiss();
            }
        });
        // This button only closes the dialog.
        LinearLayout wushi_lay = (LinearLayout) fenxiang.findViewById(R.id.wushi_lay);
        wushi_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        Log_xutil.i("onScrollStateChanged==>scrollState=>" + scrollState);
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Positions 0 and 1 hide the floating button; from position 2 on it is shown.
        if (firstVisibleItem <= 1) {
            mengjiaode_anniu.setVisibility(View.GONE);
        } else if (firstVisibleItem >= 2) {
            mengjiaode_anniu.setVisibility(View.VISIBLE);
        }

        Log_xutil.i("onScroll==>firstVisibleItem=>" + firstVisibleItem + "     visibleItemCount==>" + visibleItemCount + "         totalItemCount==>" + totalItemCount);


    }

}
