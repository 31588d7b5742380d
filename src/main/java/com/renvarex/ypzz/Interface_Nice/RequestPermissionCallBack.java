/*
 * Lets a caller learn the outcome of a permission request through two callbacks.
 */
package com.renvarex.ypzz.Interface_Nice;

public interface  RequestPermissionCallBack {
    void granted();//requestPermission 通过时
    void denied();//requestPermission 不通过时
}
