/*
 * Both methods pass the message to ToastMessage.ToastMesages for the given activity; one needs an
 * instance, the other is static.
 */
package com.renvarex.ypzz.utils.MyView;

import android.app.Activity;

import com.renvarex.ypzz.utils.ToastMessage;

public class Isdiglog {
    public  void  show400(Activity activity,String s){
         ToastMessage.ToastMesages(activity,s);
    }
    public static void show500(Activity activity, String s) {
        ToastMessage.ToastMesages(activity,s);
    }
}
