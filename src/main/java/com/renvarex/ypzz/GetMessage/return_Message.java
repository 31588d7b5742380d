/*
 * Static helpers that pass a non-empty JSON response on to a callback and log failures, using the
 * given class name as a log prefix.
 */
package com.renvarex.ypzz.GetMessage;

import com.google.gson.JsonObject;
import com.renvarex.ypzz.Interface_Retrofit_this.IgetMessage_all;
import com.renvarex.ypzz.Interface_Retrofit_this.Igetobject_all;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;

public class return_Message {

    /**
     * A null response is dropped silently. Otherwise it is turned into text, which goes to the
     * callback only if it is non-empty; an empty text is logged.
     */
    public static void return_m(String classname, JsonObject response, IgetMessage_all igetMessage_all) {
        if (response != null) {
            String text = response.toString();
            if (text.length() > 0) {
                igetMessage_all.getMessage(text);
            } else {
                Log_xutil.i(classname + "==返回为空");
            }
        }

    }


    public static void return_throwable(String classname, Throwable throwable) {
        Log_xutil.i(classname + "==throwable" + throwable.getMessage() + "          p=" + throwable.getLocalizedMessage());
    }



    /**
     * Same checks as return_m, but the callback gets the JsonObject itself instead of its text.
     */
    public static void return_object_m(String classname, JsonObject jsonObject, Igetobject_all igetobject_all) {

        if (jsonObject != null) {
            String text = jsonObject.toString();
            if (text.length() > 0) {
                igetobject_all.getObjectall(jsonObject);
            } else {
                Log_xutil.i(classname + "==返回为空");
            }
        }
    }

    /**
     * Logs the same way as return_throwable.
     */
    public static void return_object_throwable(String classname, Throwable throwable) {
        Log_xutil.i(classname + "==throwable" + throwable.getMessage() + "          p=" + throwable.getLocalizedMessage());
    }
}
