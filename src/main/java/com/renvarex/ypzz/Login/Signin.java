/*
 * Shows the phone registration screen, with phone and code fields, a get-code control, two
 * password fields and two further clickable views. Clicks reach onClick(View), where only the
 * get-code control acts, by starting a countdown; the back control goes to the separate onClick().
 */
package com.renvarex.ypzz.Login;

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
import com.renvarex.ypzz.utils.TextViewBorder;
import com.renvarex.ypzz.utils.Time_miss.TimeCount;

public class Signin extends BaseActivity implements View.OnClickListener {

    /**
     * Created in onCreate with getCodeText, so it is null until then.
     */
    TimeCount time;
    @InjectView(R.id.p_photo)
    EditText pPhoto;
    @InjectView(R.id.p_yzm)
    EditText pYzm;
    @InjectView(R.id.getCode_text)
    TextViewBorder getCodeText;
    @InjectView(R.id.DL_passwd)
    EditText DLPasswd;
    @InjectView(R.id.pass_wd_again)
    EditText passWdAgain;
    @InjectView(R.id.login_go)
    Button loginGo;
    @InjectView(R.id.tongyi)
    TextView tongyi;
    @InjectView(R.id.textv)
    LinearLayout textv;
    @InjectView(R.id.rla)
    LinearLayout rla;
    @InjectView(R.id.back_go)
    LinearLayout backGo;
    @InjectView(R.id.mingzi_title)
    TextView mingziTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_signin);
        SysApplication.getInstance().addActivity(this);
        ButterKnife.inject(this);
        mingziTitle.setText("手机注册");
        // 60000 ms total with a 1000 ms interval, that is 60 one-second ticks; it takes
        // getCodeText, which ButterKnife.inject must have bound first.
        time = new TimeCount(60000, 1000,getCodeText);
    }


    @OnClick({R.id.getCode_text, R.id.login_go, R.id.tongyi})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_go:

                break;
            case R.id.getCode_text:
                // Called again on each tap of getCodeText.
                time.start();
                break;
            case R.id.tongyi:

                break;
        }
    }

    @OnClick(R.id.back_go)
    public void onClick() {
    }

}
