/*
 * Drives the symptom-inquiry chat end to end under Robolectric against StubServer. Each test first
 * stores a profile through Fa_or_Qu.putAllMess and then builds Inquiry_IM, which reads that
 * profile during setup. The test confirms the profile card, types or speaks a complaint, and
 * answers label rounds until a result row appears. Helpers read the chat ListView through its
 * adapter, so assertions see entities and freshly inflated rows rather than on-screen layout.
 * Server effects are checked through State records and StubServer.log, and WnenZhen_record is
 * checked for replaying a saved record as a chat.
 */
package com.renvarex.ypzz.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.idst.nls.realtime.NlsClient;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.renvarex.ypzz.GetMessage.QU_yyactivity;
import com.renvarex.ypzz.Inquiry.Inquiry_IM;
import com.renvarex.ypzz.Inquiry.WnenZhen_record;
import com.renvarex.ypzz.Personal_center.Personal_headImg;
import com.renvarex.ypzz.Personal_center.SystemListAllmessage;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.TestSupport;
import com.renvarex.ypzz.bean.symptomBean.ListBean.RecordsBean;
import com.renvarex.ypzz.utils.IM_im.ChatMsgAdapter;
import com.renvarex.ypzz.utils.IM_im.ChatMsgEntity;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.State;
import stubserver.StubServer;

/** Jobs 10-13: the symptom chat against the stub server's inquiry engine, and the record replay. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InquiryTest {
    /**
     * Fresh user per test; its uId and uPhone go into the stored profile and later locate the
     * saved record in State.
     */
    private State.User user;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        // The phone suffix comes from the current user count, so each new user gets a distinct
        // number: with 3 users present the phone is 13900001003.
        user = State.createUser("1390000" + (1000 + State.users.size()), 1);
    }

    /**
     * Stores sex "true" by default; textInquiry passes "false" explicitly so it can check that
     * value on the wire.
     */
    private Inquiry_IM open(String isUserInfo) {
        return open(isUserInfo, "true");
    }

    private Inquiry_IM open(String isUserInfo, String sex) {
        Activity a = Robolectric.buildActivity(Activity.class).get();
        // The profile must be stored before Inquiry_IM is built, because setup() runs its
        // lifecycle then. The last argument is the flag the tests vary: "1" gives the profile card
        // in row 0, "0" gives the dialog offering to complete the profile.
        Fa_or_Qu.putAllMess(a, "" + user.uId, "nick", user.uPhone, "", sex, "60", "170", "30", "1990-01-01",
                "0", "false", "无", isUserInfo);
        return Robolectric.buildActivity(Inquiry_IM.class).setup().get();
    }

    private static ListView list(Activity a) {
        return (ListView) a.findViewById(R.id.listview);
    }

    private static View row(Activity a, int i) {
        ListView lv = list(a);
        // Inflates a fresh row with no convertView, so the view always reflects the entity at
        // index i regardless of what is laid out on screen.
        return lv.getAdapter().getView(i, null, lv);
    }

    private static String lastText(Activity a) {
        ListView lv = list(a);
        // Assumes at least one row; the newest entity is the last adapter item.
        return ((ChatMsgEntity) lv.getAdapter().getItem(lv.getCount() - 1)).getText();
    }

    /** The sex that the last inquiry/v1/first carried, as the stub server logs it. */
    private static String sentSex() {
        String sex = null;
        // Keeps the last matching log line, so the most recent inquiry wins, and returns null if
        // none was sent. The value is the third space-separated token: "inquiry/v1/first sex
        // false" yields "false".
        for (String line : StubServer.log()) if (line.startsWith("inquiry/v1/first sex ")) sex = line.split(" ")[2];
        return sex;
    }

    private static String get(String url) throws Exception {
        // Blocking GET on the test thread, used to fetch the page the report WebView was pointed
        // at.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }

    private static List<String> labels(Activity a) {
        LabelsView lv = (LabelsView) a.findViewById(R.id.labels_bs);
        List<String> out = new ArrayList<>();
        // Collects the label texts in child order, which is the order the expected option lists
        // are written in.
        for (int i = 0; i < lv.getChildCount(); i++) out.add(((TextView) lv.getChildAt(i)).getText().toString());
        return out;
    }

    private static void tick(Activity a, String label) {
        LabelsView lv = (LabelsView) a.findViewById(R.id.labels_bs);
        // A label that is not present gives index -1, getChildAt returns null, and the click
        // throws, so a typo fails loudly.
        lv.getChildAt(labels(a).indexOf(label)).performClick();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Confirms the profile card and closes the tip dialog. */
    private static void confirmCard(Inquiry_IM a) {
        // Row 0 is the profile card. Its confirm click posts to the main looper, which idle()
        // drains before the question row can be read.
        row(a, 0).findViewById(R.id.sen_qd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请问你哪里不舒服？", lastText(a));
        ShadowDialog.getLatestDialog().findViewById(R.id.kode_img).performClick();
    }

    private static void type(Inquiry_IM a, String text) {
        ((EditText) a.findViewById(R.id.white_ed)).setText(text);
        // Sending goes through the send button, so the screen's own empty-input handling applies.
        a.findViewById(R.id.gogogo_go).performClick();
    }

    @Test
    public void textInquiryShowsDiagnosesPublishesAndOpensTheReport() throws Exception {
        Inquiry_IM a = open("1", "false");
        confirmCard(a);
        int rows = list(a).getCount();
        // Whitespace-only input must add no chat row; the count taken just before is the baseline.
        type(a, "   ");
        assertEquals(rows, list(a).getCount());

        type(a, "头痛两天了");
        // The reply arrives over HTTP on another thread, so the test polls until the label panel
        // shows instead of idling once.
        TestSupport.waitFor(() -> shown(a, R.id.lab_lay));
        assertEquals("头痛时还有以下哪些情况？", lastText(a));
        // The stored sex "false" from open() is what the first request carried.
        assertEquals("false", sentSex());
        assertEquals(Arrays.asList("发热", "头部单侧跳痛", "颈部僵硬", "鼻部流涕"), labels(a));
        tick(a, "发热");
        tick(a, "头部单侧跳痛");
        // Confirms both ticked labels as one round. The next round replaces the panel, which is
        // detected by an option that only that round offers.
        a.findViewById(R.id.queing_tv).performClick();
        TestSupport.waitFor(() -> labels(a).contains("眼部畏光"));
        assertEquals(Arrays.asList("全身酸痛", "畏寒", "眼部畏光"), labels(a));

        // Choosing the none option and confirming ends the rounds; the report link becoming
        // visible marks that a result arrived.
        a.findViewById(R.id.wubingshi_tv).performClick();
        a.findViewById(R.id.queing_tv).performClick();
        TestSupport.waitFor(() -> shown(a, R.id.show_write));
        assertEquals("点击查看报告", ((TextView) a.findViewById(R.id.tv_tv)).getText().toString());
        ListView lv = list(a);
        View result = null;
        for (int i = 0; i < lv.getCount(); i++) {
            // Entities with getIsComMeg() == 5 are result rows, and the loop keeps the last one
            // found.
            if (((ChatMsgEntity) lv.getAdapter().getItem(i)).getIsComMeg() == 5) result = row(a, i);
        }
        assertEquals("偏头痛40%", ((TextView) result.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("神经内科", ((TextView) result.findViewById(R.id.keshi_tv)).getText().toString());
        // a result row handed back for another result shows that one's diagnoses
        ChatMsgEntity other = new ChatMsgEntity();
        ChatMsgEntity.Syptem cold = new ChatMsgEntity.Syptem();
        cold.setS_name("感冒");
        // A probability of 500 shows as 50%, so the row divides the stored value by 10; the
        // server's result likewise shows as 40%.
        cold.setS_probability(500);
        other.setIsComMeg(5);
        other.setLastStr(Arrays.asList(cold));
        // Handing the earlier result view back as convertView checks that a recycled row is
        // rebound to the new entity and does not keep the old diagnoses.
        View reused = new ChatMsgAdapter(a, Arrays.asList(other), null).getView(0, result, lv);
        assertEquals("感冒50%", ((TextView) reused.findViewById(R.id.name_tv)).getText().toString());

        // The server saved the inquiry: the typed text is the primary symptom and the ticked
        // labels are comma-joined in tick order. The none round adds nothing to knowFeel.
        State.SymptomRecord rec = State.recordsOf(user.uId).get(0);
        assertEquals("头痛两天了", rec.primarySymptom);
        assertEquals("发热,头部单侧跳痛", rec.knowFeel);

        // After the result the publish dialog is the latest dialog. Confirming it closes it at
        // once, while the save toast arrives asynchronously.
        Dialog publish = ShadowDialog.getLatestDialog();
        publish.findViewById(R.id.yes_gokai).performClick();
        assertFalse(publish.isShowing());
        TestSupport.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        a.findViewById(R.id.show_write).performClick();
        // The report link starts SystemListAllmessage carrying the record's sid and share URL as
        // extras.
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(SystemListAllmessage.class.getName(), report.getComponent().getClassName());
        assertEquals(rec.sid, report.getStringExtra("sid"));
        assertEquals(rec.shareObj.shareURL, report.getStringExtra("shareURL"));
        SystemListAllmessage r = Robolectric.buildActivity(SystemListAllmessage.class, report).setup().get();
        String url = shadowOf((android.webkit.WebView) r.findViewById(R.id.webview11)).getLastLoadedUrl();
        // The WebView URL is the share URL with sid, userId and type=0 appended as query
        // parameters.
        assertEquals(rec.shareObj.shareURL + "?sid=" + rec.sid + "&userId=" + user.uId + "&type=0", url);
        String page = get(url);
        assertTrue(page, page.contains("偏头痛 40.0% · 神经内科") && page.contains("头痛两天了"));
        // Prefixing the sid with x makes it unknown, and the server answers with its not-found
        // page.
        assertTrue(get(url.replace(rec.sid, "x" + rec.sid)).startsWith("not found"));

        // The last row carries the go-to-hospital button. Its click posts work, hence the idle
        // before reading the started activity.
        lv.getAdapter().getView(lv.getCount() - 1, null, lv).findViewById(R.id.rb_gohospital).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(QU_yyactivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** After "none" on the first round (404, nothing to judge yet) the next round must go on with the same sid. */
    @Test
    public void afterNothingTickedTheNextRoundKeepsTheInquiry() throws Exception {
        Inquiry_IM a = open("1");
        confirmCard(a);
        type(a, "头痛");
        TestSupport.waitFor(() -> shown(a, R.id.lab_lay));
        a.findViewById(R.id.wubingshi_tv).performClick();
        a.findViewById(R.id.queing_tv).performClick();
        // A none answer in the first round yields a cannot-judge message instead of a result.
        // lastText can be null for a row without text, so it is checked before startsWith.
        TestSupport.waitFor(() -> lastText(a) != null && lastText(a).startsWith("根据您的描述还无法判断"));
        // Reaching a result after ticking in the next round shows that the round went on with the
        // same inquiry.
        tick(a, "颈部僵硬");
        a.findViewById(R.id.queing_tv).performClick();
        TestSupport.waitFor(() -> shown(a, R.id.show_write));
        assertEquals("点击查看报告", ((TextView) a.findViewById(R.id.tv_tv)).getText().toString());
    }

    @Test
    public void voiceInquirySendsTheRecognisedText() throws Exception {
        Inquiry_IM a = open("1");
        confirmCard(a);
        a.findViewById(R.id.speak_lift_lay).performClick();
        a.findViewById(R.id.yuyin_input).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        View speak = sheet.findViewById(R.id.speak_butons);
        // The next recognition result is set through NlsClient.nextUtterance before the button is
        // pressed.
        NlsClient.nextUtterance = "我咳嗽三天";
        // Press and release the speak button 10 ms apart. The recognised text is delivered through
        // the main looper, hence idle() before reading the sheet's text field.
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("我咳嗽三天", ((EditText) sheet.findViewById(R.id.speak_et)).getText().toString());
        // Sending closes the sheet and submits the text as the first complaint, so the
        // cough-related options appear.
        sheet.findViewById(R.id.send_go).performClick();
        assertFalse(sheet.isShowing());
        TestSupport.waitFor(() -> shown(a, R.id.lab_lay));
        assertEquals(Arrays.asList("咽部咽痛", "咳痰", "胸部胸闷", "发热"), labels(a));
    }

    @Test
    public void incompleteProfileOffersCompletingOrTryingWithTheSexQuestion() throws Exception {
        // With the flag "0" a completion dialog shows instead of the card, and its quwanshan
        // button leads to profile set-up.
        Inquiry_IM a = open("0");
        ShadowDialog.getLatestDialog().findViewById(R.id.quwanshan).performClick();
        assertEquals(Personal_headImg.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        Inquiry_IM b = open("0");
        // The qushishi button continues without the card and asks for sex in the label panel.
        ShadowDialog.getLatestDialog().findViewById(R.id.qushishi).performClick();
        assertTrue(shown(b, R.id.lab_lay));
        assertEquals(Arrays.asList("男", "女"), labels(b));
        tick(b, "女");
        b.findViewById(R.id.queing_tv).performClick();
        // This prompt differs by one character from the card path's prompt, so the assertion also
        // tells which path ran.
        assertEquals("请问您哪里不舒服？", lastText(b));
        type(b, "肚子痛");
        TestSupport.waitFor(() -> labels(b).contains("右下腹压痛"));
        // The stored sex is "true" here, so "false" shows that the ticked 女 label, not the stored
        // value, went into the first request.
        assertEquals("false", sentSex());

        // Restarting launches a new Inquiry_IM and finishes this one.
        b.findViewById(R.id.tv_chongxin).performClick();
        assertEquals(Inquiry_IM.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertTrue(b.isFinishing());
    }

    @Test
    public void recordIsReplayedAsAChat() throws Exception {
        // Two symptom steps and two results. The second step has no nextQuestion, so no question
        // row follows it.
        RecordsBean rec = new Gson().fromJson("{symptomTests:[{symptom:'头痛',nextQuestion:'头痛时还有以下哪些情况？'},"
                + "{symptom:'发热'}],result:[{name:'偏头痛',channelName:'神经内科',suggest:'规律作息'},"
                + "{name:'上呼吸道感染',channelName:'呼吸内科',suggest:'多饮水'}]}", RecordsBean.class);
        WnenZhen_record a = Robolectric.buildActivity(WnenZhen_record.class,
                new Intent().putExtra("records", rec)).setup().get();
        ListView lv = (ListView) a.findViewById(R.id.mListView);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < lv.getCount(); i++) {
            texts.add(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.tv_chatcontent)).getText().toString());
        }
        // Five rows: a leading row that is not checked, the first symptom, its question, the
        // second symptom, and one summary row for all results.
        assertEquals(5, texts.size());
        assertEquals(Arrays.asList("头痛", "头痛时还有以下哪些情况？", "发热"), texts.subList(1, 4));
        // The summary leads with the first result and its department and then names the second
        // result.
        assertTrue(texts.get(4).startsWith("首先考虑是偏头痛\n诊断科室：神经内科"));
        assertTrue(texts.get(4).contains("其次考虑是上呼吸道感染"));
    }
}
