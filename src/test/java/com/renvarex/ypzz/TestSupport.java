/*
 * Helpers shared by the screen tests. login signs a phone in against the stub server exactly as
 * the app's login screen would and stores the reply, so later activities start already logged in.
 * waitFor pumps the main looper until a condition holds. next opens the activity that a screen
 * started. drag sends a three-event vertical gesture. The tests call login again to switch users,
 * and each call overwrites the stored user.
 */
package com.renvarex.ypzz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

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
        // Starting the server comes first, because both posts below need it running.
        StubServer.start();
        post("user/sendsms/?uPhone=" + phone);
        // The SMS code is read from the stub server's record for this phone, since no message
        // actually arrives.
        String reply = post("user/login/?uPhone=" + phone + "&uPassword=&loginType=2&registrationId=&smsCode="
                + StubServer.lastSmsCode(phone));
        LoginOKbean bean = new Gson().fromJson(reply, LoginOKbean.class);
        // The activity is never set up. It only provides the Context for the stored values.
        Activity activity = Robolectric.buildActivity(BaseActivity.class).get();
        Fa_or_Qu.putLoginMess(activity, bean);
        Put_or_get.PutFirst(activity);
        return bean;
    }

    /** A POST to the app's server, as the app's Retrofit calls send it (values in the query). */
    public static String post(String path) throws Exception {
        Request request = new Request.Builder().url("http://www.app-server.example:8080/" + path)
                .post(RequestBody.create(null, new byte[0])).build();
        // The call runs synchronously on the test thread, and string() reads the whole reply body.
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads), 10 s at most. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // 200 tries with a 50 ms sleep each gives the 10 s limit. The looper is idled before each
        // check, so callbacks that other threads posted to the main thread have run by then.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting");
    }

    /** Waits for the next screen the activity starts, checks it is cls, and opens it. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
        // A one-element array lets the lambda store the intent it found. getNextStartedActivity
        // removes the intent from the shadow's queue, so it can be read only once.
        Intent[] got = new Intent[1];
        waitFor(() -> (got[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), got[0].getComponent().getClassName());
        // The activity is built with the started intent, so it receives the extras the caller put
        // there.
        return Robolectric.buildActivity(cls, got[0]).setup().get();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A vertical drag on the view: from &lt; to pulls down, from &gt; to pulls up. */
    public static void drag(View v, float from, float to) {
        // The three events share x = 50 and are 50 ms apart. The MOVE event and the UP event both
        // use the end y, so the view sees the whole distance before the release.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, from, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 50, to, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 50, to, 0));
    }
}
