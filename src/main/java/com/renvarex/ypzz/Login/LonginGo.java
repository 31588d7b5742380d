/*
 * Login screen that offers phone login or a QQ, WeChat or Weibo login through the Umeng share SDK.
 * A platform tap sets umengType and asks the SDK for the user's platform info. onComplete saves
 * the returned ids and sends them to the server, with QQLogin as the callback. QQLogin then chains
 * a bind check: a bound account has its profile fetched and stored, opens EmmaActivity, is
 * registered with analytics and push, and this screen finishes. An unbound account goes to
 * BD_PhoneActivi. Each callback reads the shared umengType field when it runs, so a second tap
 * before the chain ends changes the type that later steps send.
 */
package com.renvarex.ypzz.Login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.renvarex.ypzz.bean.getCodeBean;
import com.renvarex.ypzz.utils.ToastMessage;
import com.renvarex.ypzz.utils.getAndSetMesage.Put_or_get;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.Set;

public class LonginGo extends BaseActivity {


    @InjectView(R.id.login_go_img)
    ImageView loginGoImg;
    @InjectView(R.id.qq_login_lay)
    LinearLayout qqLoginLay;
    @InjectView(R.id.weixin_login_lay)
    LinearLayout weixinLoginLay;
    @InjectView(R.id.weibo_login_lay)
    LinearLayout weiboLoginLay;

    /**
     * Created in onCreate. It must exist before any click, because onComplete and every QQLogin
     * step call it.
     */
    getSendsms getSendsms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getSupportActionBar().hide();
        setContentView(R.layout.activity_longin_go);
        ButterKnife.inject(this);

        // These three are set after the views are injected. onClick and the callbacks need all of
        // them, so no click can be handled before onCreate finishes.
        getSendsms = new getSendsms(this);
        mShareAPI = UMShareAPI.get(this);
        gson = new Gson();
    }

    //友盟第三方登录
    UMShareAPI mShareAPI = null;
    Gson gson;
    /**
     * The default "2" matches QQ. The codes 2, 3 and 4 stand for QQ, WeChat and Weibo, and typ
     * turns them into "QQ", "WX" and "WB".
     */
    String umengType = "2";

    @OnClick({R.id.login_go_img, R.id.qq_login_lay, R.id.weixin_login_lay, R.id.weibo_login_lay})
    public void onClick(View view) {
        // Only the four bound ids reach this method. Any other id falls through the switch and
        // does nothing.
        switch (view.getId()) {
            case R.id.login_go_img:
                Intent in = new Intent(LonginGo.this, PhoneLogin.class);
                startActivity(in);
                break;
            case R.id.qq_login_lay:
                // The type is set before the request so that onComplete and QQLogin send the
                // matching code.
                umengType = "2";
                authorization(SHARE_MEDIA.QQ);
                break;
            case R.id.weixin_login_lay:
                umengType = "3";
                authorization(SHARE_MEDIA.WEIXIN);
                // This toast is shown as soon as the request is made, and only for WeChat and
                // Weibo.
                ToastMessage.ToastMesages(LonginGo.this, "weixin");
                break;
            case R.id.weibo_login_lay:
                umengType = "4";
                authorization(SHARE_MEDIA.SINA);
                ToastMessage.ToastMesages(LonginGo.this, "weibo");
                break;
        }
    }

    //授权
    private void authorization(SHARE_MEDIA plat) {
        // Only onComplete continues the login. onStart, onError and onCancel only write to the
        // log.
        mShareAPI.getPlatformInfo(LonginGo.this, plat, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.i("ShowLoginQQ", "onStart==>" + share_media.toString());
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                Set<String> strings = map.keySet();

                // Every value starts as "", so a key missing from the map is sent as an empty
                // string. sex is never read from the map, so it always stays "".
                String uId = "", openId = "", unionId = "", nickName = "", headImg = "", sex = "";
                // Each key is compared against six names. Keys not on the list are ignored, and
                // accessToken is logged only in masked form.
                for (String key : strings) {
                    if (key.equals("uid")) {
                        uId = map.get("uid");
                        Log.i("ShowLoginQQ", "Uid==>" + uId);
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
                        String accessToken = map.get("accessToken");
                        // the token itself is not written to the log
                        Log.i("ShowLoginQQ", "accessToken==>" + (accessToken == null ? "null" : "***"));
                    }
                    if (key.equals("profile_image_url")) {
                        headImg = map.get("profile_image_url");
                        Log.i("ShowLoginQQ", "profile_image_url==>" + headImg);
                    }

                }

                // The platform ids are stored locally with the Umput mode before the server
                // request is sent.
                Put_or_get.setUmall_id(Put_or_get.Umput, LonginGo.this
                        , uId, openId, unionId, sex);
                Log.e("aaa", "(LoginEmma.java:348)" + uId + "===" + openId + "===" + unionId + "===" + sex + "===" + umengType + "===" + nickName + "===" + headImg);
                // The server's answer goes to QQLogin.getMessage.
                getSendsms.umentlogin_x(uId, openId, unionId, sex, umengType, nickName, headImg, QQLogin);

                // values may contain the access token, so only their count is logged
                Log.i("ShowLoginQQ", "map.values==>" + map.size() + "   i==>" + i);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The activity result is handed to the SDK first. The SDK needs this step to return the
        // platform's answer to the UMAuthListener above.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs three requests in a chain: login, then isBind, then getUserIfo. Each response is parsed
     * as a JsonObject and its "code" is checked. Any value other than 200 shows the response's
     * "msg" as a toast and stops the chain.
     */
    IgetMessage_all QQLogin = new IgetMessage_all() {
        @Override
        public void getMessage(String mess) {
            JsonObject asJsonObject = gson.fromJson(mess, JsonObject.class);
            int asInt = asJsonObject.get("code").getAsInt();

            if (asInt == 200) {
                getCodeBean getCodeBean = gson.fromJson(mess, com.renvarex.ypzz.bean.getCodeBean.class);
                // getList() is cast to String. The same value is sent to isBind and getUserIfo and
                // passed to the binding screen as "list".
                final String list = (String) getCodeBean.getList();
                Log_xutil.i("QQLogin返回信息==》" + mess);

                getSendsms.isBind(list, umengType, new IgetMessage_all() {
                    @Override
                    public void getMessage(String mess) {
                        JsonObject asJsonObject = gson.fromJson(mess, JsonObject.class);
                        int asInt = asJsonObject.get("code").getAsInt();

                        if (asInt == 200) {
                            com.renvarex.ypzz.bean.IsBind IsBind = gson.fromJson(mess, com.renvarex.ypzz.bean.IsBind.class);
                            // true continues to fetch the user profile. false sends the user to
                            // BD_PhoneActivi to bind a phone.
                            boolean messageCode = IsBind.getList().isMessageCode();
                            if (messageCode) {
                                getSendsms.getUserIfo(list, umengType, new IgetMessage_all() {
                                    @Override
                                    public void getMessage(String mess) {
                                        Log_xutil.i("是否需要完善细信息==》" + mess);

                                        JsonObject asJsonObject = gson.fromJson(mess, JsonObject.class);
                                        int asInt = asJsonObject.get("code").getAsInt();

                                        if (asInt == 200) {
                                            com.renvarex.ypzz.bean.getUserIn getUserIn = gson.fromJson(mess, com.renvarex.ypzz.bean.getUserIn.class);

                                            // Every value is turned into a string before it is
                                            // stored. For example, isUSex() returning true is
                                            // saved as "true", and a numeric weight of 60 as "60".
                                            Fa_or_Qu.putAllMess(LonginGo.this, getUserIn.getList().getUId() + "",
                                                    getUserIn.getList().getUNickName(),
                                                    getUserIn.getList().getUPhone(),
                                                    getUserIn.getList().getUHeadImg(),
                                                    getUserIn.getList().isUSex() + "",
                                                    getUserIn.getList().getUWeight() + "",
                                                    getUserIn.getList().getUHeight() + "",
                                                    getUserIn.getList().getuAge() + "",
                                                    getUserIn.getList().getUBirthday(),
                                                    getUserIn.getList().getUSpecial() + "",
                                                    getUserIn.getList().isUAllergy() + "",
                                                    getUserIn.getList().getUMedicalHistory(),
                                                    getUserIn.getList().getIsUserInfo() + "");

                                            // EmmaActivity is started first. setAlias_dsbx then
                                            // reads the user id and phone stored just above and
                                            // finishes this screen.
                                            startActivity(new Intent(LonginGo.this, EmmaActivity.class));
                                            setAlias_dsbx();
                                        } else {
                                            String msg = asJsonObject.get("msg").getAsString();
                                            ToastMessage.ToastMesages(LonginGo.this, msg);
                                        }
                                    }
                                });
                            } else {
                                // The unbound case passes list and umengType on to the binding
                                // screen. This activity is not finished, so it stays on the back
                                // stack.
                                Intent in = new Intent(LonginGo.this, BD_PhoneActivi.class);
                                in.putExtra("list", list);
                                in.putExtra("umengType", umengType + "");
                                startActivity(in);
                            }
                        } else {
                            String msg = asJsonObject.get("msg").getAsString();
                            ToastMessage.ToastMesages(LonginGo.this, msg);
                        }
                    }
                });
            } else {
                String msg = asJsonObject.get("msg").getAsString();
                ToastMessage.ToastMesages(LonginGo.this, msg);
            }

        }
    };

    //第三方登录成功后调用

    private void setAlias_dsbx() {

        // typ(umengType) gives the provider name, for example "3" gives "WX". The stored user id
        // is used as the user id here and must also parse as an int for the push alias below, or
        // Integer.parseInt throws.
        MobclickAgent.onProfileSignIn(typ(umengType), Fa_or_Qu.f_uId(LonginGo.this));
        /*
        Public void onProfileSignIn (String provider, String userID)
        provider, 用户登录的平台（上Qq、新浪等）， 不能为空。开发者自行设置。
        userID, 用户账号ID，不能为空。开发者自行保证不同的用户的userID是不同的。
         */
        JPushInterface.setAlias(
                this,
                Integer.parseInt(Fa_or_Qu.f_uId(LonginGo.this)),
                Fa_or_Qu.f_uPhone(LonginGo.this));
        // This runs only after the analytics sign-in and the push alias are set.
        finish();
    }

    /**
     * 将第三方账号登录方式转成一个字符串
     */
    public String typ(
            String id
    ) {
        // "D3" is returned for any code other than "2", "3" or "4", including "". A null id
        // throws, because equals is called on it.
        String tag = "D3";
        if (id.equals("2")) {
            tag = "QQ";

        } else if (id.equals("3")) {
            tag = "WX";

        } else if (id.equals("4")) {
            tag = "WB";

        } else {
            tag = "D3";
        }
        return tag;
    }
}
