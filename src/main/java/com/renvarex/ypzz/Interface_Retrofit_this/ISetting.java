/*
 * Declares settings endpoints: phone binding, version check, activity list, avatar upload, adding
 * an address, nickname update, feedback and a full profile update. Replies are raw JsonObjects.
 */
package com.renvarex.ypzz.Interface_Retrofit_this;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * bindphone alone is form-encoded, so its token, phone and SMS code travel in the body rather than
 * the URL.
 */
public interface ISetting {
    //绑定手机号

    @FormUrlEncoded
    @POST("user/bindphone/")
    Observable<JsonObject> bindphone(@Field("accessToken") String accessToken, @Field("umengType") String umengType,
                                     @Field("phone") String phone, @Field("smsCode") String smsCode);

    @POST("/user/currentversion/")
    Observable<JsonObject> currentversion(@Query("deviceFlag") String deviceFlag);

    /**
     * Paged with Integer pageIndex and pageSize; a null value omits that key.
     */
    @POST("/user/activitylist/")
    Observable<JsonObject> activityList(@Query("pageIndex") Integer pageIndex, @Query("pageSize") Integer pageSize);

    /**
     * The caller builds the MultipartBody.Part with its own form name and file body, while userId
     * still rides in the query string.
     */
    @Multipart
    @POST("user/uploadheadimg/")
    Observable<JsonObject> GoupdateheadImg(@Query("userId") String userId, @Part MultipartBody.Part file);


    /**
     * Uses the same path and keys as MyInternet.doAddAddress; isAuto is sent as a string.
     */
    @POST("user/addconnaddre/")
    Observable<JsonObject> addconnaddre(@Query("userId") String userId, @Query("consigneeName") String name,
                                        @Query("consigneePhone") String consigneePhone, @Query("consigneeArea") String consigneeArea,
                                        @Query("descriptionAddress") String address, @Query("isAuto") String isAuto);

    //更新名字
    @POST("user/updatenickname/")
    Observable<JsonObject> Goupdatenickname(@Query("uPhone") String phone, @Query("uNickName") String nickName);

    /**
     * Sends the feedback text and email in the URL query, so long text lengthens the URL.
     */
    @POST("/user/useridea/")
    Observable<JsonObject> setUseridea(@Query("userId") String userId, @Query("userEmail") String email, @Query("userIdea") String userIdea);

    /**
     * Shares its path, except for the leading slash, with ILogin.toUserInfo, but also sends
     * uAccessToken.
     */
    @POST("user/userinfo/")
    Observable<JsonObject> userinfo(@Query("uAccessToken") String uAccessToken, @Query("uPhone") String uPhone, @Query("nickName") String nickName,
                                    @Query("birthDay") String birthDay, @Query("height") String height, @Query("weight") String weight,
                                    @Query("sex") String sex, @Query("headImg") String headImg,
                                    @Query("uMedicalHistory") String uMedicalHistory, @Query("uAllergy") String uAllergy,
                                    @Query("uSpecial") String uSpecial);




}
