/*
 * Screen for entering a verification code while changing the phone number. At creation it disables
 * davbula and starts a 60-second countdown that writes the remaining seconds into it. When the
 * countdown ends, davbula can be tapped again and shows a resend label. Tapping the update button
 * registers a listener on VerifyCodeView that logs the entered code once input is complete, and
 * the timer is kept in a field so onDestroy can cancel it.
 */
package com.renvarex.ypzz.Personal_center.Photo;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.TextViewBorder;
import com.renvarex.ypzz.utils.me_Edtextview.VerifyCodeView;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;

/**
   修改手机号
 */
public class Upadte_Activity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.back_go)
    LinearLayout backGo;
    @InjectView(R.id.mingzi_title)
    TextView mingziTitle;
    @InjectView(R.id.davbula)
    TextViewBorder davbula;
    @InjectView(R.id.verify_code_view)
    VerifyCodeView verifyCodeView;
    @InjectView(R.id.update_button)
    Button updateButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_upadte_);
        ButterKnife.inject(this);
        mingziTitle.setText("手机号");
        // This removes the listener set by injection, so davbula ignores taps until
        // meTime.onFinish restores it.
        davbula.setOnClickListener(null);
        time60();
    }

    private void time60() {
        // The timer runs 60000 ms in 1000 ms steps, and each tick divides the remaining
        // milliseconds by 1000, so 42500 ms left shows (42).
        time = new meTime(60000L,1000L,davbula);
        time.start();
    }

    /**
     * Only time60, called from onCreate, sets this field, and onDestroy expects it to be set.
     */
    meTime time;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running would keep updating this finished screen.
        time.cancel();
    }

    @OnClick({R.id.back_go, R.id.davbula,R.id.update_button})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.back_go:
                finish();
                break;
            case R.id.davbula:
                // After the countdown, a davbula tap only writes a log line here.
                Log_xutil.i("===----------===========>");
                break;
            case R.id.update_button:
                // Nothing is submitted at this point; the tap only installs the listener, which
                // logs the code when the view reports complete input.
                verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
                    @Override
                    public void inputComplete() {
                        Log_xutil.i("===----------===========>"+verifyCodeView.getEditContent());
                    }

                    @Override
                    public void invalidContent() {

                    }
                });
                break;
        }
    }

    /**
     * CountDownTimer that drives the davbula label, and it receives that view through the
     * three-argument constructor.
     */
    class meTime extends CountDownTimer {
        TextViewBorder tvxx;
        public meTime(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public meTime(long millisInFuture, long countDownInterval,TextViewBorder view) {
            super(millisInFuture, countDownInterval);
            tvxx = view;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Every tick reapplies a transparent background, grey text, a 14 sp size and the
            // non-clickable state, so the look holds for the whole countdown.
            tvxx.setBackgroundColor(Color.parseColor("#00000000"));
            tvxx.setTextColor(Color.parseColor("#333333"));
            tvxx.setClickable(false);
            tvxx.setTextSize(14);
            tvxx.setText("(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            // Restoring the activity as handler lets the next tap reach the davbula case in
            // onClick.
            tvxx.setOnClickListener(Upadte_Activity.this);
            tvxx.setText("重新获取验证码");
            tvxx.setClickable(true);
        }
    }
}
