/*
 * Writes info-level messages under one fixed tag. A null message is logged as the text "null".
 */
package com.renvarex.ypzz.utils.yz_photo;

import android.util.Log;

/**
 * The app's debug log.
 */
public class Log_xutil {

    public static void i(String msg) {
        Log.i("ypzz", String.valueOf(msg));
    }
}
