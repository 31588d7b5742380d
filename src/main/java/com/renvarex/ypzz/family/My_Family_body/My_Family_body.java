/*
 * Shows the family page. It hides the action bar, inflates its layout, lets ButterKnife fill the
 * annotated view fields and then sets the title. The generated injector routes clicks on the back
 * and settings containers to onClick, which dispatches on the view id.
 */
package com.renvarex.ypzz.family.My_Family_body;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.R;

/**
 * 这里是我的家庭，页面
 */
public class My_Family_body extends BaseActivity {


    @InjectView(R.id.back_go)
    LinearLayout backGo;//返回
    @InjectView(R.id.mingzi_title)
    TextView mingziTitle;//标题
    @InjectView(R.id.famly_setting_lay)
    LinearLayout famlySettingLay;//设置按钮
    @InjectView(R.id.prlv)
    PullToRefreshListView prlv;
    ListView lv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_my__family_body);
        // Must follow setContentView, since the views are looked up in the inflated layout;
        // mingziTitle stays null until this call.
        ButterKnife.inject(this);

        mingziTitle.setText("我的家庭");
    }
    @OnClick({R.id.back_go, R.id.famly_setting_lay})
    public void onClick(View view) {
        // Both bound containers share this handler, so the view id decides which branch applies.
        switch (view.getId()) {
            case R.id.back_go:
                break;

            case R.id.famly_setting_lay:
                break;
        }
    }
}
