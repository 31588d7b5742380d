/*
 * Sends login-related requests through the ILogin Retrofit interface: an SMS code request,
 * password or code login, third-party login, third-party profile and bind checks, first-time
 * profile setup, and a paged feed. Each method builds an RxJava chain that runs the request on the
 * io scheduler and calls back on the Android main thread. The feed result and its error are passed
 * with a tag to return_Message's object methods. getUserIfo, isBind and getSendSMs pass their
 * results to return_Message.return_m. The remaining three hand the JSON text straight to
 * IgetMessage_all. The only state the methods share is the context and the ILogin proxy made in
 * the constructor.
 */
package com.renvarex.ypzz.GetMessage.LoginMessage;

import android.content.Context;

import com.google.gson.JsonObject;
import com.renvarex.ypzz.GetMessage.Retrofit_return;
import com.renvarex.ypzz.GetMessage.return_Message;
import com.renvarex.ypzz.Interface_Retrofit_this.ILogin;
import com.renvarex.ypzz.Interface_Retrofit_this.IgetMessage_all;
import com.renvarex.ypzz.Interface_Retrofit_this.Igetobject_all;
import com.renvarex.ypzz.utils.ToastMessage;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class getSendsms{
    /**
     * Read only by the failure toasts in Gologin_x and umentlogin_x.
     */
    Context context;
    /**
     * Built once from the shared Retrofit and used by every method except newsFeed, which creates
     * and uses a local proxy of its own.
     */
    ILogin iLogin;





    /**
     * Starts with the shared Retrofit from Retrofit_return. Every method but newsFeed uses it.
     */
    public getSendsms(Context context) {
        this.context=context;
        Retrofit retrofit = Retrofit_return.returnRetrofit();
        iLogin = retrofit.create(ILogin.class);
    }



//    新首页
    public  void newsFeed(int page,int size,int userId,Igetobject_all igetobject_all){
        // Retrofit tries converters in the order they are added, so a String or primitive type is
        // handled as raw text by the scalars converter, while the JsonObject results here fall
        // through to Gson.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://content.example/")
                .addConverterFactory(ScalarsConverterFactory.create()) //字符串转换器
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // A local one, so the other calls on this instance keep the shared base URL.
        ILogin iLogin= retrofit.create(ILogin.class);
        // subscribeOn applies to the whole upstream wherever it sits in the chain, so the HTTP
        // call runs on an io thread, and observeOn moves both consumers onto the main thread.
        iLogin.newsFeed(page,size,userId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {

                        // The parsed object is passed with a tag and igetobject_all to
                        // return_object_m. No null check is made here.
                        return_Message.return_object_m("newsFeed新首页",jsonObject,igetobject_all);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the tag and the throwable are passed on, so igetobject_all is not
                        // called on failure.
                        return_Message.return_object_throwable("newsFeed新首页",throwable);
                    }
                });
    }



//    第三方用户信息
    public  void getUserIfo(String  accessToken,String  type,IgetMessage_all igetMessage_all){
        // accessToken and type are forwarded unchanged. Success goes to return_m with the
        // callback, while failure goes to return_throwable without it.
        iLogin.getUserInfo(accessToken,type).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        return_Message.return_m("getSendSMS",jsonObject,igetMessage_all);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        return_Message.return_throwable("getSendSMS",throwable);
                    }
                });
    }



//    查询第三方登录用户是否绑定手机号
    public  void isBind(String accessToken,String umengType,IgetMessage_all igetMessage_all){
        // Follows the same routing as getUserIfo, with the same tag string, so log lines from the
        // two methods look alike.
        iLogin.isBind(accessToken,umengType).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        return_Message.return_m("getSendSMS",jsonObject,igetMessage_all);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        return_Message.return_throwable("getSendSMS",throwable);
                    }
                });
    }



//获取验证码
    public void getSendSMs(String uPone, IgetMessage_all igetMessage_all){
        // uPone is sent as given, and no format check is made before the request.
        iLogin.getCode(uPone).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        return_Message.return_m("getSendSMS",jsonObject,igetMessage_all);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        return_Message.return_throwable("getSendSMS",throwable);
                    }
                });



    }
//普通登陆
    public  void Gologin_x(String uPhone,String uPassword,String snsCode,String loginType,String registrationId,IgetMessage_all igetMessage_all){
        // The five arguments go straight into the request. On success the caller receives
        // jsonObject.toString(), the compact JSON text, not the parsed object, so it must parse
        // the text again itself.
        iLogin.GoLogin(uPhone,uPassword,snsCode,loginType,registrationId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject jsonObject) throws Exception {
                // A null body skips both the callback and the log, so the caller gets no signal at
                // all.
                if (jsonObject != null) {
                    String all = jsonObject.toString();
                    if (all.length() > 0) {
                        igetMessage_all.getMessage(all);
                     }else {
                        Log_xutil.i("登录返回为空");
                    }
                }
                }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failure is logged and shown; igetMessage_all is not called.
                Log_xutil.i("登录==throwable" + throwable.getMessage() + "          p=" + throwable.getLocalizedMessage());
                // Showing a toast needs the main thread, which the observeOn above ensures for
                // this consumer.
                ToastMessage.ToastMesages(context, "登录失败");
            }
        });




    }
// 首次完善信息
    public void setUserInfo(String uPhone,String nickName,String birthDay,String  height,String weight,String sex,String headImg,String uMedicalHistory,String uAllergy,String uSpecial,IgetMessage_all igetMessage_all){
        // As Gologin_x, the callback gets the JSON text on success and a null body is dropped, but
        // errors are only logged.
        iLogin.toUserInfo(uPhone,nickName,birthDay,height,weight,sex,headImg,uMedicalHistory,uAllergy,uSpecial).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JsonObject>() {
                    // The ten string fields are passed to toUserInfo positionally, in the order of
                    // the parameter list, so adding or reordering a parameter must match the
                    // interface exactly.
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // A null result leaves the caller without a callback or a log entry.
                        if (jsonObject != null) {
                            String all = jsonObject.toString();
                            if (all.length() > 0) {
                                igetMessage_all.getMessage(all);
                            }else {
                                Log_xutil.i("首次完善信息返回为空");
                            }
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log_xutil.i("首次完善信息==throwable" + throwable.getMessage() + "          p=" + throwable.getLocalizedMessage());
                    }
                });
    }



//第三方登录直接登录
    public void  umentlogin_x(String uId,String openId,String unionId,String usId,String umengType,String nickName,String iconURL,IgetMessage_all igetMessage_all){
        // Same delivery rules as Gologin_x: an error is logged and shown, never passed to
        // igetMessage_all.
        iLogin.Goumentlogin(uId, openId, unionId, usId, umengType, nickName, iconURL)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JsonObject>() {
                    // uId, openId, unionId, usId, umengType, nickName and iconURL are forwarded in
                    // that order without checks.
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        if (jsonObject != null) {
                            String all = jsonObject.toString();
                            if (all.length() > 0) {
                                igetMessage_all.getMessage(all);
                            }else {
                                Log_xutil.i("第三方登录返回为空");
                            }
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log_xutil.i("第三方登录==throwable" + throwable.getMessage() + "          p=" + throwable.getLocalizedMessage());
                        // This uses the same toast text as Gologin_x, so the user sees the same
                        // message whichever login path failed.
                        ToastMessage.ToastMesages(context, "登录失败");
                    }
                });
    }





}
