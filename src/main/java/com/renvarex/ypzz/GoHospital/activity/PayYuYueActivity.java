/*
 * Payment screen where the user picks WeChat or Alipay and pays. After ButterKnife binds the views
 * and the action bar is hidden, every click goes through onClick. Each option row checks its own
 * radio button and unchecks the other. Pay shows a toast naming the choice and opens
 * Subscribe_succeed.
 */
package com.renvarex.ypzz.GoHospital.activity;

import android.content.Intent;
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
import com.renvarex.ypzz.Subscribe.Subscribe_succeed;

public class PayYuYueActivity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rb_wx)
    RadioButton rbWx;
    @InjectView(R.id.rb_ali)
    RadioButton rbAli;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_yu_yue);
        ButterKnife.inject(this);
        getSupportActionBar().hide();
    }

    @OnClick({R.id.iv_back, R.id.ll_wx, R.id.ll_ali,R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_wx:
                rbWx.setChecked(true);
                rbAli.setChecked(false);
                break;
            case R.id.ll_ali:
                rbWx.setChecked(false);
                rbAli.setChecked(true);
                break;
            case R.id.tv_pay:
                // Only a checked Alipay button counts as Alipay; anything else, including neither
                // button checked, is reported as WeChat.
                if (rbAli.isChecked()) {
                    Toast.makeText(this, "支付宝付", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "微信付", Toast.LENGTH_SHORT).show();
                }
                // The success screen opens whichever option was chosen, and this activity is not
                // finished, so it stays on the back stack.
                Intent intent = new Intent(this, Subscribe_succeed.class);
                startActivity(intent);
                break;
        }
    }
}
