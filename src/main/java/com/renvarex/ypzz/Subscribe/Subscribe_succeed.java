/*
 * Shows the booking confirmation screen: it sets the layout, binds the views with ButterKnife and
 * sets the title. It handles two clicks: back closes the screen and quxiao_tv shows a toast.
 */
package com.renvarex.ypzz.Subscribe;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.ToastMessage;

public class Subscribe_succeed extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.back_go)
    LinearLayout backGo;
    @InjectView(R.id.mingzi_title)
    TextView mingziTitle;
    @InjectView(R.id.hospital_tv)
    TextView hospitalTv;
    @InjectView(R.id.time_ma_tv)
    TextView timeMaTv;
    @InjectView(R.id.ma_img)
    ImageView maImg;
    @InjectView(R.id.qupiao_tv)
    TextView qupiaoTv;
    @InjectView(R.id.quxiao_tv)
    TextView quxiaoTv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_subscribe_succeed);
        // Must follow setContentView, since injection looks up the annotated IDs in the layout
        // just set.
        ButterKnife.inject(this);
        mingziTitle.setText("预约成功");
    }

    @OnClick({R.id.back_go, R.id.quxiao_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            // finish returns to the screen that opened this one, such as Me_Subscribe's list.
            case R.id.back_go:
                finish();
                break;
            // Only a toast is shown; nothing is cancelled or returned to the caller here.
            case R.id.quxiao_tv:
                ToastMessage.ToastMesages(this, "取消预约");
                break;
        }
    }
}
