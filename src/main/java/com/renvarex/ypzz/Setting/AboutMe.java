/*
 * About page: hides the action bar, inflates its layout, registers with SysApplication, binds its
 * views and sets a fixed title. A tap on the back row finishes the activity.
 */
package com.renvarex.ypzz.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.SysApplication;

/**
 * 关于我们页面
 */
public class AboutMe extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.back_go)
    LinearLayout backGo;
    @InjectView(R.id.mingzi_title)
    TextView mingziTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_about_me);
        SysApplication.getInstance().addActivity(this);//接管Activity
        // Called after setContentView, because binding looks up views in the inflated layout.
        ButterKnife.inject(this);
        setViews();
    }

    private void setViews() {
        mingziTitle.setText("关于我们");
    }

    @OnClick(R.id.back_go)
    @Override
    public void onClick(View v) {
        // Only the back row is bound to this method, so no other id reaches the switch.
        switch (v.getId()) {
            case R.id.back_go:
                finish();
                break;
        }
    }
}
