/*
 * Declares the family endpoints as a Retrofit service, so a Retrofit instance builds the
 * implementation and each method becomes one POST request. Every argument travels as a URL query
 * parameter, never in a body. Each call hands back the raw JSON reply as a JsonObject that the
 * caller must read itself. The calls cover creating, updating and deleting families, adding and
 * removing members, and answering or deleting invite messages. The interface keeps no state
 * between calls, so it imposes no call order of its own.
 */
package com.renvarex.ypzz.Interface_Retrofit_this;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Each returned Observable sends its request only when subscribed to, and sends it again on every
 * further subscription. A null Integer or String argument drops that key from the query string
 * rather than sending an empty value. For example, addFamilyMember(5, 9, null, "a", null) yields
 * userId=5&addUserId=9&nickName=a. All paths start with a slash, so they resolve from the host
 * root of the base URL. deleteInviteMessage and replyInvitedMessage differ from the rest in
 * lacking the trailing slash. saveisopensymptom takes every value as a String, while the other
 * methods pass ids as Integer.
 */
public interface Family_In {
    //添加一个家庭成员
    @POST("/family/addFamilyMember/")
    Observable<JsonObject> addFamilyMember(@Query("userId") Integer uid,
                                           @Query("addUserId") Integer fadduserid,
                                           @Query("familyId") Integer familyid,
                                           @Query("nickName") String nickname,
                                           @Query("headImg") String headimg);

    //添加一个新家庭
    @POST("/family/addNewFamily/")
    Observable<JsonObject> addNewFamily(@Query("familyFormUserId") Integer uid,
                                        @Query("nickName") String nickname,
                                        @Query("imgUrl") String headimg);

    //处理消息
    @POST("/family/dealInviteMessage/")
    Observable<JsonObject> dealInviteMessage(@Query("phone") String phone,
                                             @Query("formUserId") Integer ufuid,
                                             @Query("nickname") String nickname);

    //删除一个家庭
    @POST("/family/deleteFamily/")
    Observable<JsonObject> deleteFamily(@Query("userId") Integer uid,
                                        @Query("familyId") Integer familyid);

    //删除一个成员
    @POST("/family/deleteFamilyMember/")
    Observable<JsonObject> deleteFamilyMember(@Query("userId") Integer uid,
                                              @Query("dUserId") Integer duid,
                                              @Query("familyId") Integer familyId,
                                              @Query("familyMemberId") Integer fmuid);

    //删除一条消息
    @POST("/family/deleteInviteMessage")
    Observable<JsonObject> deleteInviteMessage(@Query("userId") Integer uid,
                                               @Query("joinId") Integer joinid);

    //获取一个家庭详情
    @POST("/family/getFamilyDetail/")
    Observable<JsonObject> getFamilyDetail(@Query("userId") Integer uid,
                                           @Query("familyId") Integer fid);

    //获取用户家庭列表
    @POST("/family/getMyFamilyList/")
    Observable<JsonObject> getMyFamilyList(@Query("userId") Integer uid);

    //移除指定成员
    @POST("/family/outFamilyMember/")
    Observable<JsonObject> outFamilyMember(@Query("familyMemberId") Integer fmuid);

    //回复消息（加入家庭）
    @POST("/family/replyInviteMessage/")
    Observable<JsonObject> replyInviteMessage(@Query("joinId") Integer joinid,
                                              @Query("userId") Integer uid);

    //回复邀请人
    @POST("/family/replyInvitedMessage")
    Observable<JsonObject> replyInvitedMessage(@Query("joinId") Integer joinid,
                                               @Query("toUserId") Integer userid,
                                               @Query("invitedResult") Integer result);

    //家庭成员设置不可见跟问诊记录
    @POST("/family/saveisopensymptom/")
    Observable<JsonObject> saveisopensymptom(@Query("sid") String sid,
                                             @Query("userId") String userid,
                                             @Query("isOpenSymptom") String isopensymptom);

    //更新家庭
    @POST("/family/updateFamily/")
    Observable<JsonObject> updateFamily(@Query("userId") Integer uid,
                                        @Query("nickName") String nickname,
                                        @Query("headImg") String headimg);

    //更新信息
    @POST("/family/updateFamilyMessage/")
    Observable<JsonObject> updateFamilyMessage(@Query("userMemberId") Integer uid,
                                               @Query("toUserMemberId") Integer tumid);

    //修改成员备注
    @POST("/family/updateMemberRemark/")
    Observable<JsonObject> updateMemberRemark(@Query("userMemberId") Integer uid,
                                              @Query("toUserMemberId") Integer tumid,
                                              @Query("remark") String remark);

    //修改成员的问诊开关
    @POST("/family/updateSymptom/")
    Observable<JsonObject> updateSymptom(@Query("userId") Integer uid,
                                         @Query("familyId") Integer fid,
                                         @Query("flag") Integer flag);
}
