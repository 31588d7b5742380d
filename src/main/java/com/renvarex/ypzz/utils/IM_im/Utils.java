/*
 * Shares one static Handler between the input method and the chat screen, and formats the current
 * local time as yyyy-MM-dd HH:mm:ss.
 */
package com.renvarex.ypzz.utils.IM_im;

import android.os.Handler;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {
    /** Receives the input method's messages; the chat screen sets it. */
    public static Handler handlerInput;

    public static String getNowDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
