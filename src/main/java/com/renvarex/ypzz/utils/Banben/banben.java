/*
 * Reads versionName for this app's own package from the PackageManager, and returns an empty
 * string if any exception is thrown.
 */
package com.renvarex.ypzz.utils.Banben;

import android.content.Context;

/** The app's version name from its package info. */
public class banben {
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
