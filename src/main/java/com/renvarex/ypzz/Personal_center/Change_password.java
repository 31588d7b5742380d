/*
 * Shows a password form with fields for the current, new and confirmed password. onCreate inflates
 * the layout, registers the activity with SysApplication, binds the views and then sets the screen
 * title. onClick closes the screen for the back area and shows a toast for the confirm button.
 */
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

public class Change_password extends BaseActivity implements View.OnClickListener {

    /**
     * 修改密码
     */

    @InjectView(R.id.back_go)
    LinearLayout backGo;
    @InjectView(R.id.mingzi_title)
    TextView mingziTitle;
    @InjectView(R.id.this_pwd)
    EditText thisPwd;
    @InjectView(R.id.new_pwd)
    EditText newPwd;
    @InjectView(R.id.ok_new_pwd)
    EditText okNewPwd;
    @InjectView(R.id.change_ok)
    Button changeOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_change_password);
        SysApplication.getInstance().addActivity(this);
        // This call must come before the setText below, since mingziTitle stays null until inject
        // assigns it.
        ButterKnife.inject(this);//绑定注解

        mingziTitle.setText("修改密码");
    }

    @Override
    @OnClick({R.id.back_go, R.id.change_ok})
    public void onClick(View view) {
        // Both ids reach this switch through the listeners set in inject. There is no default
        // case, so any other view is ignored.
        switch (view.getId()) {
            case R.id.back_go:
                finish();
                break;
            case R.id.change_ok:
                ToastMessage.ToastMesages(this, "确定修改");
                break;
        }
    }
}
