/*
 * Runs a shopping-cart screen that loads the user's cart rows into mlist, shows them through a
 * ShopCarAdapter and keeps a total price and checked-row count in step with the rows. onCreate
 * builds the adapter over mlist before setData starts the request, so the reply can fill that same
 * list and notify the adapter. changeShopCar routes the adapter's quantity, delete and check
 * callbacks into server calls or local flag changes, and each path that changes rows ends with
 * calculate and notifyDataSetChanged. Every network reply is observed on the main thread, so mlist
 * and the views are only touched there.
 */
package com.renvarex.ypzz.GoMedicineShop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.Demo_Map.ToastUtil;
import com.renvarex.ypzz.GoHospital.MyUtils;
import com.renvarex.ypzz.GoMedicineShop.adapter.ShopCarAdapter;
import com.renvarex.ypzz.GoMedicineShop.bean.GoodsBean;
import com.renvarex.ypzz.GoMedicineShop.interfaces.OnClickAdd;
import com.renvarex.ypzz.GoMedicineShop.interfaces.OnClickCheck;
import com.renvarex.ypzz.GoMedicineShop.interfaces.OnClickDelete;
import com.renvarex.ypzz.GoMedicineShop.interfaces.OnClickReduce;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ShopCarActivity extends BaseActivity {
    @InjectView(R.id.tv_title)
    TextView tvTitle;

    @InjectView(R.id.lv_shopcar)
    ListView lvShopcar;
    @InjectView(R.id.rb_allcheck)
    CheckBox rbAllcheck;
    @InjectView(R.id.tv_total)
    TextView tvTotal;
    @InjectView(R.id.tv_topay)
    TextView tvTopay;
    /**
     * Owned by this activity and shared by reference with the adapter, so rows must be changed in
     * place in this list and not by assigning a new list.
     */
    ArrayList<GoodsBean.ListBean> mlist =new ArrayList();

    private ShopCarAdapter shopCarAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car);
        ButterKnife.inject(this);
        this.getSupportActionBar().hide();

        tvTitle.setText("购物车");

        shopCarAdapter = new ShopCarAdapter(mlist,ShopCarActivity.this);
        lvShopcar.setAdapter(shopCarAdapter);
        setData();
        changeShopCar();
    }

    /**
     * Requests the cart for the current user id, appends the returned rows to mlist and refreshes
     * the list. A failure is only logged, so the cart stays empty.
     */
    private void setData() {
        MyUtils.getInstence().doShopCarList(Fa_or_Qu.f_uId(ShopCarActivity.this))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<GoodsBean>() {
                    @Override
                    public void accept(GoodsBean goodsBean) throws Exception {
                        Log.e("aaa", "(ShopCarActivity.java:71)"+goodsBean.toString());
                        mlist.addAll(goodsBean.getList());
                        shopCarAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("aaa", "(ShopCarActivity.java:76)"+throwable.getMessage());

                    }
                });

    }

    /**
     * Reduce and add both send the new quantity the adapter reports to updataNum, so the server
     * decides whether either change sticks. A check change stays local: it sets the row's flag and
     * recomputes the totals with no request.
     */
    private void changeShopCar() {
        shopCarAdapter.setOnClickReduce(new OnClickReduce() {
            @Override
            public void onItemClick(int position, int number) {
                updataNum(position, number);
            }
        });
        shopCarAdapter.setOnClickAdd(new OnClickAdd() {
            @Override
            public void onItemClick(int position, int number) {

                updataNum(position, number);
            }
        });
        shopCarAdapter.setOnClickDelete(new OnClickDelete() {
            @Override
            public void onItemDelet(int position) {
                deleteShopCar(position);
            }
        });
        shopCarAdapter.setOnClickCheck(new OnClickCheck() {
            @Override
            public void onItemCheck(boolean check, int position) {
                mlist.get(position).setIscheck(check);
                calculate();
                shopCarAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The row is taken when the request starts, and that same row is removed when the reply
     * arrives, wherever it sits by then.
     */
    private void deleteShopCar(final int position) {
        // The row object is captured here, not its index, so removing it later by object still
        // hits the right row even if other rows have been removed in the meantime.
        final GoodsBean.ListBean item = mlist.get(position);
        MyUtils.getInstence().doDeleteShopCar(item.getId()+"").subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        Log.e("aaa", "(ShopCarActivity.java:127)"+jsonObject.toString());
                        // Success is judged by the reply's JSON text containing 成功; any other
                        // reply leaves the row and the totals unchanged.
                        if (jsonObject.toString().contains("成功")) {
                            mlist.remove(item);
                            calculate();
                            shopCarAdapter.notifyDataSetChanged();

                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(ShopCarActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Unlike deleteShopCar, the reply is applied by index, so the row at that position when the
     * reply arrives gets the new quantity.
     */
    private void updataNum(final int position, final int num) {
        MyUtils.getInstence().doUpdateCarNum(mlist.get(position).getId()+"",num+"").subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        Log.e("aaa", "(ShopCarActivity.java:153)"+jsonObject.toString());
                        if (jsonObject.toString().contains("成功")) {
                            // The local quantity changes only after the server accepts it.
                            // Otherwise the row keeps its old number.
                            mlist.get(position).setMedicineNumber(num);
                            calculate();
                            shopCarAdapter.notifyDataSetChanged();
                        }
                        // The reply's msg field is toasted whether or not the update succeeded.
                        ToastUtil.showShortToast(ShopCarActivity.this, jsonObject.get("msg").toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showShortToast(ShopCarActivity.this, throwable.getMessage());

                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.rb_allcheck, R.id.tv_topay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rb_allcheck:
                // Every row takes the checkbox's state after the click, so one tap checks or
                // unchecks the whole cart.
                for (GoodsBean.ListBean  goods : mlist) {
                    goods.setIscheck(rbAllcheck.isChecked());
                }
                calculate();
                shopCarAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_topay:
               // Opens the order screen with no extras, so the checked rows are not passed along
               // in the Intent.
               startActivity(new Intent(this,OrderConfigActivity.class));
                break;
        }
    }
    /**
     * Results of the last calculate run, kept as fields and only written by calculate.
     */
    private double price;
    private int num;
    /**
     * Sums price times quantity over checked rows and counts checked rows, not units. For example,
     * checked rows priced 12.5 with quantity 2 and 3.0 with quantity 1 give price 28.0 and num 2,
     * shown as "¥    28.0" and "去结算(2)". With nothing checked both read zero. A price that does
     * not parse as a number throws NumberFormatException.
     */
    private void calculate() {
        price = 0;
        num=0;
        for (GoodsBean.ListBean goods : mlist){

            if (goods.isIscheck()) {
                price += Double.parseDouble(goods.getMedicinePrice()+"") * goods.getMedicineNumber();
                num++;
            }
        }
        tvTotal.setText("¥    " + price);
        tvTopay.setText("去结算("+num+")");

    }

}
