/*
 * Wraps the inquiry endpoints of an IInquiry Retrofit service built from
 * Retrofit_return.return_Wz_Retrofit. Every public method forwards its arguments to one service
 * call and runs it on RxJava's io scheduler. On the main thread it passes a label, the JsonObject
 * reply and the caller's callback to return_Message, or just the label and the error when the call
 * fails. Paged record lookups come in two shapes: int paging with an Igetobject_all callback, and
 * string paging with an IgetMessage_all callback. The segment methods all report to
 * IgetMessage_all, and the constructor must run first because it creates the shared iInquiry
 * proxy.
 */
package com.renvarex.ypzz.GetMessage.getIInquiry;

import android.content.Context;

import com.google.gson.JsonObject;
import com.renvarex.ypzz.GetMessage.Retrofit_return;
import com.renvarex.ypzz.GetMessage.return_Message;
import com.renvarex.ypzz.Interface_Retrofit_this.IInquiry;
import com.renvarex.ypzz.Interface_Retrofit_this.IgetMessage_all;
import com.renvarex.ypzz.Interface_Retrofit_this.Igetobject_all;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class getIInquirtMessage {
    Context context;
    /**
     * Created once in the constructor; all methods share it and keep no other per-call state.
     */
    IInquiry iInquiry;

    public getIInquirtMessage(Context context) {
        this.context = context;
        // Uses return_Wz_Retrofit rather than returnRetrofit, so these calls go through that
        // instance's configuration, not the one the settings wrapper uses.
        Retrofit retrofit = Retrofit_return.return_Wz_Retrofit();
        iInquiry = retrofit.create(IInquiry.class);
    }

    /**
     * pageIndex and pageSize are sent as ints with no range check, so values such as 0 or
     * negatives reach the server as given.
     */
    public void getusersymptomlist(String userId,int pageIndex, int pageSize,final Igetobject_all igetobject_all){
        // subscribeOn places the request on the io scheduler even though it follows observeOn, and
        // results arrive on the main thread. The returned Disposable is dropped, so the call
        // cannot be cancelled once started.
        iInquiry.getusersymptomlist(userId,pageIndex, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {

                        return_Message.return_object_m("新问诊记录", jsonObject, igetobject_all);
                    }
                }, new Consumer<Throwable>() {
                    // The error consumer keeps a failed call from reaching RxJava's global error
                    // handler; the failure goes only to return_Message, not to the callback.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        return_Message.return_object_throwable("新问诊记录", throwable);
                    }
                });
    }
    /**
     * Pages through symptomrecord with paging passed as strings, handing the reply to
     * IgetMessage_all via return_m, so callers pick this method or getusersymptomlist by the
     * callback type they hold.
     */
    public void getIInquir(String userId,String pageIndex,String pageSize, final IgetMessage_all igetMessage_all) {
        iInquiry.symptomrecord(userId,pageIndex,pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {

                        return_Message.return_m("问诊记录", jsonObject, igetMessage_all);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        return_Message.return_throwable("问诊记录", throwable);
                    }
                });
    }

    /**
     * Sends userid as an int first, then requestType, sex and symtom; secondSegment instead takes
     * sid first and userid third, so argument order differs between the two steps.
     */
    public void firstSegment(int userid,
                             String requestType,
                             boolean sex,
                             String symtom, final IgetMessage_all igetMessage_all) {
        iInquiry.firstSegment(userid, requestType, sex, symtom)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        return_Message.return_m("第一次问诊", jsonObject, igetMessage_all);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        return_Message.return_throwable("第一次问诊", throwable);
                    }
                });
    }

    /**
     * bfIds is forwarded as a single string without any parsing or validation here.
     */
    public void secondSegment(String sid,
                              String requestType,
                              int userid,
                              String bfIds, final IgetMessage_all igetMessage_all) {
        iInquiry.secondSegment(sid, requestType, userid, bfIds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {

                        return_Message.return_m("第二次问诊", jsonObject, igetMessage_all);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        return_Message.return_throwable("第二次问诊", throwable);
                    }
                });
    }

    /**
     * Forwards sid, symptom, the ask, goon and sex flags, userId and requestType to f_segmentNew
     * in that order. Success and failure use the same label as segmentNewIm_nogoon, so the two
     * cannot be told apart by label.
     */
    public void segmentNewIm(String sid,
                             String symptom,
                             boolean ask,
                             boolean goon,
                             boolean sex,
                             String userId,
                             String requestType, final IgetMessage_all igetMessage_all) {
        iInquiry.f_segmentNew(sid,
                symptom,
                ask,
                goon,
                sex,
                userId,
                requestType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {

                        return_Message.return_m("f问诊", jsonObject, igetMessage_all);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        return_Message.return_throwable("f问诊", throwable);
                    }
                });
    }
    /**
     * Takes the same parameters as segmentNewIm but sends only sid, symptom, ask, sex, userId and
     * requestType, to f_segmentNew_nogoon.
     */
    public void segmentNewIm_nogoon(String sid,
                             String symptom,
                             boolean ask,
                             boolean goon,
                             boolean sex,
                             String userId,
                             String requestType, final IgetMessage_all igetMessage_all) {
        iInquiry.f_segmentNew_nogoon(sid,
                symptom,
                ask,
                sex,
                userId,
                requestType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {

                        return_Message.return_m("f问诊", jsonObject, igetMessage_all);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        return_Message.return_throwable("f问诊", throwable);
                    }
                });
    }


}
