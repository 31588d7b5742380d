/*
 * Builds Retrofit instances for MyInternet.baseurl with a trailing slash added. They can return
 * plain strings, Gson-parsed objects and RxJava 2 types. Every call builds a new instance, and the
 * two named variants only delegate to returnRetrofit.
 */
package com.renvarex.ypzz.GetMessage;

import com.renvarex.ypzz.Interface_Retrofit_this.MyInternet;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The Retrofit of the app's server (MyInternet.baseurl): user, inquiry and family calls share it.
 */
public class Retrofit_return {

    public static Retrofit returnRetrofit() {
        // Retrofit tries converters in the order they are added. Scalars therefore handles String
        // and primitive bodies as raw text, and every other type falls through to Gson.
        return new Retrofit.Builder().baseUrl(MyInternet.baseurl + "/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static Retrofit return_Wz_Retrofit() {
        return returnRetrofit();
    }

    public static Retrofit return_family_Retrofit() {
        return returnRetrofit();
    }
}
