/*
 * Declares one paged symptom-record request whose reply is a raw JsonObject.
 */
package com.renvarex.ypzz.Interface_Retrofit_this;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.sql.Array;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ISymptom {
    /**
     * Each list element is sent as a repeated list query key converted to text. The path matches
     * IInquiry.symptomrecord, but the keys differ.
     */
    @POST("user/symptomrecord/")
    Observable<JsonObject> getSymptomreCode(@Query("uPhone") String uPhone,@Query("list") Array list[], @Query("total") long total,
                                           @Query("pageIndex") Integer pageIndex,@Query("pageSize") Integer pageSize,
                                           @Query("pages") Integer pages,@Query("count") Integer count);
}
