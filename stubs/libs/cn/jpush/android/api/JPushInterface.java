// Stand-in for JPush's Android client JPushInterface, which no registry serves. There is no push
// service here: init does nothing, the registration id is a stable value made from the package
// name, and setAlias only logs the alias.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    /**
     * Empty here, while JPush's init starts the push service and device registration.
     */
    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return String.format("%08x", context.getPackageName().hashCode());
    }

    public static void setAlias(Context context, int sequence, String alias) {
        Log.i("JPushInterface", "setAlias " + sequence + " " + alias);
    }
}
