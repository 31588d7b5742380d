/*
 * Each public method builds one FamilyService request and passes it to run. run performs the call
 * on the io scheduler and hands the result to ReturnAll.getMessage on the Android main thread. The
 * service is created once, in the constructor, from Retrofit_return's family Retrofit. On failure
 * the caller gets no callback at all, only a log line, so callers must not wait for an answer to
 * arrive.
 */
package com.renvarex.ypzz.family.net;

import android.content.Context;

import com.renvarex.ypzz.GetMessage.Retrofit_return;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Family circle record calls through FamilyService; each answer (a JsonObject or a bean) is handed
 * to the ReturnAll on the main thread. Failures are only logged.
 */
public class FamilyConnect {
    Context context;
    FamilyService service;

    public FamilyConnect(Context context) {
        this.context = context;
        service = Retrofit_return.return_family_Retrofit().create(FamilyService.class);
    }

    /**
     * The generic T lets the same path carry JsonObject replies and bean replies alike. getMessage
     * receives whatever type the service method declares.
     */
    private <T> void run(Observable<T> observable, final ReturnAll returnAll) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {
                returnAll.getMessage(t);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Only the throwable's message is logged. The stack trace and the ReturnAll are
                // dropped.
                Log_xutil.i("FamilyConnect==throwable" + throwable.getMessage());
            }
        });
    }

    public void doClickToRead(String familyMemberId, String symptomId, String fromFamilyMemberId, ReturnAll returnAll) {
        run(service.clickToRead(familyMemberId, symptomId, fromFamilyMemberId), returnAll);
    }

    public void getOtherNewsList(String userId, String familyMemberId, String pageIndex, String pageSize, ReturnAll returnAll) {
        run(service.newsList(userId, familyMemberId, pageIndex, pageSize), returnAll);
    }

    public void doOneKeyRead(String familyMemberId, String fromFamilyMemberId, ReturnAll returnAll) {
        run(service.oneKeyRead(familyMemberId, fromFamilyMemberId), returnAll);
    }

    public void getOpenList(String userId, String isOpen, String pageIndex, String pageSize, ReturnAll returnAll) {
        run(service.isOpenList(userId, isOpen, pageIndex, pageSize), returnAll);
    }

    /**
     * symptomIdList is passed through unchanged, so its format is whatever the caller builds and
     * the server accepts.
     */
    public void deleteList(String userId, String symptomIdList, ReturnAll returnAll) {
        run(service.deleteSymptom(userId, symptomIdList), returnAll);
    }

    public void setIsOpen(String userId, String symptomIdList, String isOpen, ReturnAll returnAll) {
        run(service.setIsOpen(userId, symptomIdList, isOpen), returnAll);
    }

    public void updateRemark(String userMemberId, String toUserMemberId, String remark, ReturnAll returnAll) {
        // The service takes remark before toUserMemberId, so this method swaps its last two
        // arguments on the way through.
        run(service.updateRemark(userMemberId, remark, toUserMemberId), returnAll);
    }

    public void updateFamily(String userId, String nickName, ReturnAll returnAll) {
        run(service.updateFamily(userId, nickName), returnAll);
    }
}
