/*
 * requestPermissions stores the callback and checks each permission. At the first one missing, it
 * asks for the whole array under REQUEST_CODE and returns. The answer arrives later, and the
 * activity must pass its onRequestPermissionsResult on to the method here. Only one callback is
 * kept, so a second request replaces the first one's callback.
 */
package com.renvarex.ypzz.utils.Dialog;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.renvarex.ypzz.Interface_Nice.RequestPermissionCallBack;

/**
 * Asks for permissions and answers through RequestPermissionCallBack: granted() at once when all are held, otherwise
 * once the activity hands its onRequestPermissionsResult on to onRequestPermissionsResult here.
 */
public class Permisssion {
    public static final int REQUEST_CODE = 1024;
    private RequestPermissionCallBack callBack;

    public void requestPermissions(Activity activity, String[] permissions, RequestPermissionCallBack callBack) {
        this.callBack = callBack;
        // An empty permissions array skips the loop and calls granted() at once.
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                // The whole array is requested, including permissions already held.
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                return;
            }
        }
        callBack.granted();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || callBack == null) return;
        // One denial is enough to call denied(). An empty grantResults array passes the loop, so
        // granted() runs.
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                callBack.denied();
                return;
            }
        }
        callBack.granted();
    }
}
