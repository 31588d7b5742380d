/*
 * Checks that a string is an 11-digit number starting with 1 and a second digit from 3 to 9, such
 * as 13800000000. When the string is null or doesn't match, it shows a toast through the app's
 * toast helper and returns false.
 */
package com.renvarex.ypzz.utils.yz_photo;

import android.content.Context;

import com.renvarex.ypzz.utils.ToastMessage;

/** Checks a mainland mobile number; tells the user when it is not one. */
public class YanZheng_photo {
    Context context;

    public YanZheng_photo(Context context) {
        this.context = context;
    }

    public boolean yz_p(String phone) {
        if (phone != null && phone.matches("^1[3-9]\\d{9}$")) {
            return true;
        }
        ToastMessage.ToastMesages(context, "请输入正确的手机号");
        return false;
    }
}
