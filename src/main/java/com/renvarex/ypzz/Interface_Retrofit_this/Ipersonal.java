/*
 * Declares per-field profile update endpoints, plus lookup by phone, a phone change checked with
 * an SMS code, an address text update and a news-collect call. Every call except collect sends its
 * values as query parameters. Collect sends a JSON body that the caller builds.
 */
package com.renvarex.ypzz.Interface_Retrofit_this;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Most updates key the user by phone, but updatenickname keys by userId. It shares its path with
 * ISetting.Goupdatenickname, which sends uPhone instead. updateconnaddre sends only conaddId and
 * the address text, leaving out the consignee fields that MyInternet.doUpdateAddress sends on the
 * same path. collectx_f adds fixed JSON Content-Type and Accept headers around a RequestBody the
 * caller prepares.
 */
public interface Ipersonal {
    //根据手机号获取用户基本信息
    @POST("user/userinfobyphone/")
    Observable<JsonObject> userinfobyphone(@Query("phone") String phone);

    //更新用户昵称
    @POST("user/updatenickname/")
    Observable<JsonObject> updatenickname(@Query("userId") String uId, @Query("uNickName") String uNickName);

    //更新手机号
    @POST("user/updatephone/")
    Observable<JsonObject> updatephone(@Query("firstPhone") String firstPhone, @Query("lastPhone") String lastPhone,@Query("smsCode") String smsCode);

    //更新用户性别
    @POST("user/updatesex/")
    Observable<JsonObject> updatesex(@Query("phone") String phone, @Query("sex") String sex);

    //更新用户年龄
    @POST("user/updateage/")
    Observable<JsonObject> updateage(@Query("phone") String phone, @Query("age") String age,@Query("birthday") String birthday);

    //更新用户身高
    @POST("user/updateheight/")
    Observable<JsonObject> updateheight(@Query("phone") String phone, @Query("height") String height);

    //更新用户体重
    @POST("user/updateweight/")
    Observable<JsonObject> updateweight(@Query("phone") String phone, @Query("weight") String weight);

    //更新用户个人过敏史
    @POST("user/updateallergy/")
    Observable<JsonObject> updateallergy(@Query("phone") String phone, @Query("allergy") String allergy);

    //更新用户个人既往史
    @POST("user/updatemh/")
    Observable<JsonObject> updatemh(@Query("phone") String phone, @Query("medicalHi") String medicalHi);

    //更新用户个人其他
    @POST("user/updatespecial/")
    Observable<JsonObject> updatespecial(@Query("phone") String phone, @Query("special") String special);

    //更新地址
    @POST("user/updateconnaddre/")
    Observable<JsonObject> updateconnaddre(@Query("conaddId") String conaddId, @Query("descriptionAddress") String descriptionAddress);

    //收藏消息
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("/news/collect")
    Observable<JsonObject> collectx_f(@Body RequestBody jsonBody);




}
