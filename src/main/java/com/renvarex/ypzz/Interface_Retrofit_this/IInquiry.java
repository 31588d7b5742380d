/*
 * Declares the inquiry endpoints: a first and second inquiry stage, a pharmacy lookup, paged
 * symptom history, and one segment call sent with or without the goon flag. All values go as query
 * parameters, and each reply comes back as a raw JsonObject.
 */
package com.renvarex.ypzz.Interface_Retrofit_this;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Boolean parameters are written into the query as true or false, and null object arguments are
 * left out of the URL.
 */
public interface IInquiry {
    /**
     * Starts from the symptom text; sex is sent as the isMale boolean.
     */
    @POST("/inquiry/v1/first/")
    Observable<JsonObject> firstSegment(@Query("userId") Integer uid,
                                        @Query("requestType") String requestType,
                                        @Query("sex") boolean isMale,
                                        @Query("symptom") String symptom);

    /**
     * Follows up by sid, and bfIds is passed through as one string.
     */
    @POST("/inquiry/v1/second/")
    Observable<JsonObject> secondSegment(@Query("sid") String sid,
                                         @Query("requestType") String requestType,
                                         @Query("userId") Integer uid,
                                         @Query("bfIds") String bfIds);

    /**
     * Has no leading slash, so Retrofit resolves it relative to the base URL's path, unlike the
     * slash-prefixed paths here.
     */
    @POST("user/getpharmacy/")
    Observable<JsonObject> getPharmacy(@Query("province") String province,
                                       @Query("city") String city);

    /**
     * Pages with Integer values, whereas symptomrecord below sends the same kind of paging as
     * Strings.
     */
    @POST("/user/getusersymptomlist/")
    Observable<JsonObject> getusersymptomlist(@Query("userId") String userId,
                                              @Query("pageIndex") Integer pageIndex,
                                              @Query("pageSize") Integer pageSize);

    @POST("user/symptomrecord/")
    Observable<JsonObject> symptomrecord(@Query("userId") String uid, @Query("pageIndex") String index,
                                                @Query("pageSize") String siz);
    @POST("/segmentNew/")
    Observable<JsonObject> f_segmentNew(@Query("sid") String sid, @Query("symptom") String symp,
                                         @Query("ask") boolean question,@Query("goon") boolean isgoon,@Query("sex") boolean sex,
                                          @Query("userId") String userId, @Query("requestType") String requestType);
    /**
     * Hits the same path as f_segmentNew but sends no goon key at all, so goon is absent rather
     * than false.
     */
    @POST("/segmentNew/")
    Observable<JsonObject> f_segmentNew_nogoon(@Query("sid") String sid, @Query("symptom") String symp,
                                        @Query("ask") boolean question,@Query("sex") boolean sex,
                                        @Query("userId") String userId, @Query("requestType") String requestType);
}
