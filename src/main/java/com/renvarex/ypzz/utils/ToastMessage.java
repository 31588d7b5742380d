/*
 * Shows a message as a long-duration Android toast through one static helper.
 */
package com.renvarex.ypzz.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastMessage {
    public static void ToastMesages(Context context, String messages) {
        Toast.makeText(context,messages,Toast.LENGTH_LONG).show();
    }
}
