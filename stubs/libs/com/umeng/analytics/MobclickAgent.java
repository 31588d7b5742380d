// Stand-in for Umeng analytics' MobclickAgent: the served jar (com.umeng.umsdk:analytics 8.0.0) and the common SDK
// it needs fail bytecode verification under Robolectric, so sign-in and sign-out are only written to the log here.
package com.umeng.analytics;

import android.util.Log;

public class MobclickAgent {

    public static void onProfileSignIn(String userId) {
        onProfileSignIn("_adhoc", userId);
    }

    public static void onProfileSignIn(String provider, String userId) {
        Log.i("MobclickAgent", "sign in " + provider + " " + userId);
    }

    public static void onProfileSignOff() {
        Log.i("MobclickAgent", "sign off");
    }
}
