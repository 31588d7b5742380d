/*
 * Holds an Android Context given at construction and does nothing else.
 */
package com.renvarex.ypzz.GetMessage.LoginMessage;

import android.content.Context;

public class GoLogin_x {
    Context context;
    public GoLogin_x(Context context) {
       this.context=context;
    }


}
