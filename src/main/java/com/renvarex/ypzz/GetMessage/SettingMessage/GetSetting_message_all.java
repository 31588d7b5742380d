/*
 * Wraps the settings endpoints of an ISetting Retrofit service so callers pass plain arguments and
 * a callback. Each public method builds one request and runs it on RxJava's io scheduler. On the
 * Android main thread it hands a label, the JsonObject reply and the callback to return_Message. A
 * failure goes to return_Message with a label and the throwable only, without the callback. The
 * constructor must run first because it creates the shared iSetting proxy; after that the methods
 * are independent and may be called in any order.
 */
package com.renvarex.ypzz.GetMessage.SettingMessage;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.renvarex.ypzz.GetMessage.Retrofit_return;
import com.renvarex.ypzz.GetMessage.return_Message;
import com.renvarex.ypzz.Interface_Retrofit_this.ISetting;
import com.renvarex.ypzz.Interface_Retrofit_this.IgetMessage_all;
import com.renvarex.ypzz.Interface_Retrofit_this.Igetobject_all;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

/**
 * Keeps no per-request state beyond the shared proxy, so one instance can issue several requests
 * at once.
 */
public class GetSetting_message_all {
    Context context;
    /**
     * Retrofit proxy created once in the constructor and reused by every method below.
     */
    ISetting iSetting;

    public GetSetting_message_all(Context context) {
        this.context = context;
        // Settings calls use returnRetrofit, while the inquiry wrapper builds its proxy from
        // return_Wz_Retrofit instead.
        Retrofit retrofit = Retrofit_return.returnRetrofit();
        iSetting = retrofit.create(ISetting.class);
    }

    /**
     * Requests one page of activityList; pageindex and pagesize reach the service unchanged, with
     * no range check here, so the paging base is whatever the server uses. A parsed reply goes to
     * the Igetobject_all callback through return_object_m.
     */
    public void activityListx(int pageindex, int pagesize,final Igetobject_all igetobject_all) {
        // subscribeOn affects the upstream wherever it sits in the chain, so the request still
        // runs on the io scheduler although observeOn is listed first. Replies and errors then
        // reach the consumers on the main thread. The Disposable returned by subscribe is not
        // kept, so the call cannot be cancelled and may call back after the caller is gone.
        iSetting.activityList(pageindex, pagesize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {

                        return_Message.return_object_m("信息推送列表", jsonObject, igetobject_all);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        return_Message.return_object_throwable("信息推送列表", throwable);
                    }
                });
    }

    /**
     * Sends uPhone and uNickName to Goupdatenickname; a reply reaches igetMessage_all through
     * return_m, while a failure is only passed to return_throwable.
     */
    public void UpdateName(String uPhone, String uNickName, final IgetMessage_all igetMessage_all) {
        iSetting.Goupdatenickname(uPhone, uNickName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        return_Message.return_m("UpdateName", jsonObject, igetMessage_all);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        return_Message.return_throwable("UpdataName", throwable);
                    }
                });
    }

    /**
     * Forwards userId, userEmail and userIdea to setUseridea in that order; the reply goes to the
     * Igetobject_all callback, not to IgetMessage_all.
     */
    public void getUseridea(String userId, String userEmail, String userIdea,final Igetobject_all igetobject_all) {
        iSetting.setUseridea(userId, userEmail, userIdea)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {

                        return_Message.return_object_m("用户反馈", jsonObject, igetobject_all);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        return_Message.return_object_throwable("用户反馈", throwable);
                    }
                });
    }

    /**
     * Uploads an image as a multipart request: the file becomes a body typed
     * application/octet-stream and is wrapped as form part "file", with the file's own name as the
     * filename.
     */
    public void upHeadImg(String userId, File file, final IgetMessage_all igetMessage_all) {
        // OkHttp reads the file's bytes only when the body is written during the request on the io
        // thread, so the file must still exist at that point.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        iSetting.GoupdateheadImg(userId, part)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // The raw reply is logged before it is handed on, so its full content
                        // appears in the device log.
                        Log.e("aaa", "(GetSetting_message_all.java:71)" + jsonObject.toString());
                        return_Message.return_m("update_headimg", jsonObject, igetMessage_all);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("aaa", "(GetSetting_message_all.java:71)" + throwable.toString());
                        return_Message.return_throwable("update_headimg", throwable);
                    }
                });
    }

    /**
     * Sends accessToken, umengType, phone and code to bindphone unchanged and in that order; the
     * result reaches igetMessage_all through return_m.
     */
    public void BingPhone(String accessToken, String umengType, String phone, String code, final IgetMessage_all igetMessage_all) {
        iSetting.bindphone(accessToken, umengType, phone, code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {

                        return_Message.return_m("BingPhone", jsonObject, igetMessage_all);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the throwable's message is logged, and that message can be null for
                        // some exception types.
                        Log.e("aaa", "(GetSetting_message_all.java:106)" + throwable.getMessage());
                        return_Message.return_throwable("PhonePhone", throwable);
                    }
                });
    }

    /**
     * userId                  是        用户id
     * consigneeName                  是        收件人姓名
     * consigneePhone                  是        收件人手机
     * consigneeArea                  是        收件人区域
     * descriptionAddress                  是        收件人详细信息
     * isAuto                  是        是否是默认   0否1是
     */

    public void addconnaddre(String userId,
                             String consigneeName,
                             String consigneePhone,
                             String consigneeArea,
                             String descriptionAddress,
                             String isAuto,
                             final IgetMessage_all igetMessage_all) {
        // The six strings are forwarded by position, so their order must match the service
        // method's parameters; isAuto travels as a string, not a number or boolean.
        iSetting.addconnaddre(userId,
                consigneeName,
                consigneePhone,
                consigneeArea,
                descriptionAddress,
                isAuto)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {

                        return_Message.return_m("t", jsonObject, igetMessage_all);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        return_Message.return_throwable("addconnaddre", throwable);
                    }
                });
    }

    /**
     * deviceFlag                 是             	1：Android 渠道标识 2：IOS 渠道标识 3：WP 渠道标识
     */
    public void currentversion_x(String deviceFlag,final Igetobject_all igetobject_all) {
        // deviceFlag is forwarded as a string. A reply goes to the Igetobject_all callback through
        // return_object_m, while a failure is handed to return_throwable.
        iSetting.currentversion(deviceFlag)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {

                        return_Message.return_object_m("判断版本号", jsonObject, igetobject_all);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        return_Message.return_throwable("判断版本号", throwable);
                    }
                });
    }
}
