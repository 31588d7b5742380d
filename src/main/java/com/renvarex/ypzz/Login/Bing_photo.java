/*
 * Screen for binding a phone number: the user types a number, asks for an SMS code, types the code
 * and presses the bind button. A valid number from getPhoto starts a 60-second countdown on
 * getCodeText and sends the code request. Binding posts list, umengType, the number and the code
 * through getSetting.BingPhone. When that reply has code 200, a second request loads the user's
 * profile, which is saved through Fa_or_Qu.putAllMess before ThisMainActivity is opened; any other
 * code shows the reply's msg as a toast. list and umengType come from the starting Intent and are
 * passed on as received.
 */
package com.renvarex.ypzz.Login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.GetMessage.LoginMessage.getSendsms;
import com.renvarex.ypzz.GetMessage.Personal.get_Personal;
import com.renvarex.ypzz.GetMessage.SettingMessage.GetSetting_message_all;
import com.renvarex.ypzz.Interface_Retrofit_this.IgetMessage_all;
import com.renvarex.ypzz.ThisMainActivity;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.bean.getUserIn;
import com.renvarex.ypzz.utils.MyView.PhoneNumberTextWatcher;
import com.renvarex.ypzz.utils.SysApplication;
import com.renvarex.ypzz.utils.TextViewBorder;
import com.renvarex.ypzz.utils.Time_miss.TimeCount;
import com.renvarex.ypzz.utils.ToastMessage;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;
import com.renvarex.ypzz.utils.yz_photo.YanZheng_photo;
import com.renvarex.ypzz.webactivity.AgreementActivity;

/**
 * 绑定手机号
 */
public class Bing_photo extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.back_go)
    LinearLayout backGo;
    @InjectView(R.id.photo_)
    EditText xieEdT;
    @InjectView(R.id.getCode_text)
    TextViewBorder getCodeText;
    @InjectView(R.id.scscode_)
    EditText yzmEdT;
    @InjectView(R.id.login_go)
    Button changeNewPho;
    @InjectView(R.id.iv_phone)
    ImageView ivPhone;
    @InjectView(R.id.iv_pwd)
    ImageView ivPwd;
    getSendsms getSendsms;
    get_Personal getPersonal;
    Gson gson;
    /**
     * Countdown built in onCreate with a 60000 ms total and 1000 ms steps, that is 60 ticks, tied
     * to getCodeText.
     */
    TimeCount time;
    GetSetting_message_all getSetting;
    String uId, usId;

    /**
     * Callback for the SMS request; it only logs the reply, so the user sees nothing about whether
     * the send worked.
     */
    IgetMessage_all igetCode = new IgetMessage_all() {
        @Override
        public void getMessage(String getMessage) {
            Log_xutil.i("获取验证码：==》" + getMessage);
        }
    };

    String unionId, openId, list, photoE;
    private String umengType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_bing_photo);
        SysApplication.getInstance().addActivity(this);
        // Must run before TimeCount is built and before getIntents, since both use injected fields
        // that are null until then.
        ButterKnife.inject(this);
        getSendsms = new getSendsms(this);
        getPersonal = new get_Personal(this);
        gson = new Gson();
        time = new TimeCount(60000, 1000, getCodeText);
        getSetting = new GetSetting_message_all(this);
        changeNewPho.setText("立即绑定");
        getIntents();
    }

    private void getIntents() {
        // Swaps the phone icon between its pressed and normal images as the number field gains or
        // loses focus.
        xieEdT.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                Log.e("aaa", "(LoginEmma.java:112)" + b);
                if (b == true) {
                    ivPhone.setImageResource(R.mipmap.login_num_pressed);
                } else {
                    ivPhone.setImageResource(R.mipmap.login_num_icon2x);
                }

            }
        });
        xieEdT.addTextChangedListener(new PhoneNumberTextWatcher(xieEdT));
        yzmEdT.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b == true) {
                    ivPwd.setImageResource(R.mipmap.login_code_pressed2x);
                } else {
                    ivPwd.setImageResource(R.mipmap.login_code_icon2x);
                }
            }
        });
        yzmEdT.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Enables and restyles the bind button once the phone field is non-empty and the
                // code has six or more characters; for example, length 6 passes since 6 > 5.
                // Shorter codes leave the button as it is.
                if ("".equals(xieEdT.getText().toString())) {

                } else {
                    if (charSequence.length() > 5) {
                        changeNewPho.setClickable(true);
                        changeNewPho.setTextColor(getResources().getColor(R.color.white));
                        changeNewPho.setBackgroundResource(R.drawable.textview_round_border);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        Intent intent = getIntent();
        // getStringExtra gives null when an extra is missing, and that null is later passed to
        // BingPhone and getUserIfo unchanged.
        list = intent.getStringExtra("list");
        umengType = intent.getStringExtra("umengType");

    }


    /**
     * Returns the number with surrounding whitespace and inner spaces removed, or an empty string
     * if YanZheng_photo rejects it. For example, " 123 4567 8901 " becomes "12345678901" before
     * validation. Each call builds a new YanZheng_photo and validates again.
     */
    public String getPhoto() {
        String phx = xieEdT.getText().toString().trim();
        String ph = deleteCharString0(phx, ' ');
        if (!new YanZheng_photo(this).yz_p(ph)) {
            ph = "";
        }
        return ph;
    }

    /**
     * Copies sourceString character by character, skipping every occurrence of chElemData. An
     * empty source gives an empty result, and "1 2 3" with ' ' gives "123".
     */
    public String deleteCharString0(String sourceString, char chElemData) {
        String deleteString = "";
        for (int i = 0; i < sourceString.length(); i++)
            if (sourceString.charAt(i) != chElemData)
                deleteString += sourceString.charAt(i);
        return deleteString;
    }

    /**
     * Shows a toast when the code field is blank after trimming, and returns an empty string in
     * either case.
     */
    public String getYzm() {
        if (yzmEdT.getText().toString().trim().equals("")) {
            ToastMessage.ToastMesages(this, "验证码不能为空");
        }
        return "";
    }

    @Override
    @OnClick({R.id.back_go, R.id.login_go, R.id.tv_tiaokuan,R.id.getCode_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_go:
                finish();
                break;
            case R.id.login_go:
                if (getPhoto() != "") {
                    Log.e("aaa", "(Bing_photo.java:131)" + umengType);
                    // getPhoto is called a second time here, and the code is sent exactly as
                    // typed, without trimming.
                    getSetting.BingPhone(list, umengType, getPhoto(), yzmEdT.getText().toString(), new IgetMessage_all() {
                        @Override
                        public void getMessage(final String getMessage) {
                            Log.e("aaa", "(Bing_photo.java:179)" + getMessage);
                            final JsonObject jsonObject = gson.fromJson(getMessage, JsonObject.class);
                            if (jsonObject.get("code").getAsInt() == 200) {
                                /**
                                 * 获取个人信息
                                 */
                                getSendsms.getUserIfo(list, umengType, new IgetMessage_all() {
                                    @Override
                                    public void getMessage(String getMessage) {
                                        // Applies the same code and msg check as the bind reply;
                                        // on success the whole body is parsed again into
                                        // getUserIn.
                                        JsonObject jsonObject = gson.fromJson(getMessage, JsonObject.class);
                                        if (jsonObject.get("code").getAsInt() == 200) {
                                            getUserIn userin = gson.fromJson(getMessage, getUserIn.class);
                                            // Every profile value is turned into a string with +
                                            // "" before saving, so numbers and booleans are stored
                                            // as their text; for example, false becomes "false".
                                            Fa_or_Qu.putAllMess(Bing_photo.this, userin.getList().getUId() + "", userin.getList().getUNickName(), userin.getList().getUPhone()
                                                    , userin.getList().getUHeadImg(), userin.getList().isUSex() + "", userin.getList().getUWeight() + "", userin.getList().getUHeight() + "",
                                                    userin.getList().getuAge() + "", userin.getList().getUBirthday(), userin.getList().getUSpecial() + "", userin.getList().isUAllergy() + ""
                                                    , userin.getList().getUMedicalHistory(), userin.getList().getIsUserInfo() + "");
                                            // Opens the main screen; this activity is not finished
                                            // here.
                                            startActivity(new Intent(Bing_photo.this, ThisMainActivity.class));
                                        } else {
                                            String msg = jsonObject.get("msg").getAsString();
                                            ToastMessage.ToastMesages(Bing_photo.this, msg);
                                        }
                                    }
                                });
                            } else {
                                String msg = jsonObject.get("msg").getAsString();
                                ToastMessage.ToastMesages(Bing_photo.this, msg);
                            }

                        }
                    });
                }
                break;
            case R.id.tv_tiaokuan:
                startActivity(new Intent(this, AgreementActivity.class));
                break;
            case R.id.getCode_text:
                // The countdown starts before the SMS request is sent and does not wait for its
                // reply, so a failed request still starts the 60-second countdown.
                if (!getPhoto().equals("")) {
                    Time60Change();
                    getSendsms.getSendSMs(getPhoto(), igetCode);
                }
                break;
        }
    }


    /**
     * Starts the TimeCount built in onCreate; the same instance is reused for every code request.
     */
    private void Time60Change() {
        time.start();
    }
}
