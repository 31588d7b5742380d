/*
 * Shows the user's shipping addresses in a list and lets them add, edit or delete one, or make one
 * the default. The list is fetched through MyUtils for the id from Fa_or_Qu.f_uId, held in adList
 * and shown by Adress_ListAdapter, whose row callbacks come back to editClick, deleteClick and
 * defaultClick. Adding and editing open Receiver_adress with an action extra, and onResume fetches
 * the list again so changes made there appear on return. Network calls run off the main thread and
 * deliver their results on it, where adList and the adapter are updated.
 */
package com.renvarex.ypzz.Personal_center;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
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
import com.renvarex.ypzz.Personal_center.adapter.Adress_ListAdapter;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.bean.Adressbean;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 *
 * 管理收货地址
 */

public class Shipping_Address extends BaseActivity implements View.OnClickListener, Adress_ListAdapter.DoClick {
    @InjectView(R.id.back_go)
    LinearLayout backGo;
    @InjectView(R.id.mingzi_title)
    TextView mingziTitle;
    @InjectView(R.id.adress_recview)
    ListView adressList;
    @InjectView(R.id.add_adress)
    TextView addAdress;
    int requestcode = 100;
    /**
     * Holds the rows currently shown; every update changes this same instance and then calls
     * notifyDataSetChanged on the adapter.
     */
    ArrayList<Adressbean.ListBean.MessageBean> adList = new ArrayList<>();
    Adress_ListAdapter adress_adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_shipping__address);
        ButterKnife.inject(this);
        mingziTitle.setText("管理收货地址");
        adress_adapter = new Adress_ListAdapter(this, adList);
        // Registering this activity as DoClick routes the row edit, delete and default actions
        // back to the methods below.
        adress_adapter.setDoClick(this);
        adressList.setAdapter(adress_adapter);

        initData();
    }

    private void initData() {
        // The request runs on a new thread, and observeOn moves the callbacks to the main thread
        // so the list and adapter are touched only there. A failure shows the throwable's message
        // as a toast and leaves the current rows unchanged.
        MyUtils.getInstence().doAddressList(Fa_or_Qu.f_uId(this)).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Adressbean>() {
                    @Override
                    public void accept(Adressbean adressbean) throws Exception {
                        Log.e("aaa", "(Shipping_Address.java:60)" + adressbean.toString());
                        // Clearing first makes each load a full replacement, so repeated loads
                        // from onCreate and onResume do not duplicate rows.
                        adList.clear();
                        adList.addAll(adressbean.getList().getMessage());
                        adress_adapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.show(Shipping_Address.this, throwable.getMessage());
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first start this follows the load already begun in onCreate, so two requests go out;
        // later it refreshes the list after returning from Receiver_adress.
        initData();
    }

    @OnClick({R.id.back_go, R.id.add_adress})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_go:
                finish();
                break;
            case R.id.add_adress:
                Intent intent = new Intent(this, Receiver_adress.class);
                // Action 0 asks Receiver_adress for a new address; editClick sends 1 together with
                // the address to edit.
                intent.putExtra("action", 0);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void editClick(int position) {
        //编辑收货地址
        Intent intent = new Intent(this, Receiver_adress.class);
        intent.putExtra("action", 1);
        intent.putExtra("address", adList.get(position));
        startActivity(intent);
    }

    /**
     * Deletes by the row's id sent as text, so id 42 becomes "42". The row at position is removed
     * locally only when the response text contains 成功; otherwise the toast with the server's msg
     * is the only effect.
     */
    @Override
    public void deleteClick(final int position) {
        //删除收货地址
        MyUtils.getInstence().doDeleteAddress(adList.get(position).getId() + "")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        Log.e("aaa", "(Receiver_adress.java:158)" + jsonObject);
                        Toast.makeText(Shipping_Address.this, jsonObject.get("msg").toString(), Toast.LENGTH_SHORT).show();
                        if (jsonObject.toString().contains("成功")) {
                            adList.remove(position);
                            adress_adapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.show(Shipping_Address.this, throwable.getMessage());
                    }
                });

    }


    /**
     * Sends the whole address back with the flag as "true" or "false" for the default field. On a
     * response it reloads the list rather than patching adList locally.
     */
    @Override
    public void defaultClick(final int position, boolean flag) {
        //设置默认收货地址
        Adressbean.ListBean.MessageBean adres = adList.get(position);
        Log.e("aaa", "(Shipping_Address.java:203)" + adList.toString());
        MyUtils.getInstence().doUpdateAddress(
                adres.getId() + "",
                adres.getConsigneeName(),
                adres.getConsigneePhone(),
                adres.getArea(),
                adres.getDescription(),
                flag + ""
        ).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        Log.e("aaa", "(Shipping_Address.java:215)" + jsonObject.toString());
                        // Reloading replaces all rows, so the adapter shows whatever default state
                        // the server now returns.
                        initData();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
