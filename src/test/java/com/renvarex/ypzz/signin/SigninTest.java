/*
 * Covers launch routing, sign-in and the screens a signed-in user reaches, driven under
 * Robolectric against StubServer. StubServer is started once for the class. It hands out SMS
 * codes, records every request in its log and holds the user state the assertions compare with.
 * Sign-in tests enter the code the stub last sent and wait for the next activity. They then read
 * the stored phone number and user id back through Fa_or_Qu. Later tests sign in through
 * TestSupport and use shown, feed, touch and opened to check fragments, feed rows and the screens
 * that taps start.
 */
package com.renvarex.ypzz.signin;

import static com.renvarex.ypzz.TestSupport.next;
import static com.renvarex.ypzz.TestSupport.drag;
import static com.renvarex.ypzz.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.renvarex.ypzz.EmmaActivity;
import com.renvarex.ypzz.Login.Bing_photo;
import com.renvarex.ypzz.Login.LoginEmma;
import com.renvarex.ypzz.Login.Signin;
import com.renvarex.ypzz.My_activity.My_Fragment;
import com.renvarex.ypzz.Personal_center.Interrogation;
import com.renvarex.ypzz.Personal_center.Personal_headImg;
import com.renvarex.ypzz.Setting.FeedBack;
import com.renvarex.ypzz.Setting.Setting;
import com.renvarex.ypzz.Subscribe.Me_Subscribe;
import com.renvarex.ypzz.TestSupport;
import com.renvarex.ypzz.ThisMainActivity;
import com.renvarex.ypzz.ZiXun_Activity.Zixu_Fragment;
import com.renvarex.ypzz.family.Family_Fragment;
import com.renvarex.ypzz.mainActivity.ThisMainAdapter;
import com.renvarex.ypzz.mainActivity.ZIXunnew;
import com.renvarex.ypzz.message.MessageActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.renvarex.ypzz.LaunchActivity;
import com.renvarex.ypzz.Login.BD_PhoneActivi;
import com.renvarex.ypzz.Login.BD_intPutCode;
import com.renvarex.ypzz.Login.LonginGo;
import com.renvarex.ypzz.Login.PhoneLogin;
import com.renvarex.ypzz.Login.intPutCode;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SigninTest {
    @BeforeClass
    public static void server() {
        // Runs once before any test in this class, so every test talks to the same stub and log.
        StubServer.start();
    }


    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Types the code last sent to the phone into the code boxes of a code screen. */
    static void enterCode(Activity a, String phone) {
        ((EditText) ((ViewGroup) a.findViewById(R.id.verify_code_view)).getChildAt(1)).setText(StubServer.lastSmsCode(phone));
    }

    /** The app's server got the request over https, with nothing in the address's query. */
    static boolean sentSecurely(String path) {
        // A request matches only when the log line is a POST to this path and its query part is
        // empty, so the values travelled in the body.
        return StubServer.log().stream().anyMatch(l -> l.startsWith("POST https://www.app-server.example/" + path + " [")
                && l.contains(" query [] "));
    }

    @Test
    public void launchOpensLoginWithoutUserAndHomeWithOne() {
        LaunchActivity a = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // With no stored user, the enter button leads to the login screen.
        a.findViewById(R.id.btn_guide_enter).performClick();
        assertEquals(LonginGo.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Once a user is stored with putAllMess, a freshly built launch screen sends the same
        // button to the home screen instead.
        Fa_or_Qu.putAllMess(a, "5", "n", "13900000005", "", "true", "0", "0", "0", "", "", "false", "", "1");
        a = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        a.findViewById(R.id.btn_guide_enter).performClick();
        assertEquals(EmmaActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void phoneLoginRefusesBadNumberThenLogsInByCode() throws Exception {
        LonginGo go = Robolectric.buildActivity(LonginGo.class).setup().get();
        go.findViewById(R.id.login_go_img).performClick();
        PhoneLogin pl = next(go, PhoneLogin.class);
        // A seven-digit number is refused with a toast, and no next screen is started.
        type(pl, R.id.intPhone_et, "1234567");
        pl.findViewById(R.id.sendCode_tv).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pl).getNextStartedActivity());
        type(pl, R.id.intPhone_et, "13811110001");
        // An eleven-digit number is shown grouped 3-4-4 with spaces. The code screen receives it
        // again as plain digits.
        assertEquals("138 1111 0001", ((TextView) pl.findViewById(R.id.intPhone_et)).getText().toString());
        pl.findViewById(R.id.sendCode_tv).performClick();
        intPutCode code = next(pl, intPutCode.class);
        assertEquals("13811110001", ((TextView) code.findViewById(R.id.phone_tv)).getText().toString());
        ((EditText) ((ViewGroup) code.findViewById(R.id.verify_code_view)).getChildAt(1)).setText("000000");
        String port = System.getProperty("https.proxyPort");
        // Pointing https at proxy port 1 makes the login request fail, as the awaited login-failed
        // toast shows. The old port is restored before the retry.
        System.setProperty("https.proxyPort", "1");
        code.findViewById(R.id.qd_Login).performClick();
        waitFor(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        System.setProperty("https.proxyPort", port);
        code.findViewById(R.id.qd_Login).performClick();
        // With the network back, the made-up code reaches the server and is rejected as a wrong
        // code.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        TextView resend = code.findViewById(R.id.getCode_tv);
        // 61 seconds of looper time run the countdown out, and the button then offers a resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", resend.getText().toString());
        // SMS sends to this number are counted before the resend. After it, the count must grow,
        // and the button must be locked while the new countdown runs.
        long sent = StubServer.log().stream().filter(l -> l.startsWith("sendsms 13811110001 ")).count();
        resend.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(resend.isClickable());
        waitFor(() -> StubServer.log().stream().filter(l -> l.startsWith("sendsms 13811110001 ")).count() > sent);
        enterCode(code, "13811110001");
        code.findViewById(R.id.qd_Login).performClick();
        // The right code leads home. The stored phone number and user id must then match the
        // stub's record for that number.
        next(code, EmmaActivity.class);
        assertTrue(sentSecurely("user/login"));
        assertEquals("13811110001", Fa_or_Qu.f_uPhone(code));
        assertEquals("" + stubserver.State.userByPhone("13811110001").uId, Fa_or_Qu.f_uId(code));
    }

    @Test
    public void thirdPartyLoginBindsAPhoneOnceThenGoesHome() throws Exception {
        LonginGo go = Robolectric.buildActivity(LonginGo.class).setup().get();
        go.findViewById(R.id.qq_login_lay).performClick();
        BD_PhoneActivi bd = next(go, BD_PhoneActivi.class);
        type(bd, R.id.phone_et, "13811110003");
        bd.findViewById(R.id.sendcode_tv).performClick();
        BD_intPutCode code = next(bd, BD_intPutCode.class);
        enterCode(code, "13811110003");
        // Once a code is entered, the confirm button's background is the drawable created from
        // quedingbangding_yes.
        assertEquals(R.mipmap.quedingbangding_yes, shadowOf(code.findViewById(R.id.qd_Login).getBackground()).getCreatedFromResId());
        code.findViewById(R.id.qd_Login).performClick();
        next(code, EmmaActivity.class);
        assertTrue(sentSecurely("user/bindphone"));
        assertEquals("13811110003", Fa_or_Qu.f_uPhone(code));
        // After stored data is cleared, the same third-party login skips phone binding and goes
        // straight home, with the bound phone number restored.
        Fa_or_Qu.clear(code);
        go = Robolectric.buildActivity(LonginGo.class).setup().get();
        go.findViewById(R.id.qq_login_lay).performClick();
        next(go, EmmaActivity.class);
        assertEquals("13811110003", Fa_or_Qu.f_uPhone(go));
    }

    @Test
    public void loginEmmaLogsInByCodeAndBindsAPhoneForWeibo() throws Exception {
        LoginEmma le = Robolectric.buildActivity(LoginEmma.class).setup().get();
        type(le, R.id.photo_, "13811110004");
        le.findViewById(R.id.getCode_text).performClick();
        // The code field is filled only after the stub has recorded a code for this number,
        // because the send is asynchronous.
        waitFor(() -> StubServer.lastSmsCode("13811110004") != null);
        type(le, R.id.scscode_, StubServer.lastSmsCode("13811110004"));
        le.findViewById(R.id.login_go).performClick();
        next(le, ThisMainActivity.class);
        assertEquals("13811110004", Fa_or_Qu.f_uPhone(le));
        Fa_or_Qu.clear(le);
        le = Robolectric.buildActivity(LoginEmma.class).setup().get();
        // Pops any activity already started during setup off the shadow's queue before the other
        // third-party button is clicked.
        shadowOf(le).getNextStartedActivity();
        le.findViewById(R.id.weibo_go_lay).performClick();
        Bing_photo bp = next(le, Bing_photo.class);
        type(bp, R.id.photo_, "13811110005");
        bp.findViewById(R.id.getCode_text).performClick();
        waitFor(() -> StubServer.lastSmsCode("13811110005") != null);
        type(bp, R.id.scscode_, StubServer.lastSmsCode("13811110005"));
        bp.findViewById(R.id.login_go).performClick();
        next(bp, ThisMainActivity.class);
        assertEquals("13811110005", Fa_or_Qu.f_uPhone(bp));
    }

    @Test
    public void signinCodeButtonCountsDown() {
        Signin s = Robolectric.buildActivity(Signin.class).setup().get();
        TextView b = s.findViewById(R.id.getCode_text);
        // One click starts the countdown at 60 and locks the button.
        b.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("60", b.getText().toString());
        assertFalse(b.isClickable());
        // After 10 seconds the text reads 60 − 10 = 50. After 60 more, the countdown is over, the
        // reset text shows and the button is clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("50", b.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取验证码", b.getText().toString());
        assertTrue(b.isClickable());
    }

    static Class<?> shown(AppCompatActivity a) {
        // Returns the class of the first visible fragment, or null when none is visible.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f.isVisible()) return f.getClass();
        return null;
    }

    @Test
    public void homeTabsSwitchAndFeedbackDialogOpensFeedBack() throws Exception {
        TestSupport.login("13811110006");
        ActivityController<EmmaActivity> c = Robolectric.buildActivity(EmmaActivity.class).setup();
        EmmaActivity e = c.get();
        assertEquals(Zixu_Fragment.class, shown(e));
        e.findViewById(R.id.famly_lay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Family_Fragment.class, shown(e));
        e.findViewById(R.id.my_lay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(My_Fragment.class, shown(e));
        // After recreation exactly one fragment is visible, and it is the default first tab, not
        // the tab selected before.
        c.recreate();
        e = c.get();
        assertEquals(1, e.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).count());
        assertEquals(Zixu_Fragment.class, shown(e));
        // The stored user-info flag, a nickname and a game id of 3 are written before the restart
        // pass, which brings up the dialog whose feedback row is clicked next.
        com.renvarex.ypzz.utils.getAndSetMesage.Put_or_get.PutString(e, "f_isUserInfo", "1");
        com.renvarex.ypzz.utils.getAndSetMesage.Put_or_get.PutString(e, "f_uNickName", "小红");
        Fa_or_Qu.setGameId(e, 3);
        c.pause().stop().restart().start().resume();
        ShadowDialog.getLatestDialog().findViewById(R.id.tucao_lay).performClick();
        assertEquals(FeedBack.class.getName(), shadowOf(e).getNextStartedActivity().getComponent().getClassName());
        assertEquals("小红", TestSupport.text(e.findViewById(android.R.id.content), R.id.nicname_tv));
        touch(e, R.id.gerenzl_lay, MotionEvent.ACTION_UP);
        assertEquals(com.renvarex.ypzz.Personal_center.Personal_centerx.class.getName(), opened(e));
        // The intent extra smcode set to 1 makes the home screen open on the family tab.
        EmmaActivity f = Robolectric.buildActivity(EmmaActivity.class, new Intent().putExtra("smcode", 1)).setup().get();
        assertEquals(Family_Fragment.class, shown(f));
    }

    /** Waits for the feed to list n articles below the two header rows. */
    static ListView feed(Activity a, int n) throws Exception {
        // The pull view wraps the list as its child 0. Its adapter counts the two header rows too,
        // so 8 articles give a count of 10.
        ListView lv = (ListView) ((ViewGroup) a.findViewById(R.id.prlv)).getChildAt(0);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == n + 2);
        return lv;
    }


    @Test
    public void feedPagesOpensArticlesAndSendsReadingRecords() throws Exception {
        TestSupport.login("13811110007");
        ActivityController<EmmaActivity> c = Robolectric.buildActivity(EmmaActivity.class).setup();
        EmmaActivity e = c.get();
        ListView lv = feed(e, 8);
        // Selecting the last row puts the list at its end, so the upward drag counts as a pull up.
        // Two seconds of looper time then bring the list to 10 articles.
        lv.setSelection(lv.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        drag(e.findViewById(R.id.prlv), 400, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        feed(e, 10);
        for (int i = 0; i < 11; i++) {
            // Adapter position 2 is the first article after the two headers. Each of eleven passes
            // opens it, checks article id 1001, and builds and destroys a copy of the article
            // screen.
            lv.getAdapter().getView(2, null, lv).performClick();
            ZIXunnew z = next(e, ZIXunnew.class);
            assertEquals(1001L, z.getIntent().getLongExtra("articleId", 0));
            Robolectric.buildActivity(ZIXunnew.class, z.getIntent()).setup().destroy();
        }
        // The awaited log line reports a batch of 10 reading records whose article list begins
        // with 1001.
        waitFor(() -> StubServer.log().stream().anyMatch(l -> l.startsWith("news/collect 10 reading records, articles [1001,")));
        // A row with null fields and an empty articleId is still drawn.
        JsonArray odd = new Gson().fromJson("[{androidFlag:0,title:null,authorName:null,focus:null,publicTime:0,articleId:'',sourceUrl:null}]", JsonArray.class);
        // Passes if getView returns without throwing for that row.
        new ThisMainAdapter(e, e, odd).getView(0, null, lv);
        // The screen closes during a pull-up: the delayed step must not reach the gone list.
        lv.setSelection(lv.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        drag(e.findViewById(R.id.prlv), 400, 100);
        // The screen is destroyed mid-pull. The two seconds of idling run the delayed step, and
        // the test passes if nothing throws.
        c.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static void touch(Activity a, int id, int action) {
        // A single event with zero times at (5, 5), sent straight to the view's own touch handler.
        a.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
    }

    static String opened(Activity a) {
        // Reads the class name of the next started activity from the shadow's queue.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void thisMainShowsTheFeedAndItsSideMenuOpensScreens() throws Exception {
        TestSupport.login("13811110008");
        ThisMainActivity m = Robolectric.buildActivity(ThisMainActivity.class).setup().get();
        feed(m, 8);
        m.findViewById(R.id.personal_center).performClick();
        touch(m, R.id.gerenzl_lay, MotionEvent.ACTION_DOWN);
        // A press that is cancelled starts nothing, and the row's background returns to opaque
        // white.
        touch(m, R.id.gerenzl_lay, MotionEvent.ACTION_CANCEL);
        assertNull(shadowOf(m).getNextStartedActivity());
        assertEquals(0xffffffff, ((android.graphics.drawable.ColorDrawable) m.findViewById(R.id.gerenzl_lay).getBackground()).getColor());
        touch(m, R.id.gerenzl_lay, MotionEvent.ACTION_UP);
        assertEquals(Personal_headImg.class.getName(), opened(m));
        touch(m, R.id.select_wenzhen, MotionEvent.ACTION_UP);
        assertEquals(Interrogation.class.getName(), opened(m));
        touch(m, R.id.me_yueyue, MotionEvent.ACTION_UP);
        assertEquals(Me_Subscribe.class.getName(), opened(m));
        touch(m, R.id.sezi_lay, MotionEvent.ACTION_UP);
        assertEquals(Setting.class.getName(), opened(m));
        touch(m, R.id.select_tucao, MotionEvent.ACTION_UP);
        assertEquals(FeedBack.class.getName(), opened(m));
        // Storage permission is granted before the share row is touched. The assertion then checks
        // the share platform recorded by ShareAction.
        shadowOf(m.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        touch(m, R.id.select_fenxaing, MotionEvent.ACTION_UP);
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.lastPlatform);
    }

    @Test
    public void messageIconListsTheActivities() throws Exception {
        TestSupport.login("13811110009");
        EmmaActivity e = Robolectric.buildActivity(EmmaActivity.class).setup().get();
        e.findViewById(R.id.message_main).performClick();
        MessageActivity ma = next(e, MessageActivity.class);
        ListView lv = ma.findViewById(R.id.message_list);
        // The list must hold five activities. Row 0 is drawn through the adapter to check its
        // title.
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 5);
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("免费健康问诊周", ((TextView) row.findViewById(R.id.messtitle)).getText().toString());
    }
}
