/*
 * Shows the order confirmation screen. onCreate binds the views, sets a fixed title and attaches
 * the goods list to an adapter. One click handler then sends the user back, on to the payment
 * screen or to the address screen.
 */
package com.renvarex.ypzz.GoMedicineShop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renvarex.ypzz.GoHospital.view.MyListView;
import com.renvarex.ypzz.GoMedicineShop.adapter.OrderGoodsAdapter;
import com.renvarex.ypzz.Personal_center.Shipping_Address;
import com.renvarex.ypzz.R;

import java.util.ArrayList;

/**
 * 确认订单
 */

public class OrderConfigActivity extends AppCompatActivity {



    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_ord_name)
    TextView tvOrdName;
    @InjectView(R.id.tv_ord_address)
    TextView tvOrdAddress;
    @InjectView(R.id.et_ord_note)
    EditText etOrdNote;
    @InjectView(R.id.mylv)
    MyListView mylv;
    @InjectView(R.id.tv_ord_totalprice)
    TextView tvOrdTotalprice;
    @InjectView(R.id.tv_ord_fare)
    TextView tvOrdFare;
    @InjectView(R.id.tv_ord_paymoney)
    TextView tvOrdPaymoney;

    /**
     * Backing list for mylv's adapter; it starts empty.
     */
    ArrayList<String> goodsList=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_config);
        ButterKnife.inject(this);
        tvTitle.setText("信息确认");
        // getSupportActionBar returns null when the theme has no action bar, so this line needs a
        // theme that provides one.
        getSupportActionBar().hide();

        OrderGoodsAdapter oGdAdapter=new OrderGoodsAdapter(goodsList, this);
        mylv.setAdapter(oGdAdapter);


    }


    @OnClick({R.id.iv_back,R.id.tv_ord_config,R.id.ll_address})
    public void onClick(View view) {
        // The cases are keyed by the three ids in the @OnClick list; any other id matches no case
        // and nothing happens.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ord_config: //确认提交订单
                // ReceiveCashActivity is started without extras, so no order data is passed to it.
                Intent intent=new Intent(this, ReceiveCashActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_address:

                startActivity(new Intent(this, Shipping_Address.class));

                break;
        }
    }
}
