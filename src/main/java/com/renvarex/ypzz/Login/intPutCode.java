/*
 * Handles the second step of a phone login: it shows the phone number passed in the intent, takes
 * a verification code and submits it. onCreate starts a one-minute countdown on the resend button
 * and detaches the resend and login listeners. Login becomes clickable only when the code view
 * reports that it is filled, and resend only when the countdown ends. Requests go through
 * getSendsms, and replies come back as JSON strings to the two IgetMessage_all callbacks, which
 * parse them with the shared Gson. A successful login stores the response, opens EmmaActivity,
 * registers the user with analytics and push aliasing, then closes this screen.
 */
package com.renvarex.ypzz.Login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.EmmaActivity;
import com.renvarex.ypzz.GetMessage.LoginMessage.getSendsms;
import com.renvarex.ypzz.Interface_Retrofit_this.IgetMessage_all;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.bean.LoginOKbean;
import com.renvarex.ypzz.bean.getCodeBean;
import com.renvarex.ypzz.utils.MyApplication;
import com.renvarex.ypzz.utils.TextViewBorder;
import com.renvarex.ypzz.utils.ToastMessage;
import com.renvarex.ypzz.utils.getAndSetMesage.Put_or_get;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;
import com.renvarex.ypzz.utils.me_Edtextview.VerifyCodeView;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;
import com.umeng.analytics.MobclickAgent;

public class intPutCode extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.back_me)
    LinearLayout backMe;
    @InjectView(R.id.phone_tv)
    TextView phoneTv;
    @InjectView(R.id.verify_code_view)
    VerifyCodeView verifyCodeView;
    @InjectView(R.id.qd_Login)
    TextView qdLogin;
    @InjectView(R.id.getCode_tv)
    TextViewBorder getCodeTv;
    @InjectView(R.id.xieyi_tv)
    TextView xieyiTv;
    getSendsms getSendsms;
    /**
     * Empty until onCreate copies it from MyApplication, and it is sent with the login request.
     */
    String registrationId = "";
    /**
     * Created in onCreate, and both callbacks use it, so they must not run before onCreate.
     */
    Gson gson;
    String photox;
    TimesxGo timesxGo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_int_put_code);
        // Must come before the two setOnClickListener(null) calls below, because inject attaches
        // click listeners that those calls then remove.
        ButterKnife.inject(this);
        registrationId = MyApplication.registrationId;
        Log_xutil.i("registrationId==>" + registrationId);
        gson = new Gson();
        getSendsms = new getSendsms(this);
        startTime();
        getIntents();
        // Resend stays disabled until TimesxGo.onFinish reattaches the listener, and login stays
        // disabled until inputComplete sees a filled code.
        getCodeTv.setOnClickListener(null);
        qdLogin.setOnClickListener(null);
        getCodeLiseter();
    }

    private void getCodeLiseter() {
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Login is enabled only while filled is true. Any other completion state detaches
                // the listener and shows the disabled background.
                if (verifyCodeView.filled) {
                    qdLogin.setOnClickListener(intPutCode.this);
                    qdLogin.setBackgroundResource(R.mipmap.btn_normal_thelogin1);
                } else {
                    qdLogin.setOnClickListener(null);
                    qdLogin.setBackgroundResource(R.mipmap.btn_disabled_thelogin);
                }
                Log_xutil.i("===----------===========>" + verifyCodeView.getEditContent());
            }

            @Override
            public void invalidContent() {
                Log_xutil.i("===----------===========>" + verifyCodeView.getEditContent());
            }
        });
    }

    private void getIntents() {
        photox = getIntent().getStringExtra("photox");
        phoneTv.setText(photox);
    }

    private void startTime() {
        // Runs 60000 ms in total with a 1000 ms tick, so the label counts down about once per
        // second for one minute.
        timesxGo = new TimesxGo(1 * 60 * 1000, 1 * 1000, getCodeTv);
        timesxGo.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks so the timer does not keep updating the button after the activity is
        // destroyed.
        timesxGo.cancel();
    }

    @OnClick({R.id.qd_Login, R.id.back_me, R.id.xieyi_tv, R.id.getCode_tv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qd_Login:
                // Sends the phone number from the intent, the entered code and the push
                // registration id, and the reply arrives in loginGetMessage.
                getSendsms.Gologin_x(photox, "", verifyCodeView.getEditContent(), "2", registrationId, loginGetMessage);
                break;
            case R.id.getCode_tv:
                Log_xutil.i("-------------xcxczcxzxcz------------------");
                getSendsms.getSendSMs(photox, igetCode);
                // Restarts the countdown, which disables resend again until the new timer
                // finishes.
                startTime();
                break;
            case R.id.back_me:
                finish();
                break;
            case R.id.xieyi_tv:
                break;
        }
    }

    IgetMessage_all loginGetMessage = new IgetMessage_all() {
        @Override
        public void getMessage(String result) {
            JsonObject jsonObject = gson.fromJson(result, JsonObject.class);
            // Only the code field is read first: the full LoginOKbean mapping is parsed only for
            // code 200, and any other code shows the msg field as a toast.
            int code = jsonObject.get("code").getAsInt();
            Log_xutil.i("code==>" + code);
            if (code == 200) {
                LoginOKbean bean = gson.fromJson(result, LoginOKbean.class);
                String s = bean.getList().getMessage().getUId() + "";
                int isUserInfo = bean.getList().getMessage().getIsUserInfo();
                Log_xutil.i("isUserInfo==>" + isUserInfo);
                // Must come before setAlias_dsbx, which reads the uId and phone back through
                // Fa_or_Qu.
                Fa_or_Qu.putLoginMess(intPutCode.this, bean);
                startActivity(new Intent(intPutCode.this, EmmaActivity.class));
                Put_or_get.PutFirst(intPutCode.this);
                setAlias_dsbx();
            } else {
                String msg = jsonObject.get("msg").getAsString();
                ToastMessage.ToastMesages(intPutCode.this, msg);
            }
        }
    };

    IgetMessage_all igetCode = new IgetMessage_all() {
        @Override
        public void getMessage(String result) {
            // Every reply, success or not, is shown through its msg field.
            getCodeBean bean = gson.fromJson(result, getCodeBean.class);
            String msg = bean.getMsg();
            ToastMessage.ToastMesages(intPutCode.this, msg);
            Log_xutil.i("获取的验证码信息==》" + result);
        }
    };


    class TimesxGo extends CountDownTimer {
        TextViewBorder codeButton;

        public TimesxGo(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public TimesxGo(long millisInFuture, long countDownInterval, TextViewBorder tv) {
            super(millisInFuture, countDownInterval);
            this.codeButton = tv;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            codeButton.setBackgroundColor(Color.parseColor("#00000000"));
            // Set again on every tick so resend stays disabled while the timer counts down.
            codeButton.setClickable(false);
            codeButton.setTextSize(14);
            // Uses integer division of the remaining time, so 59400 ms shows 59 inside the
            // parentheses.
            codeButton.setText("(" + millisUntilFinished / 1000 + "秒)");
        }

        @Override
        public void onFinish() {
            // Reattaches this activity as the listener, undoing the null set in onCreate.
            codeButton.setOnClickListener(intPutCode.this);
            codeButton.setText("重新获取");
            codeButton.setClickable(true);
        }
    }

    private void setAlias_dsbx() {
        MobclickAgent.onProfileSignIn(Fa_or_Qu.f_uId(this));
        // The uId is parsed to an int for the numeric argument, so a non-numeric stored uId throws
        // NumberFormatException and finish is not reached.
        JPushInterface.setAlias(this, Integer.parseInt(Fa_or_Qu.f_uId(this)), Fa_or_Qu.f_uPhone(this));
        finish();
    }
}
