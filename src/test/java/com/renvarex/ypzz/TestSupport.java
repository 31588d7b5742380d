package com.renvarex.ypzz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.Gson;
import com.renvarex.ypzz.bean.LoginOKbean;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;
import com.renvarex.ypzz.utils.getAndSetMesage.Put_or_get;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;

/** Shared by the screen tests: the stub server, a user logged in as intPutCode stores it, waiting for replies. */
public final class TestSupport {

    /** Starts the stub server, logs the phone in through user/sendsms and user/login, stores the reply as the app does. */
    public static LoginOKbean login(String phone) throws Exception {
        StubServer.start();
        OkHttpClient client = new OkHttpClient();
        post(client, "user/sendsms/?uPhone=" + phone);
        String reply = post(client, "user/login/?uPhone=" + phone + "&uPassword=&loginType=2&registrationId=&smsCode="
                + StubServer.lastSmsCode(phone));
        LoginOKbean bean = new Gson().fromJson(reply, LoginOKbean.class);
        Activity activity = Robolectric.buildActivity(BaseActivity.class).get();
        Fa_or_Qu.putLoginMess(activity, bean);
        Put_or_get.PutFirst(activity);
        return bean;
    }

    private static String post(OkHttpClient client, String path) throws Exception {
        Request request = new Request.Builder().url("http://www.app-server.example:8080/" + path)
                .post(RequestBody.create(null, new byte[0])).build();
        return client.newCall(request).execute().body().string();
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads), 10 s at most. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting");
    }
}
