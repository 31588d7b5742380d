/*
 * Shows a paged feed for the stored user in a pull-to-refresh list with a header row, and opens
 * messaging or inquiry screens from its buttons. onCreateView reads the user ID, builds the
 * request helper and the header, loads page 1, then attaches the listeners. Each successful
 * response is appended to everything loaded so far, and the whole set goes to a new adapter. A
 * pull-up loads the next page after a delay, while a pull-down only closes the indicator.
 */
package com.renvarex.ypzz.ZiXun_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.renvarex.ypzz.GetMessage.LoginMessage.getSendsms;
import com.renvarex.ypzz.Inquiry.Inquiry_IM;
import com.renvarex.ypzz.Interface_Retrofit_this.Igetobject_all;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.mainActivity.ThisMainAdapter;
import com.renvarex.ypzz.message.MessageActivity;
import com.renvarex.ypzz.utils.Lift_Main;
import com.renvarex.ypzz.utils.MyView.NoFragment;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;

public class Zixu_Fragment extends NoFragment implements PullToRefreshBase.OnRefreshListener2
        , View.OnClickListener, AbsListView.OnScrollListener {
    @InjectView(R.id.Img_haha)
    ImageView Img_haha;
    ThisMainAdapter mainAdapter;
    @InjectView(R.id.mengjiaode_anniu)
    ImageView mengjiaodeAnniu;
    @InjectView(R.id.message_main)
    LinearLayout messageMain;
    LinearLayout wenzhenImg;
    @InjectView(R.id.personal_center)
    LinearLayout personalCenter;

    @InjectView(R.id.prlv)
    PullToRefreshListView prlv;
    /**
     * The ListView inside prlv, set in setHeadView; getData's callback uses it to scroll after
     * later pages.
     */
    ListView lv;
    getSendsms getSendsms;
    Lift_Main lift_main;

    /**
     * page is one-based and counts the pages requested; size is sent with each request and also
     * locates where a new page starts.
     */
    int page = 1;
    int size = 8;
    /**
     * jsonB collects every item loaded so far; jsonA is rebuilt from it after each response and
     * becomes the adapter's data.
     */
    JsonArray jsonA = new JsonArray();
    JsonArray jsonB = new JsonArray();
    String nickName = "";
    String headImg = "";
    int userId = 0;
    Handler handler = new Handler();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_this_main, container, false);
        ButterKnife.inject(this, view);
        getIntents();
        //刷新数据
        getSendsms = new getSendsms(getContext());
        // setHeadView must come before getData because it assigns lv, which the response callback
        // uses.
        setHeadView();
        getData();

        prlv.setOnRefreshListener(this);
        prlv.setMode(PullToRefreshBase.Mode.BOTH);
        prlv.setOnScrollListener(this);
        mengjiaodeAnniu.setVisibility(View.VISIBLE);
        return view;
    }

    private void getData() {
        getSendsms.newsFeed(page, size, userId, new Igetobject_all() {
            @Override
            public void getObjectall(JsonObject jsonObject) {
                // A response that comes after the view is gone is dropped.
                if (prlv == null) {
                    return;
                }
                if (jsonObject.get("code").getAsInt() == 200) {
                    jsonA = jsonObject.getAsJsonArray("list");
                    // Appending to jsonB and then copying it into a fresh jsonA gives the adapter
                    // every row loaded so far, for example 16 after two full pages of 8.
                    jsonB.addAll(jsonA);
                    jsonA = null;
                    jsonA = new JsonArray();
                    jsonA.addAll(jsonB);
                    // A new adapter is set on every response instead of updating the old one;
                    // setSelection then moves the list to where the new page begins.
                    mainAdapter = new ThisMainAdapter(getCompatActivity(), getContext(), jsonA);
                    prlv.setAdapter(mainAdapter);
                    if (page > 1) {
                        // For page 3 this is 8 × 2 = 16, the number of rows from earlier pages,
                        // used as a ListView position that also counts header rows.
                        lv.setSelection(size * (page - 1));
                    }
                } else if (page > 1) {
                    // The page that failed is asked for again by the next pull-up.
                    page--;
                }
            }
        });
    }

    /**
     * 获取userId
     */
    private void getIntents() {
        // The stored ID is read as a string: an empty or null one leaves userId at 0, and a
        // non-numeric one makes parseInt throw.
        if (!TextUtils.isEmpty(Fa_or_Qu.f_uId(getCompatActivity()))) {
            userId = Integer.parseInt(Fa_or_Qu.f_uId(getCompatActivity()));
        }
        Log_xutil.i("mainhuoqunaime");
        nickName = Fa_or_Qu.f_uNickName(getCompatActivity());
        Log_xutil.i("nickname==>" + nickName);
        headImg = Fa_or_Qu.f_uHeadImg(getCompatActivity());
        Log_xutil.i("headImg==>" + headImg);
    }

    private void setHeadView() {
        //添加头
        View headview = LayoutInflater.from(getContext()).inflate(R.layout.this_item_top, prlv, false);
        wenzhenImg = (LinearLayout) headview.findViewById(R.id.wenzhen_img);
        wenzhenImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Inquiry_IM.class));
            }
        });
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        headview.setLayoutParams(layoutParams);
        lv = prlv.getRefreshableView();
        lv.addHeaderView(headview);
        // Img_haha is shown in place of the list while it has no adapter or an empty one.
        lv.setEmptyView(Img_haha);

    }

    /**
     * listview的一个滚动监听
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        //列表靠近顶部时隐藏按钮，向下滚动后再显示
        if (firstVisibleItem <= 1) {
            mengjiaodeAnniu.setVisibility(View.GONE);

        } else if (firstVisibleItem >= 2) {
            mengjiaodeAnniu.setVisibility(View.VISIBLE);

        }
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Nothing is reloaded here; the refresh indicator is closed after 2000 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log_xutil.i("onPullDownToRefresh===onPullDownToRefresh");
                prlv.onRefreshComplete();
            }
        }, 2000);
    }

    /**
     * 上拉刷新
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log_xutil.i("onPullUpToRefresh===onPullUpToRefresh");
                // page goes up before the request so the callback can scroll to the new page's
                // start; if the request fails, the callback lowers it again.
                page++;
                getData();
                // Runs right after the request is sent, so the indicator closes without waiting
                // for the response.
                prlv.onRefreshComplete();
            }
        }, 2000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A pull still waiting on its 2000 ms delay is dropped with the view.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.reset(this);
    }

    @OnClick({R.id.message_main, R.id.mengjiaode_anniu})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.message_main:
                startActivity(new Intent(getCompatActivity(), MessageActivity.class));
                break;
            case R.id.mengjiaode_anniu:
                startActivity(new Intent(getCompatActivity(), Inquiry_IM.class));
                break;
        }
    }


}
