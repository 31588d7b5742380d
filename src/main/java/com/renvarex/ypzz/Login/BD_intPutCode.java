/*
 * Receives a phone number and two extras from the phone-entry screen, collects an SMS code and
 * submits both to bind the phone. A 60-second TimesxGo countdown locks the resend button and then
 * reattaches the click listener when it ends. Confirm calls getSetting.BingPhone. A response with
 * code 200 leads to getSendsms.getUserIfo, and a 200 there stores the user fields through
 * Fa_or_Qu.putAllMess before EmmaActivity opens. Any other code shows the server's msg as a toast.
 * The times field is shared between startTime and onDestroy.
 */
package com.renvarex.ypzz.Login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.EmmaActivity;
import com.renvarex.ypzz.GetMessage.LoginMessage.getSendsms;
import com.renvarex.ypzz.GetMessage.SettingMessage.GetSetting_message_all;
import com.renvarex.ypzz.Interface_Retrofit_this.IgetMessage_all;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.bean.getCodeBean;
import com.renvarex.ypzz.bean.getUserIn;
import com.renvarex.ypzz.utils.TextViewBorder;
import com.renvarex.ypzz.utils.ToastMessage;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;
import com.renvarex.ypzz.utils.me_Edtextview.VerifyCodeView;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;
import com.renvarex.ypzz.webactivity.AgreementActivity;

public class BD_intPutCode extends BaseActivity implements View.OnClickListener {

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

    /**
     * phonex is the number that was stripped and validated on the previous screen; list and
     * umengType are passed unchanged to both server calls.
     */
    String phonex, list, umengType;

    GetSetting_message_all getSetting;
    getSendsms getSendsms;
    Gson gson;
    /**
     * Holds only the most recently started countdown, because startTime replaces it on each
     * resend.
     */
    TimesxGo times;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_db_int_put_code);
        ButterKnife.inject(this);
        // The countdown must start after injection, because TimesxGo writes to getCodeTv on every
        // tick.
        startTime();
        // Removing the injected listener leaves resend inactive during the countdown;
        // TimesxGo.onFinish attaches this activity as the listener again.
        getCodeTv.setOnClickListener(null);
        getSetting = new GetSetting_message_all(BD_intPutCode.this);
        getSendsms = new getSendsms(BD_intPutCode.this);
        gson = new Gson();
        getIntents();//接受在前一页面传来的电话号码
        EditTextLitener();//验证码输入框文字变化
    }

    /**
     * 验证码输入怎么监听
     */
    private void EditTextLitener() {
        // VerifyCodeView calls inputComplete and invalidContent. Only inputComplete changes the
        // confirm button's look, and neither one enables or disables that button.
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // The confirm background follows verifyCodeView.filled each time input completes.
                if (verifyCodeView.filled) {
                    qdLogin.setBackgroundResource(R.mipmap.quedingbangding_yes);
                } else {
                    qdLogin.setBackgroundResource(R.mipmap.qudingbang_nor);
                }
                Log_xutil.i("===----------===========>" + verifyCodeView.getEditContent());
            }

            @Override
            public void invalidContent() {
                Log_xutil.i("===----------===========>" + verifyCodeView.getEditContent());
            }
        });
    }

    /**
     * 接受电话号码
     */
    private void getIntents() {
        Intent intent = getIntent();
        phonex = intent.getStringExtra("phonex");
        list = intent.getStringExtra("list");
        umengType = intent.getStringExtra("umengType");
    }

    /**
     * 获取验证码倒计时
     */
    private void startTime() {
        // 60000 ms in 1000 ms steps gives about one tick per second for a minute, after which
        // onFinish re-enables the button.
        times = new TimesxGo(60000, 1000, getCodeTv);
        times.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep writing
        // to the button after the screen is gone.
        times.cancel();
    }

    @OnClick({R.id.back_me, R.id.qd_Login, R.id.xieyi_tv, R.id.getCode_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qd_Login://bangding
                // The bind request is skipped when the number is null or empty. The entered code
                // is sent as getEditContent returns it, with no length check here.
                if (phonex != null && !phonex.equals("")) {
                    getSetting.BingPhone(list, umengType, phonex, verifyCodeView.getEditContent(), new IgetMessage_all() {
                        @Override
                        public void getMessage(String result) {
                            Log.e("aaa", "(Bing_photo.java:179)" + result);
                            JsonObject jsonObject = gson.fromJson(result, JsonObject.class);
                            // Only code 200 counts as success; for example, code 400 skips the
                            // user-info request and shows the response's msg field.
                            int	 code = jsonObject.get("code").getAsInt();
                            if (code == 200) {
                                // The second request uses the same list and umengType and fetches
                                // the user record whose fields are stored below.
                                getSendsms.getUserIfo(list, umengType, new IgetMessage_all() {
                                    @Override
                                    public void getMessage(String sesult) {
                                        JsonObject jsonObject = gson.fromJson(sesult, JsonObject.class);
                                        int code = jsonObject.get("code").getAsInt();
                                        if (code == 200) {
                                            getUserIn getUserIn = gson.fromJson(sesult, com.renvarex.ypzz.bean.getUserIn.class);
                                            // Each numeric and boolean field becomes a string by
                                            // appending an empty string, so a false isUSex is
                                            // stored as "false".
                                            Fa_or_Qu.putAllMess(BD_intPutCode.this, getUserIn.getList().getUId() + "", getUserIn.getList().getUNickName(), getUserIn.getList().getUPhone(),
                                                    getUserIn.getList().getUHeadImg(), getUserIn.getList().isUSex() + "", getUserIn.getList().getUWeight() + "",
                                                    getUserIn.getList().getUHeight() + "", getUserIn.getList().getuAge() + "", getUserIn.getList().getUBirthday(), getUserIn.getList().getUSpecial() + "",
                                                    getUserIn.getList().isUAllergy() + "", getUserIn.getList().getUMedicalHistory(), getUserIn.getList().getIsUserInfo() + "");
                                            //登录成功
                                            Intent intent = new Intent(BD_intPutCode.this, EmmaActivity.class);
                                            startActivity(intent);//跳转到主界面
                                        } else {
                                            // On a non-200 user-info response, the user stays on
                                            // this screen and sees the server's msg.
                                            String msg = jsonObject.get("msg").getAsString();
                                            ToastMessage.ToastMesages(BD_intPutCode.this, msg);
                                        }
                                    }
                                });
                            } else {
                                String msg = jsonObject.get("msg").getAsString();
                                ToastMessage.ToastMesages(BD_intPutCode.this, msg);
                            }
                        }
                    });
                }
                break;
            case R.id.getCode_tv://重新获取验证码
                // Resend uses the number from the intent without checking it again, and locks the
                // button for a new countdown.
                getSendsms.getSendSMs(phonex, igetCode);
                startTime();
                break;
            case R.id.xieyi_tv://服务协议
                Intent Agreement = new Intent(this, AgreementActivity.class);
                startActivity(Agreement);
                break;
            case R.id.back_me://返回
                finish();
                break;
        }
    }


    IgetMessage_all igetCode = new IgetMessage_all() {
        @Override
        public void getMessage(String gresult) {
            // Only shows and logs the server message; unlike the phone-entry screen's callback, it
            // does not open another screen.
            getCodeBean getCodeBean = gson.fromJson(gresult, getCodeBean.class);
            String msg = getCodeBean.getMsg();
            ToastMessage.ToastMesages(BD_intPutCode.this, msg);
            Log_xutil.i("获取的验证码信息==》" + gresult);
        }
    };


    /**
     * 倒计时
     */
    class TimesxGo extends CountDownTimer {
        /**
         * The button the countdown drives: onTick locks it, and onFinish hands it back to the
         * activity.
         */
        TextViewBorder codeButton;

        /**
         * This constructor leaves codeButton unset while onTick and onFinish use it, so startTime uses
         * the three-argument form.
         */
        public TimesxGo(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public TimesxGo(long millisInFuture, long countDownInterval, TextViewBorder tv) {
            super(millisInFuture, countDownInterval);
            codeButton = tv;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick clears the background to fully transparent, disables clicks and shows
            // whole seconds left; integer division makes 45999 ms remaining display as (45秒).
            codeButton.setBackgroundColor(Color.parseColor("#00000000"));
            codeButton.setClickable(false);
            codeButton.setTextSize(14);
            codeButton.setText("(" + millisUntilFinished / 1000 + "秒)");
        }

        @Override
        public void onFinish() {
            // Reattaching the activity is what makes resend work again, since onCreate removed the
            // injected listener and setClickable alone would not route clicks to onClick.
            codeButton.setOnClickListener(BD_intPutCode.this);
            codeButton.setText("重新获取");
            codeButton.setClickable(true);
        }
    }

}
