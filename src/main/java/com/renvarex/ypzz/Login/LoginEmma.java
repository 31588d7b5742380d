/*
 * Lets a user sign in either with a phone number and an SMS code or through a third-party account
 * obtained via UMShareAPI, then opens ThisMainActivity. onCreate injects the views, skips to the
 * main screen when Put_or_get.IsFirst is true, and wires focus icons, phone formatting and the
 * login button. Phone login validates the number in getPhoto, sends it through
 * getSendsms.Gologin_x and handles the JSON reply in loginGetMessage. Third-party login runs
 * authorization, which passes the platform data to umentlogin_x; QQLogin then checks binding with
 * isBind and either loads the profile with getUserIfo or opens Bing_photo. umengType is shared
 * state set on each platform tap and read by those later callbacks.
 */
package com.renvarex.ypzz.Login;

import android.app.ProgressDialog;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.GetMessage.LoginMessage.getSendsms;
import com.renvarex.ypzz.Interface_Retrofit_this.IgetMessage_all;
import com.renvarex.ypzz.ThisMainActivity;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.bean.IsBind;
import com.renvarex.ypzz.bean.LoginOKbean;
import com.renvarex.ypzz.bean.getCodeBean;
import com.renvarex.ypzz.bean.getUserIn;
import com.renvarex.ypzz.utils.MyView.PhoneNumberTextWatcher;
import com.renvarex.ypzz.utils.SysApplication;
import com.renvarex.ypzz.utils.TextViewBorder;
import com.renvarex.ypzz.utils.Time_miss.TimeCount;
import com.renvarex.ypzz.utils.ToastMessage;
import com.renvarex.ypzz.utils.getAndSetMesage.Put_or_get;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;
import com.renvarex.ypzz.utils.yz_photo.YanZheng_photo;
import com.renvarex.ypzz.webactivity.AgreementActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.Set;

/**
 * Implements View.OnClickListener so the generated injector can forward the five bound click
 * sources to onClick.
 */
public class LoginEmma extends BaseActivity implements View.OnClickListener {

    // 手机号 photo_   验证码登陆
    @InjectView(R.id.photo_)
    EditText photo;
    // 验证码
    @InjectView(R.id.scscode_)
    EditText scscode;
    // 获取验证码
    @InjectView(R.id.getCode_text)
    TextViewBorder getCodeText;
    @InjectView(R.id.getcode_lay)
    LinearLayout getcodeLay;

    // 登录
    @InjectView(R.id.login_go)
    Button loginGo;
    // 第三方登陆QQ微信微博
    // QQ
    @InjectView(R.id.qq_go_lay)
    LinearLayout qqGoLay;
    // 微信
    @InjectView(R.id.weixin_go_lay)
    LinearLayout weixinGoLay;
    // 微博
    @InjectView(R.id.weibo_go_lay)
    LinearLayout weiboGoLay;

    /**
     * Icon beside the phone field, swapped between pressed and normal images by the phone field's
     * focus listener.
     */
    @InjectView(R.id.iv_phone)
    ImageView ivPhone;

    /**
     * Icon beside the code field, swapped the same way by the code field's focus listener.
     */
    @InjectView(R.id.iv_pwd)
    ImageView ivPwd;

    @InjectView(R.id.xieyi)
    TextView xieyi;

    /**
     * Created in onCreate and used by every reply callback below to parse the server's JSON text.
     */
    Gson gson;
    /**
     * The field shares its type's name; in calls such as getSendsms.Gologin_x the Java rules
     * resolve the name to this variable, so they use the instance built in onCreate.
     */
    getSendsms getSendsms;
    /**
     * Obtained in onCreate; onActivityResult forwards results to it so the listener given in
     * authorization receives them.
     */
    UMShareAPI mShareAPI = null;
    SHARE_MEDIA platform = null;

    /**
     * Countdown on the code button, built in onCreate as 60000 ms in 1000 ms ticks and started by
     * Time60Change.
     */
    TimeCount time;
    ProgressDialog progressDialog;
    /**
     * Logs each share callback under the tag ShowLoginQQ and takes no other action.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.i("ShowLoginQQ", "onStart==>" + share_media.toString());

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.i("ShowLoginQQ", "onResult==>" + share_media.toString());

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.i("ShowLoginQQ", "onError==>" + share_media.toString() + "            " + throwable.getMessage());

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log.i("ShowLoginQQ", "onCancel==>" + share_media.toString());

        }
    };
    // 用户信息类型[QQ 2  WeChat 3  Weibo 4]
    String umengType = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_login_emma);
        SysApplication.getInstance().addActivity(this);
        // Injection must come before any field use: the setText calls, the TimeCount built on
        // getCodeText and dowAndUp all dereference injected views.
        ButterKnife.inject(this);
        // If the flag is set, MainActivity is started and this activity is finished.
        isFirst();
        photo.setText("");
        scscode.setText("");
        gson =new Gson();
        getSendsms=new getSendsms(this);
        mShareAPI = UMShareAPI.get(this);
        // One timer object is kept for the activity, so every successful code request restarts the
        // same countdown.
        time = new TimeCount(60000, 1000, getCodeText);
        dowAndUp();

    }

    /**
     * Put_or_get.PutFirst is called in loginGetMessage after a successful phone login; this check
     * relies on that stored state.
     */
    private void isFirst() {
        if (Put_or_get.IsFirst(this)) {
            startActivity(new Intent(this, ThisMainActivity.class));
            finish();
        }
    }

    /**
     * Installs the input listeners and the login action; it dereferences photo, scscode and
     * loginGo, so it must run after ButterKnife.inject.
     */
    private void dowAndUp() {
        // 手机号输入框获得焦点时切换图标
        photo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.e("aaa", "(LoginEmma.java:112)" + hasFocus);
                if (hasFocus) {
                    ivPhone.setImageResource(R.mipmap.login_num_pressed);
                } else {
                    ivPhone.setImageResource(R.mipmap.login_num_icon2x);
                }

            }
        });
        // Whatever the watcher writes into the field, getPhoto strips every space before
        // validation, so only the digits are sent.
        photo.addTextChangedListener(new PhoneNumberTextWatcher(photo));
        // 验证码输入框获得焦点时切换图标
        scscode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ivPwd.setImageResource(R.mipmap.login_code_pressed2x);
                } else {
                    ivPwd.setImageResource(R.mipmap.login_code_icon2x);
                }

            }
        });
        scscode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("aaa", "(LoginEmma.java:135)" + s);
                // The login button is enabled only while the phone field is non-blank and the code
                // reaches six characters: typing "123456" enables it, "12345" does not.
                if(!"".equals(photo.getText().toString().trim())){
                    if(s.length()>5){
                        loginGo.setClickable(true);
                        loginGo.setTextColor(getResources().getColor(R.color.white));
                        loginGo.setBackgroundResource(R.drawable.textview_round_border);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 进行登陆
        loginGo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Nothing is sent when getPhoto or getCode returns "" (each has shown its toast).
                // The literal "" and "2" arguments are passed through as they stand.
                String phone = getPhoto(), code = getCode();
                if (!phone.equals("") && !code.equals("")) {
                    getSendsms.Gologin_x(phone,"",code,"2","",loginGetMessage);
                }
            }
        });


    }


    /**
     * Trims the field, removes every space and validates with YanZheng_photo.yz_p; for example
     * "123 4567 8901" becomes "12345678901". An invalid number yields "", which both callers treat
     * as "do not send".
     */
    public String getPhoto() {
        String phx = photo.getText().toString().trim();
        String ph = deleteCharString0(phx, ' ');
        Log_xutil.i("phone_phone==>" + ph);
        YanZheng_photo yanZheng_photo = new YanZheng_photo(this);
        if (!yanZheng_photo.yz_p(ph)) {
            ph = "";
        }

        return ph;
    }

    /**
     * Rebuilds the string character by character, skipping every occurrence of chElemData; "a b c"
     * with ' ' gives "abc", and an empty source gives "".
     */
    public String deleteCharString0(String sourceString, char chElemData) {
        String deleteString = "";
        for (int i = 0; i < sourceString.length(); i++) {
            if (sourceString.charAt(i) != chElemData) {
                deleteString = deleteString + sourceString.charAt(i);
            }
        }
        return deleteString;
    }

    /**
     * Unlike getPhoto, the text is not trimmed, so only a completely empty field shows the toast
     * and returns "".
     */
    public String getCode() {
        String codes = scscode.getText().toString();
        if (codes.equals("")) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_LONG).show();
            codes = "";
        }
        return codes;
    }

    /**
     * Handles the SMS request reply by parsing it into getCodeBean and toasting its msg, whatever
     * the outcome was.
     */
    IgetMessage_all igetCode = new IgetMessage_all() {
        @Override
        public void getMessage(String text) {

            getCodeBean getCodeBean = gson.fromJson(text, getCodeBean.class);
            String msg = getCodeBean.getMsg();
            ToastMessage.ToastMesages(LoginEmma.this,msg);
            Log_xutil.i("获取的验证码信息==》" + text);
        }
    };

    @Override
    @OnClick({R.id.getCode_text, R.id.xieyi,R.id.qq_go_lay, R.id.weixin_go_lay, R.id.weibo_go_lay})
    public void onClick(View view) {
        // Ids are matched against the five registered in @OnClick; any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.getCode_text:
                // The countdown starts as soon as the request is issued, not when the reply
                // arrives, and only if the number passed validation.
                if(!getPhoto().equals("")){
                    getSendsms.getSendSMs(getPhoto(),igetCode);
                    // time 0——60
                   Time60Change();
                }
                break;
            case R.id.xieyi:
                // 打开用户协议
                startActivity(new Intent(this,AgreementActivity.class));
                break;
            case R.id.qq_go_lay:
                // umengType must be set before authorization because the callback chain started
                // there reads it later.
                umengType = "2";
                authorization(SHARE_MEDIA.QQ);
                break;
            case R.id.weixin_go_lay:
                umengType = "3";
                authorization(SHARE_MEDIA.WEIXIN);
                ToastMessage.ToastMesages(this,"weixin");
                break;
            case R.id.weibo_go_lay:
                umengType = "4";
                authorization(SHARE_MEDIA.SINA);
                ToastMessage.ToastMesages(this,"weibo");
                break;
        }

    }




    /**
     * Requests the chosen platform's user info from UMShareAPI; the result arrives asynchronously
     * in the listener, and it depends on onActivityResult forwarding to mShareAPI.
     */
    private void authorization(SHARE_MEDIA sa) {
        mShareAPI.getPlatformInfo(this, sa, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.i("ShowLoginQQ", "onStart==>" + share_media.toString());
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                // Keys are matched by exact name; any of uid, openid, unionid, name or
                // profile_image_url that is absent leaves its variable as "", and accessToken is
                // only logged, never stored.
                Set<String> keys = map.keySet();
                String Uid="" ,openId = "", unionId = "", nickName = "", iconURL="",usId="";
                for (String key : keys) {
                    if (key.equals("uid")) {
                        Uid = map.get("uid");
                        Log.i("ShowLoginQQ", "Uid==>" + Uid);
                    }
                    if (key.equals("openid")) {
                        openId = map.get("openid");
                        Log.i("ShowLoginQQ", "openid==>" + openId);
                    }
                    if (key.equals("unionid")) {
                        unionId = map.get("unionid");
                        Log.i("ShowLoginQQ", "unionId==>" + unionId);
                    }
                    if (key.equals("name")) {
                        nickName = map.get("name");
                        Log.i("ShowLoginQQ", "nickName==>" + nickName);
                    }
                    if (key.equals("accessToken")) {
                        Log.i("ShowLoginQQ", "accessToken received");
                    }
                    if (key.equals("profile_image_url")) {
                        iconURL = map.get("profile_image_url");
                        Log.i("ShowLoginQQ", "profile_image_url==>" + iconURL);
                    }
                }
                // The platform ids are stored through Put_or_get before the server login is
                // attempted, so they are kept even if that request fails.
                Put_or_get.setUmall_id(Put_or_get.Umput,LoginEmma.this,Uid,openId,unionId,usId);
                Log.e("aaa","(LoginEmma.java:348)"+Uid+"==="+openId+"==="+unionId+"==="+ usId +"==="+umengType+"==="+nickName+"==="+iconURL);
             // The server's reply to this third-party login is handled by QQLogin.
             getSendsms.umentlogin_x(Uid, openId, unionId, usId, umengType, nickName, iconURL,QQLogin);

                Log.i("ShowLoginQQ", "map.size==>" + map.size() + "   i==>" + i);
                Log.i("ShowLoginQQ", "map.keySet==>" + map.keySet() + "   i==>" + i);
                Log.i("ShowLoginQQ", "getName==>" + share_media.getName());
                Log.i("ShowLoginQQ", "share_media.toString()==>" + share_media.toString());

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Log.i("ShowLoginQQ", "onError==>" + share_media.toString() + "   throwablei==>" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Log.i("ShowLoginQQ", "onCancel==>" + share_media.toString() + "   i==>" + i);
            }
        });

    }




    /**
     * Handles the phone login reply, which must hold a numeric "code" field. On 200 it stores the
     * parsed LoginOKbean, opens the main screen, records the flag read by isFirst and closes this
     * screen. Any other code shows the reply's "msg" text.
     */
    IgetMessage_all loginGetMessage=new IgetMessage_all() {
        @Override
        public void getMessage(String text) {
        JsonObject jsonObject=   gson.fromJson(text,JsonObject.class);
           int code= jsonObject.get("code").getAsInt();
            Log_xutil.i("code==>"+code);
            if(code==200){
                LoginOKbean loginOKbean= gson.fromJson(text,LoginOKbean.class);
             String uid = loginOKbean.getList().getMessage().getUId()+"";
                int isUserInfo=loginOKbean.getList().getMessage().getIsUserInfo();
                Log_xutil.i("isUserInfo==>" + isUserInfo);
              Fa_or_Qu.putLoginMess(LoginEmma.this,loginOKbean);
              startActivity(new Intent(LoginEmma.this, ThisMainActivity.class));
                // Recording the flag here means the next onCreate passes straight to
                // ThisMainActivity through isFirst.
                Put_or_get.PutFirst(LoginEmma.this);
                finish();

            }else {
                String msg =jsonObject.get("msg").getAsString();
                ToastMessage.ToastMesages(LoginEmma.this,msg);
            }
        }
    };

    /**
     * Chains three requests for third-party login: after this reply it calls isBind with the
     * returned list value, then either getUserIfo or Bing_photo. Every step expects "code" and,
     * when it is not 200, toasts "msg".
     */
    IgetMessage_all QQLogin =new IgetMessage_all() {
        @Override
        public void getMessage(String text) {
           JsonObject jsonObject=gson.fromJson(text,JsonObject.class);
            int code =jsonObject.get("code").getAsInt();
            if(code==200){
             getCodeBean   getCodeBean= gson.fromJson(text,getCodeBean.class);
                // The cast assumes list holds a string in this reply; that string is the key sent
                // to isBind, getUserIfo and Bing_photo.
                final String list =(String) getCodeBean.getList();

                Log_xutil.i("QQLogin返回信息==》"+text);
getSendsms.isBind(list,umengType,new IgetMessage_all() {
    @Override
    public void getMessage(String text) {
        JsonObject jsonObject=gson.fromJson(text,JsonObject.class);
        int  code=jsonObject.get("code").getAsInt();
        if(code==200){
            IsBind   isBind= gson.fromJson(text,IsBind.class);
            boolean messageCode =  isBind.getList().isMessageCode();
            if(messageCode){
                // 已绑定，获取用户信息
                getSendsms.getUserIfo(list, umengType, new IgetMessage_all() {
                    @Override
                    public void getMessage(String text) {
                        Log_xutil.i("是否需要完善细信息==》" + text );
                        JsonObject jsonObject=gson.fromJson(text,JsonObject.class);
                        int  code=jsonObject.get("code").getAsInt();
                        if(code==200){
                            getUserIn   getUserIn= gson.fromJson(text,getUserIn.class);
                            // Each profile value is turned into a string, numbers and booleans by
                            // concatenating with "", before Fa_or_Qu stores them.
                            Fa_or_Qu.putAllMess(LoginEmma.this,getUserIn.getList().getUId()+"",getUserIn.getList()
                                    .getUNickName(),getUserIn.getList().getUPhone(),getUserIn.getList().getUHeadImg(),getUserIn.getList().isUSex()+"",getUserIn.getList().getUWeight()+"",getUserIn.getList().getUHeight()+"",getUserIn.getList().getuAge()+"",
                                    getUserIn.getList().getUBirthday(),getUserIn.getList().getUSpecial()+"",getUserIn.getList().isUAllergy()+"",getUserIn.getList().getUMedicalHistory(),getUserIn.getList().getIsUserInfo()+"");

                     startActivity(new Intent(LoginEmma.this, ThisMainActivity.class));
                            finish();

                        }else {
                            String msg =jsonObject.get("msg").getAsString();
                            ToastMessage.ToastMesages(LoginEmma.this,msg);
                        }

                    }
                });

            }else {
                Log.e("aaa","(LoginEmma.java:400)"+umengType);
                // 去绑定获取验证码电话
              Intent intent= new Intent(LoginEmma.this,Bing_photo.class);
                intent.putExtra("list",list);
                intent.putExtra("umengType",""+umengType);
                startActivity(intent);
            }
        }else {
            String msg =jsonObject.get("msg").getAsString();
            ToastMessage.ToastMesages(LoginEmma.this,msg);
        }


    }
});
            }else {
               String msg =jsonObject.get("msg").getAsString();
                ToastMessage.ToastMesages(LoginEmma.this,msg);
            }
        }
    };

    /**
     * Forwarding to mShareAPI lets the third-party login screens deliver their results to the
     * listener set in authorization.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Relies on time having been created in onCreate; it runs only from the code button after the
     * number validates.
     */
    private void Time60Change() {
        time.start();
    }

}
