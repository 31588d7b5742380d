/*
 * Holds two base URL constants and declares the hospital, doctor, pharmacy, medicine, address and
 * cart endpoints. Unlike the other services, the list calls return typed bean classes. The
 * Retrofit instance's converter must therefore map each JSON reply onto HospitalBean, DoctorBean,
 * MedicineShopBean, MedicineBean, Adressbean or GoodsBean. Add, delete and update calls still
 * return raw JsonObjects. Paging uses pageIndex and pageSize throughout.
 */
package com.renvarex.ypzz.Interface_Retrofit_this;

import com.google.gson.JsonObject;
import com.renvarex.ypzz.GoHospital.bean.DoctorBean;
import com.renvarex.ypzz.GoHospital.bean.HospitalBean;
import com.renvarex.ypzz.GoMedicineShop.bean.GoodsBean;
import com.renvarex.ypzz.GoMedicineShop.bean.MedicineBean;
import com.renvarex.ypzz.GoMedicineShop.bean.MedicineShopBean;
import com.renvarex.ypzz.bean.Adressbean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Fields in an interface are implicitly public static final, so baseurl and imagebaseurl are
 * constants any class can read without an instance. The hospital and doctor lists take primitive
 * int paging, which can never be null, while doMedcineList takes Integer and so may omit either
 * key. doMedShopList uses the same path and keys as IInquiry.getPharmacy but returns a typed bean.
 * doAddAddress matches ISetting.addconnaddre key for key. Cart ids and quantities are sent as
 * strings, so a quantity such as 3 goes out as medicineNumber=3 only after the caller converts it.
 */
public interface MyInternet {
    //设置url的baseurl
    public static final String baseurl="https://www.app-server.example:8080";
    //设置图片的baseurl
    public static final String imagebaseurl="http://www.app-server.example/";
    //请求医院列表
    @POST("user/gethosptial/")
    Observable<HospitalBean> doHospitalList(@Query("province") String province,
                                            @Query("city") String city,
                                            @Query("pageIndex") int pageIndex,
                                            @Query("pageSize") int pageSize);

    //请求医院下的医生列表
    @POST("user/doctors/")
    Observable<DoctorBean> doDoctoreList(@Query("hId") String hId,
                                         @Query("channelName") String channelName,
                                         @Query("pageIndex") int pageIndex,
                                         @Query("pageSize") int pageSize);

    //请求药店列表
    @POST("user/getpharmacy/")
    Observable<MedicineShopBean> doMedShopList(@Query("province") String province,
                                               @Query("city") String city);

    //请求药品列表
    @POST("user/getmedicine/")
    Observable<MedicineBean> doMedcineList(@Query("phId") String phId,
                                           @Query("pageIndex") Integer pageIndex,
                                           @Query("pageSize") Integer pageSize);

    //添加用户地址
    @POST("user/addconnaddre/")
    Observable<JsonObject> doAddAddress(@Query("userId") String userId,
                                                @Query("consigneeName") String consigneeName,
                                                @Query("consigneePhone") String consigneePhone,
                                                @Query("consigneeArea") String consigneeArea,
                                                @Query("descriptionAddress") String descriptionAddress,
                                                @Query("isAuto") String isAuto);

    //获取地址列表
    @POST("user/getconadds/")
    Observable<Adressbean> doAddressList(@Query("userId") String userId);

    //删除用户地址
    @POST("user/delconnaddre/")
    Observable<JsonObject> doDeleteAddress(@Query("conaddId") String conaddId);

    //修改用户地址
    @POST("user/updateconnaddre/")
    Observable<JsonObject> doUpdateAddress(@Query("conaddId") String conaddId,
                                                   @Query("consigneeName") String consigneeName,
                                                   @Query("consigneePhone") String consigneePhone,
                                                   @Query("consigneeArea") String consigneeArea,
                                                   @Query("descriptionAddress") String descriptionAddress,
                                                   @Query("isAuto") String isAuto);

    //获取购物车列表
    @POST("user/getshopbyuserid/")
    Observable<GoodsBean> doShopCarList(@Query("userId") String userId);

    //删除购物车
    @POST("user/delshop/")
    Observable<JsonObject> doDeleteShopCar(@Query("shopId") String shopId);

    //加入购物车
    @POST("user/addshop/")
    Observable<JsonObject> doAddShopCar(@Query("userId") String userId,
                                             @Query("medicineId") String medicineId,
                                             @Query("medicineNumber") String medicineNumber);

    //更新购物车数量
    @POST("user/updateshop/")
    Observable<JsonObject> doUpdateCarNum(@Query("shopId") String shopId,
                                              @Query("medicineNumber") String medicineNumber);
}
