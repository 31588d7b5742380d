/*
 * Sends personal-data requests through the Ipersonal Retrofit interface: editing an address,
 * looking up a user by phone, changing the bound phone and posting a collect request. Each chain
 * runs on the io scheduler and calls back on the main thread. The first three methods hand the
 * JSON text to IgetMessage_all and only log errors. getCollect sends a raw JSON body through a
 * separately built Retrofit and passes the result through return_Message to Igetobject_all.
 */
package com.renvarex.ypzz.GetMessage.Personal;

import android.content.Context;

import com.google.gson.JsonObject;
import com.renvarex.ypzz.GetMessage.Retrofit_return;
import com.renvarex.ypzz.GetMessage.return_Message;
import com.renvarex.ypzz.Interface_Retrofit_this.IgetMessage_all;
import com.renvarex.ypzz.Interface_Retrofit_this.Igetobject_all;
import com.renvarex.ypzz.Interface_Retrofit_this.Ipersonal;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class get_Personal {
    /**
     * This is stored by the constructor, but no method in this class reads it.
     */
    Context context;
    /**
     * A shared proxy used by updateconnaddre, userinfobyphone and updatephone. getCollect builds
     * its own.
     */
    Ipersonal ipersonal;

    /**
     * Uses the shared Retrofit from Retrofit_return; only getCollect uses its own.
     */
    public get_Personal(Context context) {
        this.context = context;
        Retrofit retrofit = Retrofit_return.returnRetrofit();
        ipersonal = retrofit.create(Ipersonal.class);
    }


    //    修改地址
    public void updateconnaddre(String conaddId, String  descriptionAddress, IgetMessage_all igetMessage_all) {
        // conaddId and descriptionAddress are forwarded unchanged. On success the caller gets
        // jsonObject.toString(), not the parsed object.
        ipersonal.updateconnaddre(conaddId,descriptionAddress).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject jsonObject) throws Exception {
                // A null body skips both the callback and the empty-body log.
                if (jsonObject != null) {
                    String all = jsonObject.toString();
                    if (all.length() > 0) {
                        igetMessage_all.getMessage(all);
                     }else {
                        Log_xutil.i("修改地址返回为空");
                    }
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors are only logged, so igetMessage_all is never told of a failure and a
                // caller waiting on it will wait indefinitely.
                Log_xutil.i("修改地址==throwable" + throwable.getMessage() + "          p=" + throwable.getLocalizedMessage());
            }
        });

    }




    //    查询用户基本信息
    public void userinfobyphone(String phone, IgetMessage_all igetMessage_all) {
        // phone is sent as given. Delivery follows updateconnaddre: JSON text on success, and a
        // log line only on error.
        ipersonal.userinfobyphone(phone).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject jsonObject) throws Exception {
                if (jsonObject != null) {
                    String all = jsonObject.toString();
                    if (all.length() > 0) {
                        igetMessage_all.getMessage(all);

                    }else {
                        Log_xutil.i("查询用户信息返回为空");
                    }
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log_xutil.i("查询用户信息==throwable" + throwable.getMessage() + "          p=" + throwable.getLocalizedMessage());
            }
        });

    }


//    修改绑定手机号
    public void updatephone(String firstPhone,String lastPhone,String smsCode,IgetMessage_all igetMessage_all) {
        // firstPhone, lastPhone and smsCode are sent in that order, so swapping the first two
        // arguments would move the binding the wrong way.
        ipersonal.updatephone(firstPhone, lastPhone, smsCode).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        if (jsonObject != null) {
                            String all = jsonObject.toString();
                            if (all.length() > 0) {
                                // The caller must parse this text itself to read any status inside
                                // the response.
                                igetMessage_all.getMessage(all);
                            }else {
                                Log_xutil.i("修改修改手机号返回为空");
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log_xutil.i("修改手机号==throwable" + throwable.getMessage() + "          p=" + throwable.getLocalizedMessage());
                    }
                });
    }

    //    个人收藏
    public void getCollect(String userAction, Igetobject_all igetobject_all) {
        // Converter order matters here as well: scalars are tried before Gson, and the JsonObject
        // response is decoded by Gson.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://content.example/")
                 .addConverterFactory(ScalarsConverterFactory.create()) //字符串转换器
                 .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
           // A local one, so the other methods of this instance keep the shared base URL.
           Ipersonal ipersonal = retrofit.create(Ipersonal.class);

            // userAction must already be JSON text, because it is sent verbatim with a UTF-8 JSON
            // content type. For example, the string {"a":1} goes out as exactly those seven bytes.
            RequestBody requestBody=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),userAction);

        ipersonal.collectx_f(requestBody).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // Unlike newsFeed, a null body is filtered out before return_object_m is
                        // reached, so igetobject_all never gets a null from this path.
                        if (jsonObject != null) {
                            return_Message.return_object_m("咨询反馈",jsonObject,igetobject_all);

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                       // Only a tag and the throwable are passed on, so igetobject_all is not
                       // called on failure.
                       return_Message.return_object_throwable("资讯反馈",throwable);
                    }
                });


    }




}
