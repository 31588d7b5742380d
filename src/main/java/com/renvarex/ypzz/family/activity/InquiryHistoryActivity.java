/*
 * Lists a family member's inquiry records page by page in a pull-to-refresh list and lets the
 * viewer mark them as read. initData asks FamilyConnect for one page and appends the items to
 * mlist, the list the adapter displays, so callers clear mlist first when they want a fresh list.
 * Pulling down reloads page 1 after one second, and pulling up loads the next page. Tapping an
 * item marks that record read, and the one-key action marks all records read and then reloads as
 * many items as were shown.
 */
package com.renvarex.ypzz.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.family.bean.PersonInquiryBean;
import com.renvarex.ypzz.family.famlyAdapter.PersonInquiryAdapter;
import com.renvarex.ypzz.family.net.FamilyConnect;
import com.renvarex.ypzz.family.net.ReturnAll;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class InquiryHistoryActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {

    @InjectView(R.id.tv_inquiryhistory_onekey)
    TextView tvInquiryhistoryOnekey;
    @InjectView(R.id.mlv_inquiryhistory)
    PullToRefreshListView mlvInquiryhistory;
    private String userId;
    private PersonInquiryAdapter mAdapter;
    private PersonInquiryBean otherInquiryBean;
    private FamilyConnect familyConnect;

    private String familyMemberId;
    private String fromFamilyMemberId;

    /**
     * The adapter displays this same list, so every change to it is followed by
     * notifyDataSetChanged.
     */
    ArrayList<PersonInquiryBean.ListBean> mlist = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_inquiry_history);
        ButterKnife.inject(this);
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        familyMemberId = intent.getStringExtra("familyMemberId");
        fromFamilyMemberId = intent.getStringExtra("fromFamilyMemberId");
        Log.e("aaa", "(InquiryHistoryActivity.java:57)" + userId + "-====" + familyMemberId);
        familyConnect = new FamilyConnect(this);
        mAdapter = new PersonInquiryAdapter(this, mlist);
        mlvInquiryhistory.setOnRefreshListener(this);

        mlvInquiryhistory.setAdapter(mAdapter);
        mlvInquiryhistory.setMode(PullToRefreshBase.Mode.BOTH);
        mlvInquiryhistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // The pull-to-refresh list puts a header row before the data, so positions are
                // offset by one; tapping the first record gives position 1, which is mlist index
                // 0.
                clikIsRead(position - 1);
            }
        });

        initData("1", "10");

    }

    //点击标记问诊记录为已读
    private void clikIsRead(final int position) {
        // The record id is sent as text. On code 200 only that item's new flag is cleared locally
        // and nothing is reloaded.
        familyConnect.doClickToRead(familyMemberId, "" + mlist.get(position).getId(), fromFamilyMemberId, new ReturnAll() {
            @Override
            public void getMessage(Object result) {
                Log.e("aaa", "(InquiryHistoryActivity.java:66)" + result.toString());
                try {
                    // The reply is parsed as JSON text; a parse error is only printed and the item
                    // stays unchanged.
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.getInt("code") == 200) {
                        mlist.get(position).setIsNewSymptom(false);
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取数据
    private void initData(String page, String pagesize) {
        // The callback casts the result to PersonInquiryBean, so the connector has to deliver that
        // type for this request.
        familyConnect.getOtherNewsList(userId, familyMemberId, page, "" + pagesize, new ReturnAll() {
            @Override
            public void getMessage(Object result) {
                Log.e("aaa", "(InquiryHistoryActivity.java:52)" + result.toString());
                otherInquiryBean = (PersonInquiryBean) result;
                // A null list ends paging with a toast. Items are appended, never replaced, so a
                // reload has to clear mlist first, as the refresh and one-key paths do.
                if (otherInquiryBean.getList() == null) {
                    Toast.makeText(InquiryHistoryActivity.this, "没有更多问诊记录", Toast.LENGTH_SHORT).show();
                } else {
                    mlist.addAll(otherInquiryBean.getList());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_inquiryhistory_onekey})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_inquiryhistory_onekey:
                onKeyRead();
                break;
        }
    }

    //一键已读
    private void onKeyRead() {
        familyConnect.doOneKeyRead(familyMemberId, fromFamilyMemberId, new ReturnAll() {
            @Override
            public void getMessage(Object result) {
                Log.e("aaa", "(InquiryHistoryActivity.java:120)" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.getInt("code") == 200) {
                        Toast.makeText(InquiryHistoryActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        // Reloading with a page size equal to the shown count keeps the list the
                        // same length: after two pages of 10, size 20 fetches page 1 of 20.
                        // Because page stays 2, the next pull-up asks for page 3 of size 10, which
                        // is items 21 to 30.
                        int size = mlist.size();
                        mlist.clear();
                        initData("1", "" + size);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The last page requested by pull-up; pull-down sets it back to 1.
     */
    private int page = 1;

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        page = 1;
        // The reload runs one second later on a Handler bound to the calling thread.
        // onRefreshComplete runs right after initData returns.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                mlist.clear();
                initData("1", "10");
                mlvInquiryhistory.onRefreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // page is raised before the delay, so the first pull-up after the initial load requests
        // page 2.
        page++;
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                initData(page + "", "10");
                mlvInquiryhistory.onRefreshComplete();
            }
        }, 1000);
    }
}
