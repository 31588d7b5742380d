/*
 * Shows a phone-number field and a send-code button, and asks the server to send an SMS code to
 * the entered number. Typing enables the button or disables it. A click strips spaces, validates
 * the number through YanZheng_photo and, if it passes, calls getSendsms.getSendSMs with igetCode
 * as the callback. When igetCode receives a response, it shows the server message and opens
 * BD_intPutCode. It passes along the number and the list and umengType extras this screen
 * received.
 */
package com.renvarex.ypzz.Login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.GetMessage.LoginMessage.getSendsms;
import com.renvarex.ypzz.Interface_Retrofit_this.IgetMessage_all;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.bean.getCodeBean;
import com.renvarex.ypzz.utils.MyView.PhoneNumberTextWatcher;
import com.renvarex.ypzz.utils.ToastMessage;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;
import com.renvarex.ypzz.utils.yz_photo.YanZheng_photo;

/**
 * 输入手机号，获取验证码
 */
public class BD_PhoneActivi extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.back_me)
    LinearLayout backMe;
    @InjectView(R.id.phone_et)
    EditText phoneEt;
    @InjectView(R.id.sendcode_tv)
    TextView sendcodeTv;
    /**
     * Both are copied from the starting intent in getIntents and forwarded unchanged to the
     * code-entry screen; either is null when the intent lacks that extra.
     */
    String list, umengType;

    getSendsms getSendsms;

    Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_bd__phone2);
        ButterKnife.inject(this);
        getSendsms = new getSendsms(this);
        gson = new Gson();
        getIntents();
        // The injector attached a click listener to the send button, and removing it here keeps
        // the button inactive until afterTextChanged sees a non-empty field.
        sendcodeTv.setOnClickListener(null);
        edTextlistener();
    }

    private void edTextlistener() {
        phoneEt.addTextChangedListener(new PhoneNumberTextWatcher(phoneEt));
        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Length counts every character, so a field holding only spaces still enables the
                // button; getPhoto then reduces that input to an empty string, and no request is
                // sent.
                int sizes = phoneEt.length();
                if (sizes > 0) {
                    sendcodeTv.setOnClickListener(BD_PhoneActivi.this);
                    sendcodeTv.setBackgroundResource(R.drawable.textview_round_border);
                } else {
                    sendcodeTv.setOnClickListener(null);
                    sendcodeTv.setBackgroundResource(R.drawable.textview_round_nox);
                }
            }
        });
    }


    private void getIntents() {
        Intent intent = getIntent();
        list = intent.getStringExtra("list");
        umengType = intent.getStringExtra("umengType");
    }


    @OnClick({R.id.sendcode_tv, R.id.back_me})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sendcode_tv://发送验证码
                // getPhoto runs once for this check and again for the request, so the field is
                // re-read, logged and validated twice; an empty result means validation failed.
                if (!getPhoto().equals("")) {
                    getSendsms.getSendSMs(getPhoto(), igetCode);
                }
                break;
            case R.id.back_me://返回
                finish();
                break;
        }
    }

    /**
     * Example: " 123 456 " is trimmed to "123 456" and stripped to "123456" before validation. A
     * rejected number comes back as an empty string, never null.
     */
    public String getPhoto() {
        String phx = phoneEt.getText().toString().trim();
        String ph = deleteCharString0(phx,' ');
        Log_xutil.i("phone_phone==>"+ph);
        YanZheng_photo PhotoYanzheng = new YanZheng_photo(this);
        if (!PhotoYanzheng.yz_p(ph)) {
            ph = "";
        }
        return ph;
    }

    public String deleteCharString0(String sourceString, char chElemData) {//去掉指定字符
        String deleteString = "";
        // Keeps each character that differs from chElemData, appending one at a time; an empty
        // source gives an empty string.
        for (int i = 0; i < sourceString.length(); i++) {
            if (sourceString.charAt(i) != chElemData)
                deleteString += sourceString.charAt(i);
        }
        return deleteString;
    }

    IgetMessage_all igetCode = new IgetMessage_all() {
            @Override
            public void getMessage(String gresult) {
                getCodeBean getCodeBean = gson.fromJson(gresult, getCodeBean.class);
                String msg = getCodeBean.getMsg();
                ToastMessage.ToastMesages(BD_PhoneActivi.this, msg);
                Log_xutil.i("获取的验证码信息==》" + gresult);
                Intent intent = new Intent(BD_PhoneActivi.this, BD_intPutCode.class);
                // Only the msg field of the parsed response is used. The extra keys phonex, list
                // and umengType must match the names BD_intPutCode.getIntents reads.
                intent.putExtra("phonex", getPhoto());
                intent.putExtra("list", list);
                intent.putExtra("umengType", umengType);
                startActivity(intent);
            }
    };
}
