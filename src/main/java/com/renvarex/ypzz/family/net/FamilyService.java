/*
 * Declares the family-feature HTTP endpoints as a Retrofit interface. Each method POSTs to a path
 * relative to the creating Retrofit instance's base URL and returns an RxJava Observable that
 * sends the request when subscribed. Every argument other than a file part travels as a URL query
 * parameter, including ids, page numbers and isOpen flags, which callers pass already formatted as
 * strings. Responses parse into a raw Gson JsonObject for most calls, or into MyInquiryBean and
 * PersonInquiryBean for the two paged symptom lists. The Retrofit instance therefore needs an
 * RxJava 2 call adapter and a Gson converter.
 */
package com.renvarex.ypzz.family.net;

import com.google.gson.JsonObject;
import com.renvarex.ypzz.family.bean.MyInquiryBean;
import com.renvarex.ypzz.family.bean.PersonInquiryBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Two methods are multipart. updateFamilyPhoto posts to the same family/updateFamily/ path as
 * updateFamily, but sends the file as a body part beside the userId query. uploadheadimg sends
 * only the part. Because these parameters are bare MultipartBody.Part values, the caller must
 * build each part with its own form name and content type. symptomIdList is a single query string,
 * so joining several ids into it is up to the caller.
 */
public interface FamilyService {
    /**
     * 设置所选症状是否公开
     *
     * @param userId
     * @param symptomIdList
     * @param isOpen
     */
    @POST("family/selectisopensymptom/")
    Observable<JsonObject> setIsOpen(@Query("userId") String userId,
                                     @Query("symptomIdList") String symptomIdList,
                                     @Query("isOpen") String isOpen);

    /**
     * 修改家庭成员备注
     *
     * @param userMemberId
     * @param remark
     * @param toUserMemberId
     */
    @POST("family/updateMemberRemark/")
    Observable<JsonObject> updateRemark(@Query("userMemberId") String userMemberId,
                                        @Query("remark") String remark,
                                        @Query("toUserMemberId") String toUserMemberId);

    /**
     * 修改家庭成员昵称
     *
     * @param userId
     * @param nickName
     */
    @POST("family/updateFamily/")
    Observable<JsonObject> updateFamily(@Query("userId") String userId,
                                        @Query("nickName") String nickName);


    /**
     * 修改家庭成员头像
     *
     * @param userId
     * @param file
     */
    @Multipart
    @POST("family/updateFamily/")
    Observable<JsonObject> updateFamilyPhoto(@Query("userId") String userId, @Part MultipartBody.Part file);


    /**
     * 上传头像
     *
     * @param file
     */
    @Multipart
    @POST("user/uploadheadimg/")
    Observable<JsonObject> uploadheadimg(@Part MultipartBody.Part file);

    /**
     * 展示所有对自己开放查看的症状列表
     *
     * @param userId
     * @param isOpen
     * @param pageIndex
     * @param pageSize
     */
    @POST("family/isopensymptomlist/")
    Observable<MyInquiryBean> isOpenList(@Query("userId") String userId,
                                         @Query("isOpen") String isOpen,
                                         @Query("pageIndex") String pageIndex,
                                         @Query("pageSize") String pageSize);

    /**
     * 查看对内人开放的症状列表
     *
     * @param userId
     * @param familyMemberId
     * @param pageIndex
     * @param pageSize
     */
    @POST("family/memberopensymptom/")
    Observable<PersonInquiryBean> newsList(@Query("userId") String userId,
                                           @Query("familyMemberId") String familyMemberId,
                                           @Query("pageIndex") String pageIndex,
                                           @Query("pageSize") String pageSize);

    /**
     * 将症状标记为已读
     *
     * @param familyMemberId
     * @param symptomId
     * @param fromFamilyMemberId
     */
    @POST("family/readnewsymptom/")
    Observable<JsonObject> clickToRead(@Query("familyMemberId") String familyMemberId,
                                       @Query("symptomId") String symptomId,
                                       @Query("fromFamilyMemberId") String fromFamilyMemberId);


    /**
     * 对内人是否公开状况
     *
     * @param familyMemberId
     * @param isOpen
     */
    @POST("family/isopensymptom/")
    Observable<JsonObject> isOpenToOther(@Query("familyMemberId") String familyMemberId,
                                         @Query("isOpen") String isOpen);

    /**
     * 一键已读
     *
     * @param familyMemberId
     * @param fromFamilyMemberId
     */
    @POST("family/readallsymptom/")
    Observable<JsonObject> oneKeyRead(@Query("familyMemberId") String familyMemberId,
                                      @Query("fromFamilyMemberId") String fromFamilyMemberId);


    /**
     * 删除状况
     *
     * @param userId
     * @param symptomIdList
     */
    @POST("family/delsymptom/")
    Observable<JsonObject> deleteSymptom(@Query("userId") String userId,
                                         @Query("symptomIdList") String symptomIdList);

}
