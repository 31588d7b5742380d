/*
 * Asks for runtime permissions on behalf of an Activity. Permissions are checked in array order,
 * and scanning stops at the first one not granted. For that permission, either a dialog explaining
 * the request is shown or the whole array is requested directly. In both cases the outcome goes to
 * the activity under request code 1024 rather than to the callback. Only when every permission is
 * already held does the callback's granted() run, synchronously and before returning.
 */
package com.renvarex.ypzz.utils.Dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.renvarex.ypzz.Interface_Nice.RequestPermissionCallBack;

public class getPermisssion
{
    /**
     * Passed to every requestPermissions call, so the activity's result handler must match this
     * code.
     */
    private final int mRequestCode = 1024; //权限请求码
    /**
     * Replaced on each call; only granted() is invoked from here.
     */
    private RequestPermissionCallBack mRequestPermissionCallBack;
    Activity activity;
    public getPermisssion(Activity activity)
    {
        this.activity = activity;
    }

    /**
     * context must be an Activity, because it is cast for the rationale check, while the dialog
     * and the request itself use the activity field.
     */
    public void requestPermissions(final Context context, final String[] permissions, RequestPermissionCallBack callBack) {
        mRequestPermissionCallBack = callBack;

        StringBuilder permissionNames = new StringBuilder();

        // Builds one line per permission for the explanation message, e.g. two permissions give
        // "A\r\nB\r\n".
        for (String permission : permissions) {
            permissionNames = permissionNames.append(permission + "\r\n");
        }

        boolean isAllGranted = true;
        // 判断是否所有的权限都已经授予了
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    == PackageManager.PERMISSION_GRANTED) {
                //当该权限当前已经被授予
                continue;
            } else {
                // 如果其中一个权限没有被授权，就将该标记位设置为false并且跳出循环
                isAllGranted = false;
                // 下面对这一权限被拒绝接着要做出的动作进行展开编写
                // 是否应该显示权限请求
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                    // 如果返回true
                    // 则表示用户曾经拒绝过你的请求，这时候你应该为你的App添加一个额外的说明
                    new AlertDialog.Builder(activity)
                            .setTitle("PermissionTest")
                            .setMessage("【用户曾经拒绝过你的请求，所以这次发起请求时解释一下】" +
                                    "您好，需要如下权限：" + permissionNames + " 请允许，否则将影响部分功能的正常使用。")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                // Requests the full array, not just the denied permission, once
                                // the user confirms the explanation.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // 发起权限请求
                                    ActivityCompat.requestPermissions(activity, permissions, mRequestCode);
                                }
                            })
                            .show();
                } else {
                    // 发起权限请求
                    ActivityCompat.requestPermissions(activity, permissions, mRequestCode);
                }
                // 跳出循环
                break;
            }
        }
        // An empty permissions array leaves this true, so granted() fires at once.
        if (isAllGranted) {
            // 如果所有权限都已经授权,返回Granted回调
            mRequestPermissionCallBack.granted();
        }
    }


    }
