/*
 * Checks the stored user id that the launch screen and sign-out depend on. The stored id reads
 * back as an empty string before anything is stored, reads back after a full profile is stored,
 * and returns to empty once that single key is removed.
 */
package com.renvarex.ypzz;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.renvarex.ypzz.utils.getAndSetMesage.Put_or_get;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The stored user id that LaunchActivity and Setting's sign-out rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoredUserTest {

    @Test
    public void storedIdIsReadBackAndSignOutRemovesIt() {
        // The activity is built but never set up. It serves only as a Context for the stored
        // values.
        Activity activity = Robolectric.buildActivity(BaseActivity.class).get();
        assertEquals("", Fa_or_Qu.f_uId(activity));
        // The arguments are positional. The first is the id and the third the phone, which the
        // next two assertions read back.
        Fa_or_Qu.putAllMess(activity, "7", "nick", "13800000000", "", "1", "60", "170", "30", "1990-01-01", "", "", "", "1");
        assertEquals("7", Fa_or_Qu.f_uId(activity));
        assertEquals("13800000000", Fa_or_Qu.f_uPhone(activity));
        // Only the "f_uId" key is removed, and f_uId then reads it back as empty again. The test
        // leaves the phone value in place.
        Put_or_get.removeOne(activity, "f_uId");
        assertEquals("", Fa_or_Qu.f_uId(activity));
    }
}
