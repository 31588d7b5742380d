/*
 * Declares the account endpoints: login, third-party login and binding checks, SMS code requests,
 * user info lookup and update, and a paged news feed. Replies are raw JsonObjects for the caller
 * to parse.
 */
package com.renvarex.ypzz.Interface_Retrofit_this;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Only GoLogin sends its values in a form-encoded body; every other method puts them in the URL
 * query.
 */
public interface ILogin {

    /**
     * The fields go into the request body as form pairs, so phone, password and code stay out of
     * the URL; a null field is omitted.
     */
    @FormUrlEncoded
    @POST("/user/login/")
    Observable<JsonObject> GoLogin(@Field("uPhone") String phone, @Field("uPassword") String password, @Field("smsCode") String code,
                                   @Field("loginType") String type, @Field("registrationId") String coderegisterid);

    /**
     * Sends all seven values as query parameters; any that are null are dropped.
     */
    @POST("/user/umentlogin/")
    Observable<JsonObject> Goumentlogin(@Query("uId") String uid, @Query("openId") String openid, @Query("unionId") String unionid,
                                        @Query("usId") String usid, @Query("umengType") String umengType, @Query("nickName") String nickname, @Query("iconURL") String iconurl);

    @POST("user/sendsms/")
    Observable<JsonObject> getCode(@Query("uPhone") String uPhone);

    @POST("/user/getuserinfo/")
    Observable<JsonObject> getUserInfo(@Query("accessToken") String accessToken, @Query("type") String type);
    /**
     * Both the access token and umengType travel in the URL query.
     */
    @POST("/user/isbind/")
    Observable<JsonObject> isBind(@Query("accessToken") String accesstoken, @Query("umengType") String umenttype);

    /**
     * Pages with page and size; uid is an Integer, so passing null leaves it out.
     */
    @POST("/news/feed/")
    Observable<JsonObject> newsFeed(@Query("page") Integer pageIndex,
                                    @Query("size") Integer size,@Query("userId") Integer uid);

    /**
     * Sends the whole profile in one request; any null value is dropped from the query.
     */
    @POST("/user/userinfo/")
    Observable<JsonObject> toUserInfo(@Query("uPhone") String phone,
                                      @Query("nickName") String nickname,@Query("birthDay") String birthday,
                                      @Query("height") String height,@Query("weight") String weight,
                                      @Query("sex") String sex,@Query("headImg") String headImg,
                                      @Query("uMedicalHistory") String umedicalhistory,
                                      @Query("uAllergy") String ualergy, @Query("uSpecial") String uspecial);

}
