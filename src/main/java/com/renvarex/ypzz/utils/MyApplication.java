/*
 * Runs once per process. It initialises JPush, then at once copies this device's registration id
 * into a static field that other code reads. This class sets the field only here.
 */
package com.renvarex.ypzz.utils;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: starts the push client and keeps the registration id it gives this device.
 */
public class MyApplication extends Application {

    public static String registrationId;

    @Override
    public void onCreate() {
        super.onCreate();
        JPushInterface.init(this);
        registrationId = JPushInterface.getRegistrationID(this);
    }
}
