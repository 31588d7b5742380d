/*
 * Runs a CountDownTimer and, when given a bordered text view, shows the remaining seconds in grey
 * with clicks disabled on each tick. When time runs out, it sets the retry label and makes the
 * view clickable again. Built without a view, the timer still runs but changes nothing.
 */
package com.renvarex.ypzz.utils.Time_miss;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.renvarex.ypzz.utils.TextViewBorder;

public class TimeCount extends CountDownTimer {
    TextViewBorder view;


    public TimeCount(long millisInFuture, long coundtDownInterval, TextViewBorder view) {
        super(millisInFuture, coundtDownInterval);
        this.view = view;
    }



    public TimeCount(long millisInFuture, long coundtDownInterval) {

        super(millisInFuture, coundtDownInterval);

    }



    @Override

    public void onTick(long millisUntilFinished) {
        if (view == null) return;
        view.setBackgroundColor(Color.WHITE);
        view.setBorderColor(Color.parseColor("#e4e4e4"));

        view.setTextColor(Color.parseColor("#999999"));
        view.setClickable(false);
        view.setTextSize(9f);

        // Integer division truncates, so 4999 ms left shows 4.
        view.setText(millisUntilFinished / 1000 + "");



    }



    @Override

    public void onFinish() {
        if (view == null) return;
        view.setTextSize(9f);
        view.setText("重新获取验证码");
        view.setClickable(true);
        view.setBackgroundColor(Color.parseColor("#168ffe"));
        view.setBackgroundColor(Color.WHITE); 

    }
}
