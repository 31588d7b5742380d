/*
 * Shows one hospital's details and a paged list of its doctors. onCreate reads the hospital bean
 * from the "hospital" extra, builds the tag row and description in setM, and requests page 1
 * through initData. Each response is appended to listData, which the RecyclerView adapter reads
 * directly. Pull-down clears the list and restarts at page 1, pull-up requests the next page, and
 * tapping a row's booking view opens DoctorActivity with the hospital and that doctor as extras.
 */
package com.renvarex.ypzz.GoHospital;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.GoHospital.bean.DoctorBean;
import com.renvarex.ypzz.GoHospital.bean.HospitalBean;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.MyView.ExpandableTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GoHospital extends BaseActivity {

    /**
     * Shared by reference with GoHospitalAdapter, so each change here must be followed by
     * notifyDataSetChanged on the adapter before the rows reflect it.
     */
    List<DoctorBean.ListBean.MessageBean> listData = new ArrayList<>();
    GoHospitalAdapter adapter;
    ExpandableTextView expaTextView;
    RecyclerView hospitalRecyview;
    LinearLayout title_lay;
    @InjectView(R.id.ptrscroll)
    PullToRefreshScrollView ptrscroll;
    @InjectView(R.id.hospital_img)
    ImageView hospitalImg;
    LinearLayoutManager linearLayoutManager;
    private HospitalBean.ListBean.MessageBean messageBean;
    /**
     * Number of the last page requested, starting at 1, as initData(1) in onCreate and the reset
     * on pull-down show.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_go_hospital);
        ButterKnife.inject(this);
        // ptrscroll is only set by ButterKnife.inject above, so this setup must stay after it.
        // BOTH enables refresh from the top and loading more from the bottom.
        ptrscroll.setMode(PullToRefreshBase.Mode.BOTH);
        // Pull-down reloads the doctors from page 1; pull-up loads the next page.
        ptrscroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Clearing before the request keeps page 1 from being appended after the old rows,
                // and the adapter is notified at once so it never indexes past the emptied list.
                listData.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                initData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page++;
                initData(page);
            }
        });
        hospitalRecyview = (RecyclerView) findViewById(R.id.hospital_recyview);
        expaTextView = (ExpandableTextView) findViewById(R.id.expaTextView);
        title_lay = (LinearLayout) findViewById(R.id.title_lay);
        // setM and initData read messageBean without a null check, so the intent must carry the
        // "hospital" extra.
        messageBean = (HospitalBean.ListBean.MessageBean) getIntent()
                .getSerializableExtra("hospital");
        adapter = new GoHospitalAdapter(this, listData);
        hospitalRecyview.setAdapter(adapter);
        // initData must run after the adapter is created above, because its success callback
        // notifies that adapter.
        initData(1);
        setM();
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        hospitalRecyview.setLayoutManager(linearLayoutManager);
        adapter.setOnItemYuYue(new GoHospitalAdapter.onYUyue() {
            @Override
            public void onItemYuYue(View view, int postion) {
                Intent intent = new Intent(GoHospital.this, DoctorActivity.class);
                intent.putExtra("hospital", messageBean);
                // postion indexes listData, which matches the adapter's rows because both use the
                // same list.
                intent.putExtra("doctor", listData.get(postion));
                startActivity(intent);
            }
        });
    }

    /**
     * Adds one label per flag equal to 1, in the fixed order shown, and gives the labels ids 0, 1,
     * 2 in the order added. For example, with only the first and third flags set, two labels are
     * added with ids 0 and 1.
     */
    private void setM() {
        List<String> da = new ArrayList<>();
        if (messageBean.getHIsSj() == 1) {
            da.add("三甲");
        }
        if (messageBean.getHIsZh() == 1) {
            da.add("综合");
        }
        if (messageBean.getHIsYb() == 1) {
            da.add("医保");
        }
        for (int i = 0; i < da.size(); i++) {
            // Inflated with no parent, so the layout attributes on the item's root are not applied
            // until addView attaches it to title_lay.
            View view = LayoutInflater.from(this).inflate(R.layout.add_itemview, null);
            TextView tv = (TextView) view.findViewById(R.id.item_tv);
            tv.setId(i);
            tv.setTag(da.get(i));
            tv.setText(da.get(i));
            title_lay.addView(view);
        }
        expaTextView.setText(messageBean.getHResume());
    }

    /**
     * The page parameter shadows the field, and callers pass the field's value. The call requests
     * 10 doctors for that page, using the hospital id as a string and a fixed department name.
     */
    private void initData(int page) {
        MyUtils.getInstence().
                doDoctoreList(messageBean.getId() + "", "神经内科", page, 10).
                subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Consumer<DoctorBean>() {
            @Override
            public void accept(DoctorBean DoctorBean) throws Exception {
                Log.e("aaa", "(" + "GoHospital" + ".java:" + "104" + ")" + DoctorBean.toString());
                // Results are appended rather than replaced, so pages accumulate in listData until
                // a pull-down clears it.
                listData.addAll(DoctorBean.getList().getMessage());
                adapter.notifyDataSetChanged();
                ptrscroll.onRefreshComplete();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The refresh indicator is ended on failure as well as on success, so it does not
                // stay shown, and the list is left unchanged.
                ptrscroll.onRefreshComplete();
            }
        });
    }

    @OnClick({R.id.back, R.id.hospital_adress})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.hospital_adress:
                break;
        }
    }
}
