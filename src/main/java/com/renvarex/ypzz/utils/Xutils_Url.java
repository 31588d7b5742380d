/*
 * Both addresses are built from MyInternet.imagebaseurl when the class loads. The download address
 * appends download.html directly, with no separator added.
 */
package com.renvarex.ypzz.utils;

import com.renvarex.ypzz.Interface_Retrofit_this.MyInternet;

/**
 * Addresses the app shows or shares: the image host and the app's download page.
 */
public class Xutils_Url {

    public static final String ceshi_wud = MyInternet.imagebaseurl;

    public static final String xiazaiURl = MyInternet.imagebaseurl + "download.html";
}
