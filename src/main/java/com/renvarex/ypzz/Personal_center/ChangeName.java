package com.renvarex.ypzz.Personal_center;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.SysApplication;
import com.renvarex.ypzz.utils.ToastMessage;

/**
 * Nickname editing screen bound to activity_change_name.
 */
public class ChangeName extends BaseActivity implements View.OnClickListener {

    /**
     * 昵称管理
     */

    @InjectView(R.id.back_go)
    LinearLayout backGo;
    @InjectView(R.id.mingzi_title)
    TextView mingziTitle;
    @InjectView(R.id.change_name_Ed)
    EditText changeNameEd;
    @InjectView(R.id.change_name_tv)
    Button changeNameTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_change_name);
        SysApplication.getInstance().addActivity(this);
        // Must follow setContentView. Injection looks up views in the inflated layout, and
        // mingziTitle is null until it runs.
        ButterKnife.inject(this);//绑定注解

        mingziTitle.setText("修改昵称");

    }


    @Override
    @OnClick({R.id.back_go, R.id.change_name_tv})
    public void onClick(View view) {
        // The injector wires only back_go and change_name_tv to this method. Any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.back_go:
                finish();
                break;
            case R.id.change_name_tv:
                ToastMessage.ToastMesages(this, "确定修改");
                break;
        }
    }
}
