/*
 * Static helpers: a lazily created MyInternet service, a route-planning intent for the AMap app,
 * and Glide image loading with a fallback icon.
 */
package com.renvarex.ypzz.GoHospital;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.renvarex.ypzz.GetMessage.Retrofit_return;
import com.renvarex.ypzz.GlideApp;
import com.renvarex.ypzz.Interface_Retrofit_this.MyInternet;
import com.renvarex.ypzz.R;

/**
 * The server's MyInternet calls, navigation in the map app, and image loading.
 */
public class MyUtils {

    private static MyInternet myInternet;

    /**
     * Builds the service on the first call and returns the same instance on every later call.
     */
    public static MyInternet getInstence() {
        if (myInternet == null) {
            myInternet = Retrofit_return.returnRetrofit().create(MyInternet.class);
        }
        return myInternet;
    }

    /**
     * Opens the route from sname to dname (at dlat, dlon) in the AMap app.
     */
    public static void setUpMapAPPByMine(Context context, String sname, String dname, double dlat, double dlon) {
        // Place names are URI-encoded because they can contain spaces or non-ASCII text; the
        // coordinates are appended as plain doubles. setPackage limits the intent to that one app,
        // so startActivity throws ActivityNotFoundException when the app is not installed.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amapuri://route/plan/?sname=" + Uri.encode(sname)
                + "&dlat=" + dlat + "&dlon=" + dlon + "&dname=" + Uri.encode(dname) + "&dev=0&t=0"));
        intent.setPackage("com.autonavi.minimap");
        // NEW_TASK lets a context that is not an Activity start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void setPicture(Context context, String url, ImageView imageView) {
        // If the load fails, error shows the launcher icon in place of the picture.
        GlideApp.with(context).load(url).error(R.mipmap.ic_launcher).into(imageView);
    }
}
