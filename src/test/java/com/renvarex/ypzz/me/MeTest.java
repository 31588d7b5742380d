/*
 * Exercises the personal area under Robolectric against StubServer. It covers the my-page
 * fragment's navigation and share, the profile set-up chain and profile edits, including a phone
 * change by SMS code. It also covers the records list with pull-up paging, settings with update
 * download and logout, and feedback. Each test stores a profile through Fa_or_Qu.putAllMess and
 * builds a screen. Navigation is followed by taking the next started intent and building the
 * target activity from it, so one screen's extras feed the next. Server effects are read back
 * through State and StubServer, and network results are awaited with waitFor because replies
 * arrive off the main thread.
 */
package com.renvarex.ypzz.me;

import static com.renvarex.ypzz.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renvarex.ypzz.Inquiry.Inquiry_IM;
import com.renvarex.ypzz.Login.LonginGo;
import com.renvarex.ypzz.My_activity.My_Fragment;
import com.renvarex.ypzz.Personal_center.ChangeName;
import com.renvarex.ypzz.Personal_center.Change_password;
import com.renvarex.ypzz.Personal_center.Change_photo;
import com.renvarex.ypzz.Personal_center.Interrogation;
import com.renvarex.ypzz.Personal_center.Medical_history;
import com.renvarex.ypzz.Personal_center.Person_Height;
import com.renvarex.ypzz.Personal_center.Person_Sex;
import com.renvarex.ypzz.Personal_center.Personal_centerx;
import com.renvarex.ypzz.Personal_center.Personal_headImg;
import com.renvarex.ypzz.Personal_center.SystemListAllmessage;
import com.renvarex.ypzz.Personal_center.Photo.InputActivity;
import com.renvarex.ypzz.Personal_center.Photo.ThisPhone;
import com.renvarex.ypzz.Personal_center.Photo.Upadte_Activity;
import com.renvarex.ypzz.Personal_center.Update_photo.Change_pho_one;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.Setting.AboutMe;
import com.renvarex.ypzz.Setting.FeedBack;
import com.renvarex.ypzz.Setting.Lodown;
import com.renvarex.ypzz.Setting.Setting;
import com.renvarex.ypzz.Setting.Update_new;
import com.renvarex.ypzz.Subscribe.Me_Subscribe;
import com.renvarex.ypzz.utils.Xutils_Url;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;
import com.renvarex.ypzz.webactivity.AboutUsActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.State;
import stubserver.StubServer;

/** Jobs 26-31: my page, profile set-up and editing, records, settings and feedback against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeTest {
    private State.User user;

    @Before
    public void setUp() {
        StubServer.start();
        // Same scheme as other suites with a different prefix: with 3 users present the phone is
        // 13700001003. The permissions are granted before any screen is built, so runtime
        // permission checks in these screens pass.
        user = State.createUser("1370000" + (1000 + State.users.size()), 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private void store(String isUserInfo) {
        // A throwaway activity supplies the context. Tests pass "0" as the last argument where
        // set-up is still pending, and job27 expects it to read "1" once set-up is saved.
        Fa_or_Qu.putAllMess(Robolectric.buildActivity(Activity.class).get(), "" + user.uId, "小明", user.uPhone, "",
                "true", "60", "170", "30", "1990-01-01", "0", "false", "无", isUserInfo);
    }


    private static Intent next(Activity a, Class<?> expected) {
        // Consumes the next started intent, so two calls check two separate launches. The
        // assertion message prints the whole intent, and an intent without a component compares as
        // null and fails.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull(i);
        assertEquals(i.toString(), expected.getName(), i.getComponent() == null ? null : i.getComponent().getClassName());
        return i;
    }

    private static void click(Activity a, int id) {
        // Asserts that a click listener actually ran, then drains posted main-thread work so that
        // follow-up toasts and dialogs are visible.
        assertTrue(a.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickIn(Dialog d, int id) {
        d.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void touch(View v, int action) {
        // Both events use time 0. Screens that navigate on touch events rather than clicks are
        // driven with this helper.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    @Test
    public void job30_settings() throws Exception {
        store("1");
        Setting s = Robolectric.buildActivity(Setting.class).setup().get();
        // The version and cache size are read during setup; the cache label ends in M before it is
        // cleared.
        assertEquals("1.0.0", text(s, R.id.banben_tv));
        assertTrue(text(s, R.id.huncun_tv).endsWith("M"));
        // The new-version badge appears once the version reply arrives. StubServer's first
        // versions entry is 1.1.0, which is newer than the app's 1.0.0.
        waitFor(() -> s.findViewById(R.id.new_bb).getVisibility() == View.VISIBLE);
        click(s, R.id.about_me_lay);
        Robolectric.buildActivity(AboutUsActivity.class, next(s, AboutUsActivity.class)).setup();
        click(s, R.id.clear_hc_lay);
        // Clearing the cache resets the label to 0M.
        assertEquals("0M", text(s, R.id.huncun_tv));
        click(s, R.id.update_new_lay);
        Update_new u = Robolectric.buildActivity(Update_new.class, next(s, Update_new.class)).setup().get();
        click(u, R.id.now_update);
        // Update-now asks for confirmation, and yes starts Lodown.
        clickIn(ShadowDialog.getLatestDialog(), R.id.update_yes_tv);
        Lodown l = Robolectric.buildActivity(Lodown.class, next(u, Lodown.class)).setup().get();
        // The download finishes asynchronously. Then an install intent with the apk MIME type is
        // started, and the file on external storage has non-zero length.
        waitFor(() -> text(l, R.id.lodown_tv).equals("下载完成"));
        Intent install = shadowOf(l).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "ypzz.apk").length() > 0);
        // Temporarily makes the server's version equal to the app's so that there is no update.
        // The finally restores 1.1.0 because StubServer data persists across tests.
        JsonObject version = StubServer.data().getAsJsonArray("versions").get(0).getAsJsonObject();
        version.addProperty("versionNumber", "1.0.0");
        try {
            Setting same = Robolectric.buildActivity(Setting.class).setup().get();
            java.lang.reflect.Field isb = Setting.class.getDeclaredField("isb");
            isb.setAccessible(true);
            // Waiting for isb to turn false ensures the comparison has happened; without it the
            // click could race the version reply.
            waitFor(() -> !isb.getBoolean(same)); // the version reply has arrived
            click(same, R.id.update_new_lay);
            Update_new none = Robolectric.buildActivity(Update_new.class, next(same, Update_new.class)).setup().get();
            // With no newer version the update button has no click listener, so performClick
            // returns false.
            assertFalse(none.findViewById(R.id.now_update).performClick());
        } finally {
            version.addProperty("versionNumber", "1.1.0");
        }
        // Logout on the first Setting opens LonginGo, empties the stored uId and finishes the
        // screen.
        click(s, R.id.hide_app_button);
        next(s, LonginGo.class);
        assertEquals("", Fa_or_Qu.f_uId(s));
        assertTrue(s.isFinishing());
    }

    @Test
    public void job31_feedback() throws Exception {
        store("1");
        FeedBack f = Robolectric.buildActivity(FeedBack.class).setup().get();
        // Empty feedback is rejected locally with a toast.
        click(f, R.id.tijiao_tv);
        assertEquals("反馈意见不能为空！", ShadowToast.getTextOfLatestToast());
        type(f, R.id.feed_ed, "希望增加夜间模式");
        // The counter shows typed characters out of 500: the eight characters typed give 8/500.
        assertEquals("8/500", text(f, R.id.fenzi_tv));
        type(f, R.id.Emial_et, "me@mail");
        click(f, R.id.tijiao_tv);
        waitFor(() -> "邮箱格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        // A malformed email is rejected, and the typed feedback stays in the box.
        assertEquals("希望增加夜间模式", text(f, R.id.feed_ed));
        type(f, R.id.Emial_et, "");
        // An empty email is accepted. Success clears the box, shows the thanks toast, and adds the
        // text under userIdea as the newest entry of State.feedback.
        click(f, R.id.tijiao_tv);
        waitFor(() -> text(f, R.id.feed_ed).isEmpty());
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals("希望增加夜间模式", State.feedback.get(State.feedback.size() - 1).get("userIdea"));
        AboutMe a = Robolectric.buildActivity(AboutMe.class).setup().get();
        // AboutMe's back button finishes the screen.
        click(a, R.id.back_go);
        assertTrue(a.isFinishing());
    }

    @Test
    public void job26_myPage() throws Exception {
        store("0");
        // Serves an image at a head path and then re-stores the profile pointing at it; the log
        // check shows that the fragment requested that path.
        StubServer.putFile("upload/head/me.png", StubServer.png(0x3366cc), "image/png");
        Fa_or_Qu.putAllMess(Robolectric.buildActivity(Activity.class).get(), "" + user.uId, "小明", user.uPhone,
                "upload/head/me.png", "true", "60", "170", "30", "1990-01-01", "0", "false", "无", "0");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        My_Fragment f = new My_Fragment();
        // commitNow attaches the fragment synchronously, so getView is non-null right afterwards.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        View v = f.getView();
        assertEquals("小明", ((TextView) v.findViewById(R.id.nicname_tv)).getText().toString());
        waitFor(() -> StubServer.log().stream().anyMatch(l -> l.contains("upload/head/me.png")));
        // rows and screens are parallel arrays: the row at index i must open the screen at index
        // i.
        int[] rows = {R.id.gerenzl_lay, R.id.select_wenzhen, R.id.me_yueyue, R.id.sezi_lay};
        Class<?>[] screens = {Personal_headImg.class, Interrogation.class, Me_Subscribe.class, Setting.class};
        for (int i = 0; i < rows.length; i++) {
            // Navigation fires on ACTION_UP. After DOWN nothing has started, and after UP exactly
            // the paired screen has.
            touch(v.findViewById(rows[i]), MotionEvent.ACTION_DOWN);
            assertEquals(null, shadowOf(host).getNextStartedActivity());
            touch(v.findViewById(rows[i]), MotionEvent.ACTION_UP);
            next(host, screens[i]);
        }
        touch(v.findViewById(R.id.select_tucao), MotionEvent.ACTION_DOWN);
        touch(v.findViewById(R.id.select_tucao), MotionEvent.ACTION_UP);
        next(host, FeedBack.class);
        // Clearing lastMedia ensures the assertion sees only the media built by this tap; the
        // share row reacts to UP alone.
        ShareAction.lastMedia = null;
        touch(v.findViewById(R.id.select_fenxaing), MotionEvent.ACTION_UP);
        // The shared link is the app download URL from Xutils_Url.
        assertEquals(Xutils_Url.xiazaiURl, ((UMWeb) ShareAction.lastMedia).getUrl());
    }

    @Test
    public void job28_profileAndEdits() throws Exception {
        store("1");
        Personal_centerx p = Robolectric.buildActivity(Personal_centerx.class).setup().get();
        assertEquals("小明", text(p, R.id.pc_name));
        assertEquals("男", text(p, R.id.pc_sex));
        assertEquals(user.uPhone, text(p, R.id.pc_phone));
        click(p, R.id.pc_phone_lay);
        // The phone row starts Change_photo for a result and passes the current phone as photoE.
        Intent toChange = shadowOf(p).getNextStartedActivityForResult().intent;
        assertEquals(user.uPhone, toChange.getStringExtra("photoE"));
        Change_photo c = Robolectric.buildActivity(Change_photo.class, toChange).setup().get();
        // A five-digit number fails the phone check and shows a toast.
        type(c, R.id.xie_edT, "12345");
        click(c, R.id.getCode_text);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // A different prefix keeps the new phone apart from the numbers given to created users.
        String newPhone = "1590000" + (1000 + State.users.size());
        type(c, R.id.xie_edT, newPhone);
        click(c, R.id.getCode_text);
        // StubServer records the code it would have texted; polling for it shows the request
        // arrived, and the same code is typed in below.
        waitFor(() -> StubServer.lastSmsCode(newPhone) != null);
        click(c, R.id.change_new_pho);
        // Submitting with no code typed leaves the screen open.
        assertFalse(c.isFinishing());
        type(c, R.id.yzm_edT, StubServer.lastSmsCode(newPhone));
        click(c, R.id.change_new_pho);
        waitFor(() -> "手机号修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Success sets result code 999 and updates both the server user and the stored phone.
        // receiveResult then hands the result back so Personal_centerx shows the new phone.
        assertEquals(999, shadowOf(c).getResultCode());
        assertEquals(newPhone, State.userById(user.uId).uPhone);
        assertEquals(newPhone, Fa_or_Qu.f_uPhone(p));
        shadowOf(p).receiveResult(toChange, 999, shadowOf(c).getResultIntent());
        assertEquals(newPhone, text(p, R.id.pc_phone));
        click(p, R.id.pc_name_lay);
        ChangeName cn = Robolectric.buildActivity(ChangeName.class, next(p, ChangeName.class)).setup().get();
        type(cn, R.id.change_name_Ed, "大明");
        click(cn, R.id.change_name_tv);
        waitFor(() -> "昵称修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("大明", State.userById(user.uId).uNickName);
        // A newly built profile screen shows the new nickname, proving it was written to storage
        // and not only to the open screen.
        assertEquals("大明", text(Robolectric.buildActivity(Personal_centerx.class).setup().get(), R.id.pc_name));
        click(p, R.id.pc_pwd_lay);
        Robolectric.buildActivity(Change_password.class, next(p, Change_password.class)).setup();
        // The screens of the verify-and-change chain are built directly with the extras they read.
        ThisPhone t = Robolectric.buildActivity(ThisPhone.class, new Intent().putExtra("photoE", newPhone)).setup().get();
        assertEquals(newPhone, text(t, R.id.thisphone));
        click(t, R.id.chackPhoto);
        InputActivity in = Robolectric.buildActivity(InputActivity.class, next(t, InputActivity.class)).setup().get();
        // Before a number is typed, clicking next_page runs no listener.
        assertTrue(!in.findViewById(R.id.next_page).performClick());
        type(in, R.id.inphoto_ed, "13912345678");
        click(in, R.id.next_page);
        Robolectric.buildActivity(Upadte_Activity.class, next(in, Upadte_Activity.class)).setup();
        Change_pho_one one = Robolectric.buildActivity(Change_pho_one.class, new Intent().putExtra("photo", newPhone)).setup().get();
        assertEquals(newPhone, text(one, R.id.photo_tv));
        click(one, R.id.change_new_pho);
        // Only the toast text is checked for this screen's submit button.
        assertEquals("提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job27_profileSetUp() throws Exception {
        store("0");
        Personal_headImg h = Robolectric.buildActivity(Personal_headImg.class).setup().get();
        type(h, R.id.nickname_ed, "小红");
        click(h, R.id.next_page);
        // With a nickname but no avatar, next_page refuses with a toast.
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());
        click(h, R.id.head_img);
        clickIn(ShadowDialog.getLatestDialog(), R.id.xiangce_lay);
        // The album option starts a pick for a result. The extra getNextStartedActivity discards
        // the same launch from the plain queue, so the next() below finds Person_Sex.
        Intent pick = shadowOf(h).getNextStartedActivityForResult().intent;
        shadowOf(h).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A PNG written to the cache dir is returned as the picked image's file URI.
        File png = new File(h.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(StubServer.png(0xcc3366));
        }
        shadowOf(h).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        click(h, R.id.next_page);
        Intent toSex = next(h, Person_Sex.class);
        // The nickname travels in the extra named nackname.
        assertEquals("小红", toSex.getStringExtra("nackname"));
        Person_Sex s = Robolectric.buildActivity(Person_Sex.class, toSex).setup().get();
        s.findViewById(R.id.nan_rb).performClick();
        click(s, R.id.birday_et);
        clickIn(ShadowDialog.getLatestDialog(), R.id.yes_lay);
        // Confirming the date dialog without moving it gives 1999-2-1, with month and day not
        // zero-padded.
        assertEquals("1999-2-1", text(s, R.id.birday_et));
        click(s, R.id.next_page);
        Person_Height ph = Robolectric.buildActivity(Person_Height.class, next(s, Person_Height.class)).setup().get();
        click(ph, R.id.hight_x_et);
        clickIn(ShadowDialog.getLatestDialog(), R.id.yes_lay);
        click(ph, R.id.weiht_x_tv);
        clickIn(ShadowDialog.getLatestDialog(), R.id.yes_lay);
        // Confirming both pickers unchanged gives 165cm and 50kg.
        assertEquals("165cm", text(ph, R.id.hight_x_et));
        assertEquals("50kg", text(ph, R.id.weiht_x_tv));
        click(ph, R.id.next_page_tv);
        Medical_history m = Robolectric.buildActivity(Medical_history.class, next(ph, Medical_history.class)).setup().get();
        ViewGroup bs = (ViewGroup) m.findViewById(R.id.labels_bs);
        // Child 2 is ticked, then wubingshi_tv is clicked. The saved history is 无, so the none
        // option replaces the ticked label.
        bs.getChildAt(2).performClick();
        click(m, R.id.wubingshi_tv);
        ((ViewGroup) m.findViewById(R.id.labels_RQ)).getChildAt(1).performClick();
        m.findViewById(R.id.you_rb).performClick();
        click(m, R.id.qdtj_tv);
        // Saving is asynchronous: the toast confirms it, and Inquiry_IM is opened next.
        waitFor(() -> "个人信息已保存".equals(ShadowToast.getTextOfLatestToast()));
        next(m, Inquiry_IM.class);
        State.User u = State.userById(user.uId);
        assertEquals("小红", u.uNickName);
        assertEquals(165, u.uHeight);
        assertEquals("无", u.uMedicalHistory);
        assertTrue(u.uSex && u.uAllergy && u.uSpecial == 1);
        // The picked image was uploaded and stored under the head upload path.
        assertTrue(u.uHeadImg.startsWith("upload/head/"));
        // Completing set-up flips the stored flag from "0" to "1".
        assertEquals("1", Fa_or_Qu.f_isUserInfo(m));
    }

    @Test
    public void job29_records() throws Exception {
        store("1");
        // Twelve records spaced 86400000 ms apart, so addTime grows with i. Record 11 has an empty
        // primarySymptom and knowFeel so the list can be checked for an empty row.
        for (int i = 1; i <= 12; i++) {
            State.SymptomRecord r = new State.SymptomRecord();
            r.sid = "s" + user.uId + "-" + i;
            r.userId = user.uId;
            r.primarySymptom = i == 11 ? "" : "头痛" + i;
            r.knowFeel = i == 11 ? "" : "感冒";
            r.addTime = 1735689600000L + i * 86400000L;
            r.shareObj.shareURL = "http://www.app-server.example/report/" + r.sid;
            r.shareObj.shareTitle = "问诊报告";
            State.addRecord(r);
        }
        Interrogation a = Robolectric.buildActivity(Interrogation.class).setup().get();
        PullToRefreshListView pr = (PullToRefreshListView) a.findViewById(R.id.pr_listview);
        ListView list = pr.getRefreshableView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        // Position 2 turns out to hold record 11, so records run newest first after one leading
        // item, and 11 items mean 10 records on the first page.
        assertEquals(11, list.getAdapter().getCount());
        list.setSelection(10);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // After scrolling to the end, dragging upward from y=400 to y=100 triggers loading the
        // next page.
        pr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 400, 0));
        pr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 100, 0));
        pr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 100, 0));
        // Advancing the main looper clock by 2100 ms runs delayed posts. After loading, 13 items
        // are the leading item plus all 12 records.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        waitFor(() -> list.getAdapter().getCount() == 13);
        View row = list.getAdapter().getView(1, null, list);
        // Binds row 2 into a view that previously showed row 1; the empty zhusu_tv shows the
        // recycled view was cleared for the empty record.
        View empty = list.getAdapter().getView(2, list.getAdapter().getView(1, null, list), list);
        assertEquals("", ((TextView) empty.findViewById(R.id.zhusu_tv)).getText().toString());
        list.performItemClick(empty, 2, 0);
        assertEquals("s" + user.uId + "-11", next(a, SystemListAllmessage.class).getStringExtra("sid"));
        // Clicking position 2 again with a fresh view opens the report as well, so the result does
        // not depend on which view is passed.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 0);
        next(a, SystemListAllmessage.class);
        list.performItemClick(row, 1, 0);
        Intent report = next(a, SystemListAllmessage.class);
        assertTrue(report.getStringExtra("shareURL").startsWith("http://www.app-server.example/report/"));
        SystemListAllmessage r = Robolectric.buildActivity(SystemListAllmessage.class, report).setup().get();
        ShareAction.lastMedia = null;
        // lastMedia was cleared first, so the shared URL must come from this tap, and it starts
        // with the share URL from the intent.
        click(r, R.id.fenxaing);
        assertTrue(((UMWeb) ShareAction.lastMedia).getUrl().startsWith(report.getStringExtra("shareURL")));
    }
}
