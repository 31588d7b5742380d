/*
 * Wraps each family-group endpoint of the Family_In Retrofit interface in a method that starts the
 * request and routes its outcome to shared handlers. The constructor builds the Family_In proxy
 * once, from the Retrofit instance that Retrofit_return.return_family_Retrofit supplies, and every
 * public method reuses it. Each call does its network work on an RxJava IO thread and delivers the
 * result on the Android main thread. Successful JSON goes to return_Message.return_object_m
 * together with a label and the caller's Igetobject_all callback. Failures go to
 * return_Message.return_throwable with the same label but without the callback.
 */
package com.renvarex.ypzz.GetMessage.Family_In;

import android.content.Context;

import com.google.gson.JsonObject;
import com.renvarex.ypzz.GetMessage.Retrofit_return;
import com.renvarex.ypzz.GetMessage.return_Message;
import com.renvarex.ypzz.Interface_Retrofit_this.Family_In;
import com.renvarex.ypzz.Interface_Retrofit_this.Igetobject_all;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

/**
 * Every method follows one pattern, so a new endpoint is added by copying a method, changing the
 * Family_In call, and giving both consumers the same label string.
 */
public class getFamily_inMessage {
    Context context;
    /**
     * The Retrofit proxy is assigned only in the constructor, so the constructor must have run
     * before any request method can be used.
     */
    Family_In family_in;
    /**
     * Building the proxy here means one instance of this class can be reused for many requests
     * without calling Retrofit.create again each time.
     */
    public getFamily_inMessage(Context context) {
        this.context = context;
        // The base URL, call adapter and converter all come from Retrofit_return. That Retrofit
        // instance must let the Family_In methods return RxJava streams that emit JsonObject,
        // because the consumers below are typed to JsonObject.
        Retrofit retrofit = Retrofit_return.return_family_Retrofit();
        family_in = retrofit.create(Family_In.class);
    }

    public void addNewFamily_x(int familyFormUserId,String nickName,String imgUrl,
                               final Igetobject_all igetobject_all){
        // subscribeOn(Schedulers.io()) moves the HTTP call off the main thread wherever it sits in
        // the chain. observeOn(mainThread()) makes both consumers run on the UI thread, so the
        // callback may update views. The Disposable returned by subscribe is not kept, so the
        // request cannot be cancelled from here and runs until it succeeds or fails.
        family_in.addNewFamily(familyFormUserId, nickName,imgUrl).observeOn(AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()).subscribe(new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject jsonObject) throws Exception {
                // The Igetobject_all callback is handed over only on this success path, together
                // with the operation label and the unparsed JsonObject.
                return_Message.return_object_m("添加家庭", jsonObject,igetobject_all);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Only the label and the throwable are passed here, so igetobject_all is not
                // called on failure. In RxJava 2, an exception thrown inside the success consumer
                // is also routed to this error consumer.
                return_Message.return_throwable("添加家庭",throwable);
            }
        });
    }

    /**
     * All arguments are forwarded unchanged and by position. userId and dUserId are both ints, so
     * swapping them still compiles; their order must match Family_In.addFamilyMember.
     */
    public void addFamilyMember_x(int userId,int dUserId,int familyId,String phone,String nickname,final Igetobject_all igetobject_all){
        family_in.addFamilyMember(userId,dUserId,familyId, phone, nickname).observeOn(AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()).subscribe(new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject jsonObject) throws Exception {
                return_Message.return_object_m("添加家庭组新成员", jsonObject, igetobject_all);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                return_Message.return_throwable("添加家庭组新成员", throwable);
            }
        });
    }

    /**
     * Takes only the requesting user's id. The whole JSON object is passed on unparsed, so any
     * field selection happens in return_Message or in the callback.
     */
    public void getMyFamilyList_x(int formUserId,final Igetobject_all igetobject_all){
        family_in.getMyFamilyList(formUserId).observeOn(
                AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()).subscribe(new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject jsonObject) throws Exception {
                return_Message.return_object_m("查询自己的家庭组及所在的家庭组==顺带查询消息表，得到自己被邀请的信息", jsonObject, igetobject_all);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                return_Message.return_throwable("查询自己的家庭组及所在的家庭组==顺带查询消息表，得到自己被邀请的信息", throwable);
            }
        });
    }

    /**
     * Needs both the requesting user id and the family id. As in every method here, nothing is
     * validated locally, so zero or negative ids go to the server as given.
     */
    public void getFamilyDetail_x(int formUserId,int familyId,final Igetobject_all igetobject_all){
        family_in.getFamilyDetail(formUserId, familyId).observeOn(
                AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()).subscribe(new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject jsonObject) throws Exception {
                return_Message.return_object_m("查看家庭组详情==顺带查询邀请表，得到自己邀请他人的信息", jsonObject, igetobject_all);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                return_Message.return_throwable("查看家庭组详情==顺带查询邀请表，得到自己邀请他人的信息", throwable);
            }
        });
    }

    /**
     * remark is a String passed straight through. A null remark reaches Retrofit as is, and how it
     * is encoded depends on the parameter annotations in Family_In.
     */
    public void updateMemberRemark_x(int userId,int memberId,String remark,final Igetobject_all igetobject_all){
        family_in.updateMemberRemark(userId, memberId, remark).observeOn(
                AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()).subscribe(new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject jsonObject) throws Exception {
                return_Message.return_object_m("g更新家庭成员备注", jsonObject, igetobject_all);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                return_Message.return_throwable("g更新家庭成员备注", throwable);
            }
        });
    }

    /**
     * Four ints are forwarded by position. memberId and familyId are separate values, and the call
     * relies on the order declared in Family_In.deleteFamilyMember.
     */
    public void deleteFamilyMember_x(int userId,int dUserId,int familyId,int memberId,final Igetobject_all igetobject_all){
        family_in.deleteFamilyMember(userId,dUserId,familyId, memberId).observeOn(
                AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()).subscribe(new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject jsonObject) throws Exception {
                return_Message.return_object_m("剔除家庭组成员", jsonObject, igetobject_all);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                return_Message.return_throwable("剔除家庭组成员", throwable);

            }
        });
    }

    /**
     * Takes only dUserId and messageId, unlike the reply methods below, which also carry a dispose
     * flag or an inviter id.
     */
    public void deleteInviteMessage_x(int dUserId,int messageId,final Igetobject_all igetobject_all){
        family_in.deleteInviteMessage(dUserId, messageId).observeOn(
                AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()).subscribe(new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject jsonObject) throws Exception {
                return_Message.return_object_m("删除邀请通知消息", jsonObject, igetobject_all);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                return_Message.return_throwable("删除邀请通知消息", throwable);

            }
        });
    }

    /**
     * Sends only memberId. No user id accompanies it in this request.
     */
    public void outFamilyMember_x(int memberId,final Igetobject_all igetobject_all){
        family_in.outFamilyMember(memberId).observeOn(
                AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()).subscribe(new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject jsonObject) throws Exception {
                return_Message.return_object_m("退出家庭组", jsonObject, igetobject_all);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                return_Message.return_throwable("退出家庭组", throwable);

            }
        });
    }

    /**
     * Edits a group by familyId with the same nickName and imgUrl pair that addNewFamily_x sends
     * when creating one.
     */
    public void updateFamily_x(int familyId,String nickName,String imgUrl,final Igetobject_all igetobject_all){
        family_in.updateFamily(familyId,nickName,imgUrl).observeOn(
                AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()).subscribe(new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject jsonObject) throws Exception {
                return_Message.return_object_m("修改家庭组", jsonObject, igetobject_all);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                return_Message.return_throwable("修改家庭组", throwable);

            }
        });
    }

    /**
     * isOpenSymptom is an int flag passed through as is. This class does not restrict it to
     * particular values.
     */
    public void updateSymptom_x(int userId,int memberId,int isOpenSymptom,final Igetobject_all igetobject_all){
        family_in.updateSymptom(userId,memberId,isOpenSymptom).observeOn(
                AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()).subscribe(new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject jsonObject) throws Exception {
                return_Message.return_object_m("修改是否公开问诊记录", jsonObject, igetobject_all);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                return_Message.return_throwable("修改是否公开问诊记录", throwable);

            }
        });
    }

    /**
     * Identifies the invitee by a phone string and a display name rather than a user id.
     * addFamilyMember_x, by contrast, sends both user ids as well as the phone.
     */
    public void dealInviteMessage_x(String phone,int familyId,String dNickName,final Igetobject_all igetobject_all){
        family_in.dealInviteMessage(phone, familyId, dNickName).observeOn(
                AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()).subscribe(new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject jsonObject) throws Exception {
                return_Message.return_object_m("发送邀请", jsonObject, igetobject_all);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                return_Message.return_throwable("发送邀请", throwable);

            }
        });
    }

    /**
     * Not the same as replyInviteMessage_x below: this method sends messageId, dispose and dUserId
     * to replyInvitedMessage. The two method names differ by a single letter, so check which
     * endpoint a caller means.
     */
    public void replyInvitedMessage_x(int messageId,int dispose,int dUserId,final Igetobject_all igetobject_all){
        family_in.replyInvitedMessage(messageId, dispose, dUserId).observeOn(
                AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()).subscribe(new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject jsonObject) throws Exception {
                return_Message.return_object_m("用户处理接收到的用户消息", jsonObject, igetobject_all);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                return_Message.return_throwable("用户处理接收到的用户消息", throwable);

            }
        });
    }

    /**
     * Sends messageId and formUserId to replyInviteMessage. It uses its own label string, distinct
     * from the one in replyInvitedMessage_x.
     */
    public void replyInviteMessage_x(int messageId,int formUserId,final Igetobject_all igetobject_all){
        family_in.replyInviteMessage(messageId, formUserId).observeOn(
                AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()).subscribe(new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject jsonObject) throws Exception {
                return_Message.return_object_m("邀请者取消邀请消息", jsonObject, igetobject_all);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                return_Message.return_throwable("邀请者取消邀请消息", throwable);

            }
        });
    }

    /**
     * Takes the same formUserId and familyId pair as getFamilyDetail_x, but calls the deleteFamily
     * endpoint.
     */
    public void deleteFamily_x(int formUserId,int familyId,final Igetobject_all igetobject_all){
        family_in.deleteFamily(formUserId, familyId).observeOn(
                AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()).subscribe(new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject jsonObject) throws Exception {
                return_Message.return_object_m("解散家庭组", jsonObject, igetobject_all);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                return_Message.return_throwable("解散家庭组", throwable);

            }
        });
    }

    /**
     * Sends userId and messageId. Like every method here, it reports success only through the
     * callback and returns nothing to the caller.
     */
    public void updateFamilyMessage_x(int userId,int messageId,final Igetobject_all igetobject_all){
        family_in.updateFamilyMessage(userId,messageId).observeOn(
                AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()).subscribe(new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject jsonObject) throws Exception {
                return_Message.return_object_m("更新家庭新成员新成员为已读记录", jsonObject, igetobject_all);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                return_Message.return_throwable("更新家庭新成员新成员为已读记录", throwable);

            }
        });
    }

    /**
     * The only method whose ids and flag are Strings, so callers holding ints must convert them
     * first. The values are forwarded unchanged to saveisopensymptom.
     */
    public void saveisopensymptom_x(String symptomId,String userId,String isopensymptom,final Igetobject_all igetobject_all){
        family_in.saveisopensymptom(symptomId,userId,isopensymptom).observeOn(
                AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()).subscribe(new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject jsonObject) throws Exception {
                return_Message.return_object_m("问诊结束后选择公开还是不公开此问诊记录调用的接口", jsonObject, igetobject_all);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                return_Message.return_throwable("问诊结束后选择公开还是不公开此问诊记录调用的接口", throwable);

            }
        });
    }
}
