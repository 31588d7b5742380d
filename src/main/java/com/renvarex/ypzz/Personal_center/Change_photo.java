/*
 * Lets the user replace the account's phone number by confirming with an SMS code. onCreate binds
 * the views, builds the request helpers and a 60-second countdown tied to the get-code text, then
 * calls getIntents to read the current number and the stored ids. Tapping get-code starts the
 * countdown and asks for an SMS to the typed number. Submitting sends the old number, the new
 * number and the code. On code 200 the updatephone callback saves the new number, hands it back to
 * the caller and closes the screen.
 */
package com.renvarex.ypzz.Personal_center;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.bean.getCodeBean;
import com.renvarex.ypzz.utils.SysApplication;
import com.renvarex.ypzz.utils.TextViewBorder;
import com.renvarex.ypzz.utils.Time_miss.TimeCount;
import com.renvarex.ypzz.utils.ToastMessage;
import com.renvarex.ypzz.utils.getAndSetMesage.Put_or_get;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;
import com.renvarex.ypzz.utils.yz_photo.YanZheng_photo;

public class Change_photo extends BaseActivity implements View.OnClickListener {

    /**
     * 修改手机号码
     */
    @InjectView(R.id.back_go)
    LinearLayout backGo;
    @InjectView(R.id.mingzi_title)
    TextView mingziTitle;
    @InjectView(R.id.new_photo)
    TextView new_photo;
    @InjectView(R.id.newP)
    LinearLayout newP;
    @InjectView(R.id.xie_edT)
    EditText xieEdT;
    @InjectView(R.id.getCode_text)
    TextViewBorder getCodeText;
    @InjectView(R.id.yzm_edT)
    EditText yzmEdT;
    @InjectView(R.id.change_new_pho)
    Button changeNewPho;

    getSendsms getSendsms;
    get_Personal getPersonal;
    Gson gson;
    TimeCount time;
    GetSetting_message_all getSetting;
    /**
     * Holds the caller's "photoE" extra, the current number, and is sent as the old number in
     * updatephone. It is null when the extra is missing.
     */
    String photoE;

    String uId;
    String openId;
    String unionId;
    String usId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_change_photo);
        SysApplication.getInstance().addActivity(this);
        ButterKnife.inject(this);//绑定注解
        getSendsms = new getSendsms(this);
        getPersonal = new get_Personal(this);
        gson = new Gson();
        // Runs 60000 ms in 1000 ms steps, which is sixty ticks, and is given getCodeText to
        // update.
        time = new TimeCount(60000 ,1000,getCodeText);
        getSetting = new GetSetting_message_all(this);

        mingziTitle.setText("修改手机号");

        getIntents();
    }

    private void getIntents() {
        photoE = getIntent().getStringExtra("photoE");
        new_photo.setText(photoE);

        SharedPreferences sp = Put_or_get.getUMall_id(Change_photo.this, Put_or_get.Umput);
        uId = sp.getString(Put_or_get.Uid, "");
        openId = sp.getString(Put_or_get.openId, "");
        unionId = sp.getString(Put_or_get.unionId, "");
        usId = sp.getString(Put_or_get.usId, "");
    }

    @Override
    @OnClick({R.id.back_go, R.id.getCode_text, R.id.change_new_pho})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_go:
                finish();
                break;
            case R.id.getCode_text:

                // getPhoto returns an empty string for a number that fails YanZheng_photo's check.
                // An invalid entry therefore neither starts the countdown nor sends an SMS
                // request.
                if (!getPhoto().equals("")) {
                    Time60Change();
                    getSendsms.getSendSMs(getPhoto(), igetCode);
                }

                break;
            case R.id.change_new_pho:

                String phone = getPhoto(), code = getYzm();
                // Both values must be non-empty for the request to go out. getPhoto blanks an
                // invalid number, and getYzm already shows a toast for a blank code, so either
                // case just skips the request.
                if (!phone.equals("") && !code.equals("")) {
                    getPersonal.updatephone(photoE, phone, code, updatephone);
                }
                break;
        }
    }

    private void Time60Change() {
        time.start();
    }

    /**
     * Returns the trimmed input, or an empty string when yz_p rejects it. The check runs again on
     * every call.
     */
    public String getPhoto() {
        String ph = xieEdT.getText().toString().trim();

        if (!new YanZheng_photo(this).yz_p(ph)) {
            ph = "";
        }


        return ph;
    }

    /**
     * Always returns the trimmed code, even when it is empty. The toast is only an extra step for
     * the blank case and does not change the result.
     */
    public String getYzm() {

        if (yzmEdT.getText().toString().trim().equals("")) {
            ToastMessage.ToastMesages(this, "验证码不能为空");
        }


        return yzmEdT.getText().toString().trim();
    }

    IgetMessage_all updatephone = new IgetMessage_all() {
        @Override
        public void getMessage(String s) {
            JsonObject jsonObject = gson.fromJson(s, JsonObject.class);
            int code = jsonObject.get("code").getAsInt();
            // On code 200 the body is parsed a second time as getCodeBean to read msg. The saved
            // f_uPhone and the "photo" extra both come from the input field's text at the moment
            // the reply arrives, and the extra passes through getPhoto's check again.
            if (code == 200) {


                getCodeBean getCodeBean = gson.fromJson(s, com.renvarex.ypzz.bean.getCodeBean.class);
                String msg = getCodeBean.getMsg();
                Put_or_get.PutString(Change_photo.this, "f_uPhone", xieEdT.getText().toString().trim());
                ToastMessage.ToastMesages(Change_photo.this, msg);
                Intent intent = new Intent();

                intent.putExtra("photo", getPhoto());
                // Only a confirmed change closes the screen: the caller gets result code 999, with
                // the new number under "photo".
                setResult(999, intent);
                finish();
            } else {
                // Any other code leaves the screen open and shows the server's msg.
                String msg = jsonObject.get("msg").getAsString();
                ToastMessage.ToastMesages(Change_photo.this, msg);
            }
        }
    };
    //发送验证码
    IgetMessage_all igetCode = new IgetMessage_all() {
        @Override
        public void getMessage(String s) {

            // The SMS reply is only logged and its code is not checked, so the countdown keeps
            // running even when sending failed.
            Log_xutil.i("获取验证码：==》" + s);

        }
    };
}
