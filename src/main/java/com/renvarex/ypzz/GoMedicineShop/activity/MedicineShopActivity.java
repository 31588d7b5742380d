/*
 * Shows one shop's products: a banner of the shop's images on top and a paged grid of its goods
 * below, loaded ten per request. The shop arrives in the "medicine" intent extra and is read once
 * in onCreate. initData rebuilds the banner from the shop's comma-separated image list, asks
 * MyUtils for one page of goods and appends the result to medlist, which the adapter reads.
 * Pull-down clears medlist and reloads page 1, while pull-up advances page and appends the next
 * one, so page and medlist must move together. Tapping a cell opens MedicineActivity for that
 * item, and the adapter's add-to-cart callback posts a quantity of one.
 */
package com.renvarex.ypzz.GoMedicineShop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.Demo_Map.ToastUtil;
import com.renvarex.ypzz.GoHospital.MyUtils;
import com.renvarex.ypzz.GoHospital.view.MyGridView;
import com.renvarex.ypzz.GoMedicineShop.adapter.MedicineAdapter;
import com.renvarex.ypzz.GoMedicineShop.bean.MedicineBean;
import com.renvarex.ypzz.GoMedicineShop.bean.MedicineShopBean;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 药店商品列表页
 */

public class MedicineShopActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {


    @InjectView(R.id.cb_allmedicineshop)
    ConvenientBanner cbAllmedicineshop;
    /**
     * Banner image paths, rebuilt on each initData call; onPageSelected also reads its size for
     * the total shown in tvZhishi.
     */
    private ArrayList<String> mlist= new ArrayList<>();

    private MedicineShopBean.ListBean medicineShop;

    @InjectView(R.id.mgv_medicine)
    MyGridView mgvMedicine;
    private MedicineAdapter medicineAdapter;
    /**
     * Grid positions from the item-click and add-to-cart handlers index straight into this list,
     * so it must stay in the same order as what the adapter shows.
     */
    private ArrayList<MedicineBean.ListBean.MessageBean> medlist= new ArrayList<>();
    @InjectView(R.id.tv_zhishi)
    TextView tvZhishi;
    @InjectView(R.id.ptrs)
    PullToRefreshScrollView ptrs;

    // 首次加载的是第1页
    private int page = 1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicine_shop);
        ButterKnife.inject(this);
        getSupportActionBar().hide();



        // BOTH turns on pull-down and pull-up, which the listener set next routes to
        // onPullDownToRefresh and onPullUpToRefresh.
        ptrs.setMode(PullToRefreshBase.Mode.BOTH);
        ptrs.setOnRefreshListener(this);


        // The adapter is given medlist here; later loads change that list and call
        // notifyDataSetChanged rather than handing the adapter new data.
        medicineAdapter= new MedicineAdapter(medlist,this);
        mgvMedicine.setAdapter(medicineAdapter);
        medicineShop = (MedicineShopBean.ListBean) getIntent().getSerializableExtra("medicine");
        // medicineShop must be non-null here: without the extra, this toString call throws before
        // any data is loaded.
        Log.e("aaa", "(MedicineShopActivity.java:72)" + medicineShop.toString());




        medicineAdapter.setAddShopCarClick(new MedicineAdapter.AddShopCarClick() {
            @Override
            public void addShopCar(int position) {

                // Sends the user id, the item id and quantity "1", then shows the reply's msg
                // field as a toast. The reply is observed on the main thread so the toast can be
                // shown from the callback.
                MyUtils.getInstence().doAddShopCar(Fa_or_Qu.f_uId(MedicineShopActivity.this),medlist.get(position).getId()+"","1").subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io()).subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        Log.e("aaa", "(MedicineShopActivity.java:82)" + jsonObject.get("msg").toString());

                        Toast.makeText(MedicineShopActivity.this,jsonObject.get("msg").getAsString(),Toast.LENGTH_SHORT).show();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("aaa", "(MedicineShopActivity.java:82)" + throwable.getMessage());
                        ToastUtil.showShortToast(MedicineShopActivity.this,throwable.getMessage());

                    }
                });

            }
        });




        // Loads page 1, matching the starting value of page.
        initData(1);

        mgvMedicine.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            private Intent intent;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The item object is passed under the same "medicine" key that this activity reads
                // its own shop from.
                intent = new Intent(MedicineShopActivity.this,MedicineActivity.class);
                intent.putExtra("medicine",medlist.get(position));
                startActivity(intent);

            }
        });

    }

    private void initData(final int pageNumber) {
        // Example: a pImg of "a.jpg,b.jpg" gives two banner pages and tvZhishi starts at "1/2". An
        // empty pImg still splits into one empty entry, which UpdateUI shows as the placeholder
        // image.
        String[] url = medicineShop.getPImg().split(",");
        tvZhishi.setText("1/"+url.length);
        mlist.clear();
        for (String u: url) {
            mlist.add(u);
        }
        //轮播图
        setConvenientBanner(mlist);

        // Requests page pageNumber of this shop's goods with a page size of 10. Results arrive on
        // the main thread, where medlist and the adapter may be touched.
        MyUtils.getInstence().doMedcineList(medicineShop.getId()+"",pageNumber,10).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Consumer<MedicineBean>() {
            @Override
            public void accept(MedicineBean medicineBean) throws Exception {
                Log.e("aaa", "(MedicineShopActivity.java:85)" + medicineBean.toString());
                // This appends rather than replaces: the pull-down path clears medlist before
                // calling initData, while the pull-up path keeps the earlier pages.
                medlist.addAll(medicineBean.getList().getMessage());
                medicineAdapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            // A failed request leaves the list as it was and shows the error; the failed page is
            // asked for again on the next pull-up.
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The rollback is skipped when a newer request has already moved page on, so a
                // late failure of an older page leaves the current page number alone.
                if (pageNumber == page) page--;
                ToastUtil.showShortToast(MedicineShopActivity.this,throwable.getMessage());
            }
        });

    }

    /**
     * Builds one banner page: createView makes a stretched ImageView, and UpdateUI fills it with
     * the image path for the page's position.
     */
    class NetWorkImageHolderView implements Holder<String> {

        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Null or empty paths get the bundled placeholder without a network load. Other paths
            // are appended to a fixed base address and loaded with Glide.
            if (data!=null&&!"".equals(data)){

                Glide.with(MedicineShopActivity.this).load("http://www.pharmacy.example/"+data).into(imageView);
            }else {
                imageView.setImageResource(R.mipmap.list_pharmacy_img);
            }
        }
    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }



    /**
     * Replaces the banner pages with images, hides the page dots and turns pages every 2000 ms.
     * onPageSelected keeps tvZhishi in "n/total" form; for example, position 0 of 3 gives "1/3".
     */
    private void setConvenientBanner(List<String> images) {
        cbAllmedicineshop.setPages(
                new CBViewHolderCreator<NetWorkImageHolderView>() {
                    @Override
                    public NetWorkImageHolderView createHolder() {
                        return new NetWorkImageHolderView();
                    }
                }, images)
                .setPointViewVisible(false)
                .startTurning(2000)
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        //当前轮播图position
                        tvZhishi.setText((position+1)+"/"+mlist.size());

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });




    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {


        // Clearing first makes the reloaded page 1 replace the grid rather than append to it.
        medlist.clear();
        page=1;
        initData(page);



        // The refresh indicator closes on a fixed 2-second timer, not when the request finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrs.onRefreshComplete();
            }
        },2000);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        // page is advanced before the request; the error handler in initData steps it back if that
        // page fails.
        page++;
        initData(page);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrs.onRefreshComplete();
            }
        },2000);

    }
}
