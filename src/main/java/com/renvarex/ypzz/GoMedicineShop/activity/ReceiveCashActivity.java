/*
 * Lets the user pick one of two payment options and confirm. The two rows work as a radio group by
 * hand: a row click checks its own button and unchecks the other. The pay button reads rbAli to
 * choose which toast to show.
 */
package com.renvarex.ypzz.GoMedicineShop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.R;

/**
 * 确认支付方式
 */

public class ReceiveCashActivity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @InjectView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @InjectView(R.id.rb_wx)
    RadioButton rbWx;
    @InjectView(R.id.rb_ali)
    RadioButton rbAli;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_cash);
        ButterKnife.inject(this);
        getSupportActionBar().hide();

    }



    @OnClick({R.id.iv_back,R.id.ll_wx,R.id.ll_ali,R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_wx: //点击微信支付
                // Setting both buttons keeps exactly one of them checked after a row click.
                rbWx.setChecked(true);
                rbAli.setChecked(false);
                break;
            case R.id.ll_ali:
                rbWx.setChecked(false);
                rbAli.setChecked(true);
                break;
            case R.id.tv_pay:
                // If neither row was ever clicked, rbAli is unchecked and the else branch runs, so
                // the second message is the default.
                if(rbAli.isChecked()){ //选中支付宝支付
                    Toast.makeText(this,"支付宝付",Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(this,"微信付",Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }
}
