/*
 * Order screen whose clicks all go through onClick after ButterKnife binds the views and the
 * action bar is hidden. Back finishes and commit opens PayYuYueActivity. The two radio buttons
 * uncheck each other. Tapping tv_identity while it reads 未知 (unknown) opens a centred popup, which
 * its tv_config button dismisses.
 */
package com.renvarex.ypzz.GoHospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.GoHospital.view.MyPopWindow;
import com.renvarex.ypzz.R;

public class SubmitOrderActivity extends BaseActivity{

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_doctorname)
    TextView tvDoctorname;
    @InjectView(R.id.tv_hospital)
    TextView tvHospital;
    @InjectView(R.id.tv_keshi)
    TextView tvKeshi;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.tv_money)
    TextView tvMoney;
    @InjectView(R.id.tv_identity)
    TextView tvIdentity;
    @InjectView(R.id.tv_chufuzhen)
    TextView tvChufuzhen;
    @InjectView(R.id.rb_chuzhen)
    RadioButton rbChuzhen;
    @InjectView(R.id.rb_fuzhen)
    RadioButton rbFuzhen;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_order);
        ButterKnife.inject(this);
        getSupportActionBar().hide();

    }

    @OnClick({R.id.iv_back, R.id.tv_identity, R.id.rb_chuzhen, R.id.rb_fuzhen, R.id.tv_commit})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_identity:
                // The popup opens only for that exact text; any other identity text makes the tap
                // do nothing.
                if ("未知".equals(tvIdentity.getText().toString())) {
                    final View identityPopView = View.inflate(this, R.layout.identityinfo, null);
                    TextView tv_config = (TextView) identityPopView.findViewById(R.id.tv_config);
                    final MyPopWindow identityPop = new MyPopWindow(this, identityPopView);
                    // Sized from the display in pixels, at the width minus 200 and half the
                    // height, so a 1080×1920 display gives an 880×960 popup.
                    identityPop.setWidth(getWindowManager().getDefaultDisplay().getWidth() - 200);
                    identityPop.setHeight(getWindowManager().getDefaultDisplay().getHeight() / 2);
                    // Centred in the window that the clicked view belongs to, with no offset.
                    identityPop.showAtLocation(view, Gravity.CENTER, 0, 0);
                    tv_config.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            identityPop.dismiss();
                        }
                    });
                }

                break;
            // The buttons are kept exclusive here by hand: checking one clears the other, and
            // tapping a checked one again leaves it checked.
            case R.id.rb_chuzhen:
                rbFuzhen.setChecked(false);
                break;
            case R.id.rb_fuzhen:
                rbChuzhen.setChecked(false);
                break;
            case R.id.tv_commit:
                // This screen stays open under the payment screen, since finish is not called.
                Intent intent = new Intent(this,PayYuYueActivity.class);
                startActivity(intent);
                break;
        }
    }
}
