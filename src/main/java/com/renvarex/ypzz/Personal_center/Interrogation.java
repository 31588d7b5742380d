/*
 * Shows the user's consultation records in a paged list that can be pulled at both ends. onCreate
 * binds the views, enables both pull modes and loads page 1 through getusersymptomlist with the
 * stored user id. Each successful reply with rows is added to recor2, and the list gets a new
 * adapter over a copy of every row loaded so far. Pulling up waits two seconds and loads the next
 * page, while pulling down only ends the refresh indicator. Tapping a row opens
 * SystemListAllmessage with the row's id and share data.
 */
package com.renvarex.ypzz.Personal_center;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.GetMessage.getIInquiry.getIInquirtMessage;
import com.renvarex.ypzz.Interface_Retrofit_this.Igetobject_all;
import com.renvarex.ypzz.Personal_center.InterrogationAdapter.InterrogationAdapter;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.SysApplication;
import com.renvarex.ypzz.utils.ToastMessage;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;

public class Interrogation extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2 {


    @InjectView(R.id.back_go)
    LinearLayout backGo;
    @InjectView(R.id.mingzi_title)
    TextView mingziTitle;
    @InjectView(R.id.pr_listview)
    PullToRefreshListView pr_listview;

    Gson gson;

    /**
     * pageIndex starts at 1 and only ever grows, by one per pull-up. pageSize, 10, is sent with
     * every request.
     */
    int pageIndex = 1;
    int pageSize = 10;

    /**
     * recor2 collects every row received. recor1 is replaced by each reply's list and then by a
     * copy of recor2, and that copy backs the adapter.
     */
    JsonArray recor1 = new JsonArray();
    JsonArray recor2 = new JsonArray();

    InterrogationAdapter interrogationAdapter;
    getIInquirtMessage iInquirtMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_interrogation);
        SysApplication.getInstance().addActivity(this);
        ButterKnife.inject(this);//绑定注解

        pr_listview.setOnRefreshListener(this);
        pr_listview.setMode(PullToRefreshBase.Mode.BOTH);


        iInquirtMessage = new getIInquirtMessage(this);
        mingziTitle.setText("问诊记录");


        gson = new Gson();
        iniTdATA(pageIndex);
        setItenOntens();
    }

    private void setItenOntens() {
        pr_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                TextView zhushu_tv = (TextView) view.findViewById(R.id.zhusu_tv);
                TextView yuanyin_tv = (TextView) view.findViewById(R.id.yuanyin_tv);
                // The record id and the share data come from tags the adapter sets on the row's
                // zhusu_tv and yuanyin_tv views, not from the position or id arguments. All four
                // share keys must be present, since each is read with getAsString.
                String uids = (String) zhushu_tv.getTag();
                JsonObject shareObj = (JsonObject) yuanyin_tv.getTag();
                Log_xutil.i("uids==>"+uids);
                Log_xutil.i("id==>"+l);
                String shareURL = shareObj.get("shareURL").getAsString();
                String shareTitle = shareObj.get("shareTitle").getAsString();
                String shareContent = shareObj.get("shareContent").getAsString();
                String shareImg = shareObj.get("shareImg").getAsString();
                Log_xutil.i("shareURL==>"+shareURL);
                Log_xutil.i("shareTitle==>"+shareTitle);
                Log_xutil.i("shareContent==>"+shareContent);
                Log_xutil.i("shareImg==>"+shareImg);

                Intent intent = new Intent(Interrogation.this, SystemListAllmessage.class);
                intent.putExtra("shareURL",shareURL);
                intent.putExtra("shareTitle",shareTitle);
                intent.putExtra("shareContent",shareContent);
                intent.putExtra("shareImg",shareImg );
                intent.putExtra("sid",uids);
                intent.putExtra("type",0);
                startActivity(intent);
            }
        });
    }

    //获取一页数据并追加到列表
    private void iniTdATA(int p) {
        Log_xutil.i("recordsx.size==><============");
        iInquirtMessage.getusersymptomlist(Fa_or_Qu.f_uId(this), p, pageSize, new Igetobject_all() {
            @Override
            public void getObjectall(JsonObject jsonObject) {
                Log_xutil.i("问诊记录==jsonObject==>" + jsonObject.toString());
                int code = jsonObject.get("code").getAsInt();
                String msg = jsonObject.get("msg").getAsString();
                if (code == 200) {
                    recor1 = jsonObject.getAsJsonArray("list");
                    // If code is 200 but the list is empty, the adapter is left as it is. Past the
                    // last page, a pull-up therefore adds no rows and shows no message.
                    if (recor1.size() != 0) {
                        // Example: page 1 returns 10 rows and page 2 returns 4, so recor2 holds 14
                        // rows and the new adapter gets a 14-row copy. The whole list is set again
                        // on every page rather than extended.
                        recor2.addAll(recor1);
                        recor1 = null;
                        recor1 = new JsonArray();
                        recor1.addAll(recor2);
                        interrogationAdapter = new InterrogationAdapter(Interrogation.this, recor1);
                        pr_listview.setAdapter(interrogationAdapter);
                    }
                } else {
                    // A non-200 reply shows the server's msg and leaves the rows already loaded in
                    // place.
                    ToastMessage.ToastMesages(Interrogation.this, msg);
                }
            }
        });
    }


    @Override
    @OnClick(R.id.back_go)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_go:
                finish();
                break;
        }
    }

    //实现下拉刷新
    @Override
    public void onPullDownToRefresh(final PullToRefreshBase refreshView) {

        // Waits 2000 ms and then ends the refresh. Nothing is reloaded and pageIndex does not
        // change.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pr_listview.onRefreshComplete();
            }
        }, 2000);
    }

    //实现上拉加载更多
    @Override
    public void onPullUpToRefresh(final PullToRefreshBase refreshView) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // pageIndex goes up before the request and does not go back down on an empty or
                // failed page, so the next pull asks for the page after that. onRefreshComplete
                // runs as soon as iniTdATA returns, not from its reply callback.
                pageIndex++;
                Log_xutil.i("up上上上上上上上上上上上上上上上上上上上上");
                iniTdATA(pageIndex);
                pr_listview.onRefreshComplete();
            }
        }, 2000);
    }
}
