/*
 * Runs the phone-number login screen, where the user either requests an SMS code for a typed
 * number or signs in through a QQ, WeChat or Weibo account via the Umeng share API. The send-code
 * view stays inert until the phone field has text. A tap on it strips spaces from the number,
 * validates it and asks getSendsms to send the code, and the igetCode callback then opens
 * intPutCode with that number. A social tap records the platform in umengType, fetches the
 * platform profile and passes its ids to getSendsms.umentlogin_x. Its QQLogin callback chains
 * isBind and getUserIfo requests and then either opens BD_PhoneActivi or stores the user and opens
 * EmmaActivity.
 */
package com.renvarex.ypzz.Login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.renvarex.ypzz.bean.IsBind;
import com.renvarex.ypzz.bean.getCodeBean;
import com.renvarex.ypzz.bean.getUserIn;
import com.renvarex.ypzz.utils.MyView.PhoneNumberTextWatcher;
import com.renvarex.ypzz.utils.ToastMessage;
import com.renvarex.ypzz.utils.getAndSetMesage.Put_or_get;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;
import com.renvarex.ypzz.utils.yz_photo.YanZheng_photo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.Set;

public class PhoneLogin extends BaseActivity implements View.OnClickListener{

    @InjectView(R.id.back_me)
    LinearLayout backMe;
    @InjectView(R.id.intPhone_et)
    EditText intPhoneEt;
    @InjectView(R.id.sendCode_tv)
    TextView sendCodeTv;
    @InjectView(R.id.qq_login_lay)
    LinearLayout qqLoginLay;
    @InjectView(R.id.weixin_login_lay)
    LinearLayout weixinLoginLay;
    @InjectView(R.id.weibo_login_lay)
    LinearLayout weiboLoginLay;

    /**
     * Set in onCreate and null until then; authorization calls through it.
     */
    UMShareAPI mShareAPI = null;
    /**
     * Platform code of the pending social login, set in onClick to 2, 3 or 4 for SHARE_MEDIA.QQ,
     * WEIXIN or SINA; the QQLogin chain and typ read it when the asynchronous replies arrive.
     */
    String umengType = "2";
    getSendsms getSendsms;
    Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_phone_login);
        ButterKnife.inject(this);
        // ButterKnife.inject attached a click listener to sendCodeTv; clearing it here keeps the
        // view inert while the field is empty, until afterTextChanged attaches this activity
        // again.
        sendCodeTv.setOnClickListener(null);
        EditTextChangeLinser();
        getSendsms = new getSendsms(this);
        mShareAPI = UMShareAPI.get(this);
        gson = new Gson();

    }

    private void EditTextChangeLinser() {
        // PhoneNumberTextWatcher is added before the enable/disable watcher below; whatever spaces
        // end up in the field are removed again in getPhoto before validation.
        intPhoneEt.addTextChangedListener(new PhoneNumberTextWatcher(intPhoneEt));
        intPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // length() counts every character, spaces included, so a field holding only spaces
                // still enables the view; getPhoto then returns "" and onClick sends nothing.
                int codesize = intPhoneEt.length();
                if (codesize > 0) {
                    sendCodeTv.setOnClickListener(PhoneLogin.this);
                    sendCodeTv.setBackgroundResource(R.mipmap.btn_normal_sen);
                } else if (codesize == 0) {
                    sendCodeTv.setBackgroundResource(R.mipmap.btn_disabled_sed);
                    sendCodeTv.setOnClickListener(null);
                }
            }
        });
    }

    /**
     * One handler serves all five views and branches on the clicked view's id.
     */
    @OnClick({R.id.back_me, R.id.qq_login_lay, R.id.weixin_login_lay, R.id.weibo_login_lay,R.id.sendCode_tv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qq_login_lay:
                // umengType is set before authorization because the asynchronous callbacks read it
                // later instead of receiving the platform.
                umengType = "2";
                authorization(SHARE_MEDIA.QQ);
                break;
            case R.id.weixin_login_lay://微信
                umengType = "3";
                authorization(SHARE_MEDIA.WEIXIN);
                ToastMessage.ToastMesages(this, "weixin");
                break;
            case R.id.weibo_login_lay://微博
                umengType = "4";
                authorization(SHARE_MEDIA.SINA);
                ToastMessage.ToastMesages(this, "weibo");
                break;
            case R.id.sendCode_tv:
                // getPhoto returns "" when the number fails validation, so invalid input sends no
                // request and shows no message; each getPhoto call here re-reads and re-validates
                // the field.
                if (!getPhoto().equals("")) {
                    Log_xutil.i("手机号===》" + getPhoto());
                getSendsms.getSendSMs(getPhoto(), igetCode);
                }
                break;
            case R.id.back_me:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Asks Umeng for the user's profile on the chosen platform; onComplete continues the login,
     * while onError and onCancel only log and leave the screen unchanged.
     */
    private void authorization(SHARE_MEDIA platform) {
        mShareAPI.getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.i("ShowLoginQQ", "onStart==>" + share_media.toString());
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                //内容是一个Map类型的键值对
                Set<String> keys = map.keySet();
                // Each value defaults to an empty string, so a key the platform does not return is
                // passed on as empty.
                String Uid = "",openId = "",unionId = "",nickName = "",iconURL = "",usId = "";
                // Keys are matched exactly and case-sensitively; the access token is only logged
                // as received and is neither stored nor sent.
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
                        Log.i("ShowLoginQQ", "accessToken==>received");
                    }
                    if (key.equals("profile_image_url")) {
                        iconURL = map.get("profile_image_url");
                        Log.i("ShowLoginQQ", "profile_image_url==>" + iconURL);
                    }

                }
                // Runs before the server login request, so it receives the ids whatever that
                // request's outcome.
                Put_or_get.setUmall_id(Put_or_get.Umput, PhoneLogin.this, Uid, openId, unionId, usId);
                Log.e("aaa", "(LoginEmma.java:348)" + Uid + "===" + openId + "===" + unionId + "===" + usId + "===" + umengType + "===" + nickName + "===" + iconURL);
                // umengType tells the server which platform the ids come from; the reply goes to
                // QQLogin for every platform, not only QQ.
                getSendsms.umentlogin_x(Uid, openId, unionId, usId, umengType, nickName, iconURL, QQLogin);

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

    //回调接口，QQ第三方登录信息
    IgetMessage_all QQLogin = new IgetMessage_all() {
        // Handles the server's social-login reply in three chained requests, each continuing only
        // on code 200 and otherwise toasting the reply's msg: login yields a list string, isBind
        // with that string yields a messageCode flag, and when the flag is true getUserIfo yields
        // the user record.
        @Override
        public void getMessage(String result) {
            JsonObject jsonObject = gson.fromJson(result,JsonObject.class);
            // Gson throws if result is not JSON, and a reply without a code field fails here on
            // the null element instead of reaching the toast branch.
            if (jsonObject.get("code").getAsInt() == 200) {
                getCodeBean bean = gson.fromJson(result,getCodeBean.class);
                // This list string is reused as the key for both follow-up requests and is passed
                // on to BD_PhoneActivi.
                String list = (String) bean.getList();
                Log_xutil.i("QQLogin返回信息==》"+result);
                getSendsms.isBind(list, umengType, new IgetMessage_all() {
                    @Override
                    public void getMessage(String result) {
                        JsonObject jsonObject = gson.fromJson(result,JsonObject.class);
                        if(jsonObject.get("code").getAsInt() == 200){
                                IsBind isBind = gson.fromJson(result,IsBind.class);
                                boolean messageCode = isBind.getList().isMessageCode();
                            // true leads to fetching the profile and entering the app; false opens
                            // BD_PhoneActivi with the list string and platform code.
                            if(messageCode){
                                getSendsms.getUserIfo(list, umengType, new IgetMessage_all() {
                                    @Override
                                    public void getMessage(String result) {
                                        Log_xutil.i("是否需要完善细信息==》"+result);
                                        JsonObject jsonObject = gson.fromJson(result,JsonObject.class);
                                        if(jsonObject.get("code").getAsInt() == 200){
                                            getUserIn userIn = gson.fromJson(result,getUserIn.class);
                                            // Numbers and booleans from the user record are turned
                                            // into text with "" + value before being stored.
                                            Fa_or_Qu.putAllMess(PhoneLogin.this,
                                                    ""+userIn.getList().getUId(),
                                                    userIn.getList().getUNickName(),
                                                    userIn.getList().getUPhone(),
                                                    userIn.getList().getUHeadImg(),
                                                    ""+userIn.getList().isUSex(),
                                                    ""+userIn.getList().getUWeight(),
                                                    ""+userIn.getList().getUHeight(),
                                                    ""+userIn.getList().getuAge(),
                                                    userIn.getList().getUBirthday(),
                                                    ""+userIn.getList().getUSpecial(),
                                                    ""+userIn.getList().isUAllergy(),
                                                    userIn.getList().getUMedicalHistory(),
                                                    ""+userIn.getList().getIsUserInfo());
                                            // setAlias_dsbx reads the uId and phone just stored by
                                            // putAllMess, so it must run after it; it also
                                            // finishes this screen.
                                            startActivity(new Intent(PhoneLogin.this,EmmaActivity.class));
                                            setAlias_dsbx();
                                        }else{
                                            String msg = jsonObject.get("msg").getAsString();
                                            ToastMessage.ToastMesages(PhoneLogin.this, msg);
                                        }
                                    }
                                });
                            }else{
                                // Only the list string and umengType are passed on; this activity
                                // is not finished on this path.
                                Intent intent = new Intent(PhoneLogin.this,BD_PhoneActivi.class);
                                intent.putExtra("list",list);
                                intent.putExtra("umengType",""+umengType);
                                startActivity(intent);
                            }
                        }else{
                            String msg = jsonObject.get("msg").getAsString();
                            ToastMessage.ToastMesages(PhoneLogin.this, msg);
                        }
                    }
                });
            } else {
                String msg = jsonObject.get("msg").getAsString();
                ToastMessage.ToastMesages(PhoneLogin.this, msg);
            }
        }
    };

    /**
     * Handles the send-code reply: the server's msg is toasted and intPutCode opens in every case,
     * since no code field is checked here.
     */
    IgetMessage_all igetCode = new IgetMessage_all() {
        @Override
        public void getMessage(String result) {

            getCodeBean bean = gson.fromJson(result,getCodeBean.class);
            String msg = bean.getMsg() ;
            ToastMessage.ToastMesages(PhoneLogin.this, msg);
            Log_xutil.i("获取的验证码信息==》"+result);
                Intent intent = new Intent(PhoneLogin.this,intPutCode.class);
                // getPhoto is re-read at reply time, so an edit made while the request was pending
                // changes the number passed on.
                intent.putExtra("photox",getPhoto());
                startActivity(intent);
            }
    };

    //验证手机号码格式是否正确
    public String getPhoto() {
        // Example: "  12 34 " trims to "12 34", loses its space to become "1234" and is then
        // checked by yz_p; a failed check turns the result into "".
        String phx = intPhoneEt.getText().toString().trim();
        String ph = deleteCharString0(phx, ' ');
        Log_xutil.i("phone_phone==>" + ph); //清除手机号中间的空格
        if (!new YanZheng_photo(this).yz_p(ph)) {
           ph="";
        }
        return ph;
    }
    /**
     * 去除字符串中指定的某个字符
     *
     * @param sourceString
     *            原始字符串
     * @param chElemData
     *            要除去的字符
     * @return 除去指定字符的字符串
     */
    public  String deleteCharString0(String sourceString, char chElemData) {
        // Builds the result by concatenating each kept character in order; an empty source yields
        // "", and a null source throws NullPointerException at length().
        String deleteString = "";
        for (int i = 0; i < sourceString.length(); i++) {
            if (sourceString.charAt(i) != chElemData) {
                deleteString += sourceString.charAt(i);
            }
        }
        return deleteString;
    }
    private void setAlias_dsbx(){
        // typ turns the platform code into the provider tag for the sign-in event; the user id
        // comes from what putAllMess stored.
        MobclickAgent.onProfileSignIn(typ(umengType), Fa_or_Qu.f_uId(this));
        // Integer.parseInt throws NumberFormatException if the stored uId is not a plain integer.
        JPushInterface.setAlias(this, Integer.parseInt(Fa_or_Qu.f_uId(this)),Fa_or_Qu.f_uPhone(this));
        //设置别名
        finish();
    }
    /**
     * Example: "3" gives "WX"; any code other than 2, 3 or 4 falls through to "D3", and a null id
     * throws on equals.
     */
    public String typ(String id){
        String tag = null;
        if(id.equals("2")){
            tag = "QQ";
        }else if(id.equals("3")){
            tag = "WX";
        }else if(id.equals("4")){
            tag = "WB";
        }else{
            tag = "D3";
        }
        return tag;
    }



}
