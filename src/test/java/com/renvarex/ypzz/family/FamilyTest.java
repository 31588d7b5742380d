/*
 * Family-group flows run end to end against the stub server, with the stored login switched
 * between users as each step needs. Screens are built by hand from the intents that earlier
 * screens started. Other users' invites, joins and symptom records are set up either over HTTP or
 * directly in the stub's State, and the results are checked in each screen's lists, in toasts, and
 * in the server's JSON. The helpers at the end build list rows, read adapter counts and wrap the
 * invite and answer requests.
 */
package com.renvarex.ypzz.family;

import static com.renvarex.ypzz.TestSupport.login;
import static com.renvarex.ypzz.TestSupport.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renvarex.ypzz.EmmaActivity;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.TestSupport;
import com.renvarex.ypzz.family.Add_bodyto_famly.Add_Body_Tofamly;
import com.renvarex.ypzz.family.Add_bodyto_famly.Waiting_addbody;
import com.renvarex.ypzz.family.activity.FamilyDetailActivity;
import com.renvarex.ypzz.family.activity.FamilyPersonSettingActivity;
import com.renvarex.ypzz.family.activity.InquiryHistoryActivity;
import com.renvarex.ypzz.family.activity.MyInquiryActivity;
import com.renvarex.ypzz.family.activity.NickNameActivity;
import com.renvarex.ypzz.family.my_family_O.Mine_family_o;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

/** Jobs 21-25: family groups against the stub server; other users are set up over HTTP or logged in to answer. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FamilyTest {

    @Test
    public void familyFragmentCreatesFamilyAndAnswersInvites() throws Exception {
        login("13710002101");
        // The extra smcode=1 is passed in. The test then treats wu_famly becoming visible as the
        // sign that the screen has finished loading for a user with no family.
        Activity emma = Robolectric.buildActivity(EmmaActivity.class, new Intent().putExtra("smcode", 1)).setup().get();
        TestSupport.waitFor(() -> emma.findViewById(R.id.wu_famly).getVisibility() == View.VISIBLE);
        emma.findViewById(R.id.add_fay_img).performClick();
        Intent make = started(emma);
        assertEquals(Make_family.class.getName(), make.getComponent().getClassName());
        Activity mk = Robolectric.buildActivity(Make_family.class, make).setup().get();
        ((EditText) mk.findViewById(R.id.make_family_et)).setText("王家");
        mk.findViewById(R.id.make_family_ok).performClick();
        // Waiting for Make_family to finish confirms the create request came back before the toast
        // is read.
        TestSupport.waitFor(mk::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        int owner = uid("13710002101");
        // Two more phones are invited straight over HTTP, using the new owner's id, so that each
        // can answer from its own screen below.
        post("family/dealInviteMessage/?phone=13710002102&nickname=A&formUserId=" + owner);
        post("family/dealInviteMessage/?phone=13710002103&nickname=B&formUserId=" + owner);

        // Logging in again replaces the stored user, so the next EmmaActivity loads this invitee's
        // pending invites.
        login("13710002102");
        Activity a = Robolectric.buildActivity(EmmaActivity.class, new Intent().putExtra("smcode", 1)).setup().get();
        TestSupport.waitFor(() -> count(a, R.id.plase_llv) == 1);
        // The row is a fresh view from the adapter. Its place_yes click still acts on invite 0.
        row(a, R.id.plase_llv, 0).findViewById(R.id.place_yes).performClick();
        // Accepting must both add the family to prlv and empty the invite list. Waiting for both
        // avoids reading the list halfway through a refresh.
        TestSupport.waitFor(() -> count(a, R.id.prlv) == 1 && count(a, R.id.plase_llv) == 0);
        assertEquals("王家", ((TextView) row(a, R.id.prlv, 0).findViewById(R.id.famly_item_name)).getText().toString());

        login("13710002103");
        Activity b = Robolectric.buildActivity(EmmaActivity.class, new Intent().putExtra("smcode", 1)).setup().get();
        TestSupport.waitFor(() -> count(b, R.id.plase_llv) == 1);
        // The second invitee declines with place_no. The list empties, a refusal toast appears,
        // and prlv stays empty.
        row(b, R.id.plase_llv, 0).findViewById(R.id.place_no).performClick();
        TestSupport.waitFor(() -> count(b, R.id.plase_llv) == 0);
        assertEquals("已拒绝邀请", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(b, R.id.prlv));
    }

    @Test
    public void mineFamilyInvitesAndSettings() throws Exception {
        login("13710002201");
        int owner = uid("13710002201");
        // The whole family is set up over HTTP: two members join, one of them has its nickname set
        // to null in the stub state, and three phones are invited. Two of those invites are
        // answered with result 0 before any screen opens.
        int familyId = family(owner, "李家");
        join(owner, "13710002202");
        join(owner, "13710002205");
        State.userByPhone("13710002205").uNickName = null;
        post("family/dealInviteMessage/?phone=13710002203&nickname=C&formUserId=" + owner);
        post("family/dealInviteMessage/?phone=13710002204&nickname=D&formUserId=" + owner);
        post("family/dealInviteMessage/?phone=13710002206&nickname=E&formUserId=" + owner);
        answer("13710002204", 0);
        answer("13710002206", 0);
        // A non-owner opens the family without the mefamily extra, so only the member list is
        // checked here.
        login("13710002202");
        ListView bl = Robolectric.buildActivity(Mine_family_o.class, new Intent().putExtra("familyId", familyId)).setup().get().findViewById(R.id.mine_body_lv);
        TestSupport.waitFor(() -> bl.getAdapter() != null && bl.getAdapter().getCount() == 2);
        // Row 1 is rendered into row 0's view. The assertions expect the adapter to reset
        // item_maker_logo_img to GONE and the title to empty, rather than keep row 0's values. The
        // null nickname belongs to one of these two members.
        View recycled = bl.getAdapter().getView(1, bl.getAdapter().getView(0, null, bl), bl);
        assertEquals(View.GONE, recycled.findViewById(R.id.item_maker_logo_img).getVisibility());
        assertEquals("", TestSupport.text(recycled, R.id.mine_famly_title));
        login("13710002201");
        Intent in = new Intent().putExtra("familyId", familyId).putExtra("mefamily", 1);
        Activity a = Robolectric.buildActivity(Mine_family_o.class, in).setup().get();
        // The owner, opening with mefamily=1, sees both members and all three invites, including
        // the two already answered with 0.
        TestSupport.waitFor(() -> count(a, R.id.mine_body_lv) == 2 && count(a, R.id.mine_wating_lv) == 3);
        assertEquals("D", TestSupport.text(row(a, R.id.mine_wating_lv, 1), R.id.wating_nickname));
        // laidOut is used here because the click must go through a row the list built itself.
        laidOut(a, R.id.mine_wating_lv, 0).findViewById(R.id.wating_code).performClick();
        TestSupport.waitFor(() -> "已再次发送邀请".equals(ShadowToast.getTextOfLatestToast()));
        ListView wl = a.findViewById(R.id.mine_wating_lv);
        // The delete belongs to position 2 but is drawn into row 1's view. The server must still
        // hold D's invite afterwards, which shows the click acted on position 2 and not on the
        // entry the view first displayed.
        wl.getAdapter().getView(2, row(a, R.id.mine_wating_lv, 1), wl).findViewById(R.id.wating_delete_lay).performClick();
        TestSupport.waitFor(() -> count(a, R.id.mine_wating_lv) == 2);
        assertTrue(post("family/getFamilyDetail/?userId=" + owner + "&familyId=" + familyId).contains("13710002204"));
        laidOut(a, R.id.mine_wating_lv, 1).findViewById(R.id.wating_delete_lay).performClick();
        TestSupport.waitFor(() -> count(a, R.id.mine_wating_lv) == 1);
        // wating_no on the last row is expected to set that invite's inviteResult to 4 on the
        // server.
        laidOut(a, R.id.mine_wating_lv, 0).findViewById(R.id.wating_no).performClick();
        TestSupport.waitFor(() -> post("family/getFamilyDetail/?userId=" + owner + "&familyId=" + familyId).contains("\"inviteResult\":4"));
        ((Mine_family_o) a).IsMyfamilyShowOrHide();
        TestSupport.waitFor(() -> laidOut(a, R.id.mine_wating_lv, 0).findViewById(R.id.wating_delete_lay) != null);
        laidOut(a, R.id.mine_wating_lv, 0).findViewById(R.id.wating_delete_lay).performClick();
        TestSupport.waitFor(() -> count(a, R.id.mine_wating_lv) == 0);

        a.findViewById(R.id.fam_setting).performClick();
        Intent set = started(a);
        Activity s = Robolectric.buildActivity(FamilyPersonSettingActivity.class, set).setup().get();
        assertEquals("李家", ((TextView) s.findViewById(R.id.tv_setting_name)).getText().toString());
        // Toggling cb_setting_symptom sends the setting, and the test waits for its confirming
        // toast.
        s.findViewById(R.id.cb_setting_symptom).performClick();
        TestSupport.waitFor(() -> "已不向家人公开问诊记录".equals(ShadowToast.getTextOfLatestToast()));
        s.findViewById(R.id.ll_setting_name).performClick();
        Intent nick = started(s);
        // The name editor is opened with type "2". NickNameActivity's save is then expected to
        // rename the family on the server.
        assertEquals("2", nick.getStringExtra("type"));
        Activity n = Robolectric.buildActivity(NickNameActivity.class, nick).setup().get();
        ((EditText) n.findViewById(R.id.et_nickname)).setText("李氏家族");
        n.findViewById(R.id.tv_right).performClick();
        TestSupport.waitFor(n::isFinishing);
        assertTrue(post("family/getMyFamilyList/?userId=" + owner).contains("李氏家族"));
        // tv_setting_out finishes the settings screen, shows the disbanded toast and starts
        // EmmaActivity.
        s.findViewById(R.id.tv_setting_out).performClick();
        TestSupport.waitFor(s::isFinishing);
        assertEquals("家庭已解散", ShadowToast.getTextOfLatestToast());
        assertEquals(EmmaActivity.class.getName(), started(s).getComponent().getClassName());
    }

    @Test
    public void addBodyRefusesBadPhoneAndInvitesGoodOne() throws Exception {
        login("13710002301");
        int familyId = family(uid("13710002301"), "张家");
        Intent in = new Intent().putExtra("familyId", familyId).putExtra("mefamily", 1);
        Activity bad = Robolectric.buildActivity(Add_Body_Tofamly.class, in).setup().get();
        // The invite helper confirms through the dialog, so a bad number is rejected only after
        // confirmation. The screen finishes with the wrong-number toast and starts nothing.
        invite(bad, "爸爸", "12345");
        TestSupport.waitFor(bad::isFinishing);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(bad).getNextStartedActivity());

        Activity good = Robolectric.buildActivity(Add_Body_Tofamly.class, in).setup().get();
        invite(good, "妈妈", "13710002302");
        TestSupport.waitFor(good::isFinishing);
        Intent wait = started(good);
        assertEquals(Waiting_addbody.class.getName(), wait.getComponent().getClassName());
        // The started Waiting_addbody screen receives the phone under the extra "phonex" and the
        // chosen nickname.
        assertEquals("13710002302", wait.getStringExtra("phonex"));
        Activity w = Robolectric.buildActivity(Waiting_addbody.class, wait).setup().get();
        assertEquals("妈妈", ((TextView) w.findViewById(R.id.nickname_tv)).getText().toString());
        w.findViewById(R.id.f_phone_lay).performClick();
        Intent dial = started(w);
        // The phone view opens a dial intent, and the code view opens an SMS intent. Both are
        // addressed to the invited number, and the SMS body mentions the family invite.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13710002302", dial.getDataString());
        w.findViewById(R.id.f_code_lay).performClick();
        Intent sms = started(w);
        assertEquals("smsto:13710002302", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("家庭邀请"));
        w.findViewById(R.id.f_weixin_lay).performClick();
        // ShareAction.lastPlatform records the platform of the last share, here
        // SHARE_MEDIA.WEIXIN.
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.lastPlatform);
        // The invite must also exist on the server, in the family detail for the owner.
        assertTrue(post("family/getFamilyDetail/?userId=" + uid("13710002301") + "&familyId=" + familyId).contains("13710002302"));
    }

    @Test
    public void familyDetailRemarkRemoveAndInquiryHistory() throws Exception {
        login("13710002401");
        int owner = uid("13710002401");
        int familyId = family(owner, "赵家");
        join(owner, "13710002402");
        // Two symptom records are written straight into the stub State for the member, so the
        // inquiry history has two rows.
        for (int i = 0; i < 2; i++) record(uid("13710002402"), "头痛" + i);
        Intent in = new Intent().putExtra("familyId", familyId).putExtra("mefamily", 1);
        Activity mine = Robolectric.buildActivity(Mine_family_o.class, in).setup().get();
        TestSupport.waitFor(() -> count(mine, R.id.mine_body_lv) == 1);
        row(mine, R.id.mine_body_lv, 0).performClick();
        Intent det = started(mine);
        Activity d = Robolectric.buildActivity(FamilyDetailActivity.class, det).setup().get();
        d.findViewById(R.id.et_familydetail_remarks).performClick();
        Intent nick = started(d);
        Activity n = Robolectric.buildActivity(NickNameActivity.class, nick).setup().get();
        ((EditText) n.findViewById(R.id.et_nickname)).setText("老二");
        n.findViewById(R.id.tv_right).performClick();
        TestSupport.waitFor(n::isFinishing);
        // NickNameActivity ends with result code 1, and the result is handed to the detail screen
        // by hand through receiveResult. The remark shown afterwards must be the edited text.
        assertEquals(1, shadowOf(n).getResultCode());
        shadowOf(d).receiveResult(nick, 1, shadowOf(n).getResultIntent());
        assertEquals("老二", ((TextView) d.findViewById(R.id.et_familydetail_remarks)).getText().toString());

        d.findViewById(R.id.ll_inquiryhistory).performClick();
        Activity h = Robolectric.buildActivity(InquiryHistoryActivity.class, started(d)).setup().get();
        // The PullToRefreshListView wraps a ListView with a header. Counts are therefore read from
        // the inner adapter, and item clicks use header-shifted positions.
        ListView lv = ((PullToRefreshListView) h.findViewById(R.id.mlv_inquiryhistory)).getRefreshableView();
        TestSupport.waitFor(() -> inner(lv).getCount() == 2);
        assertEquals(2, unread(lv));
        // Position 1 is the first record, because position 0 is the header. Opening it leaves one
        // unread row.
        lv.performItemClick(null, 1, 0);
        TestSupport.waitFor(() -> unread(lv) == 1);
        h.findViewById(R.id.tv_inquiryhistory_onekey).performClick();
        // Marking all as read must keep both rows and clear every tv_isread badge, so the test
        // waits for the toast and both counts together.
        TestSupport.waitFor(() -> "已全部标记为已读".equals(ShadowToast.getTextOfLatestToast()) && inner(lv).getCount() == 2 && unread(lv) == 0);

        // Removing the member returns to Mine_family_o, and the server's memberList becomes empty.
        d.findViewById(R.id.tv_familydetail_disband).performClick();
        TestSupport.waitFor(() -> "已移出家庭".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Mine_family_o.class.getName(), started(d).getComponent().getClassName());
        assertTrue(post("family/getFamilyDetail/?userId=" + owner + "&familyId=" + familyId).contains("\"memberList\":[]"));
    }

    @Test
    public void myInquiryTabsMoveAndDelete() throws Exception {
        login("13710002501");
        int me = uid("13710002501");
        // Three records are written to the stub State for the logged-in user.
        for (int i = 0; i < 3; i++) record(me, "咳嗽" + i);
        Activity a = Robolectric.buildActivity(MyInquiryActivity.class).setup().get();
        ListView lv = ((PullToRefreshListView) a.findViewById(R.id.mlv_myinquiry)).getRefreshableView();
        TestSupport.waitFor(() -> inner(lv).getCount() == 3);
        a.findViewById(R.id.tv_myinquiry_edit).performClick();
        // The checkbox is clicked on a freshly built row. The counts then expect 2 rows after
        // tv_isopen and 1 after tv_noopen, so the checked record moves between the lists those two
        // controls show.
        inner(lv).getView(0, null, lv).findViewById(R.id.cb_myinquiry).performClick();
        a.findViewById(R.id.tv_isopen).performClick();
        TestSupport.waitFor(() -> inner(lv).getCount() == 2);
        a.findViewById(R.id.tv_noopen).performClick();
        TestSupport.waitFor(() -> inner(lv).getCount() == 1);
        a.findViewById(R.id.tv_myinquiry_edit).performClick();
        inner(lv).getView(0, null, lv).findViewById(R.id.cb_myinquiry).performClick();
        a.findViewById(R.id.tv_delete).performClick();
        TestSupport.waitFor(() -> inner(lv).getCount() == 0);
        // Deleting the last record shown leaves 2 of the 3 in the stub State, and tv_open then
        // lists those 2.
        assertEquals(2, State.recordsOf(me).size());
        a.findViewById(R.id.tv_open).performClick();
        TestSupport.waitFor(() -> inner(lv).getCount() == 2);
    }

    // ------------------------------------------------------------------ helpers

    private static void invite(Activity a, String name, String phone) {
        ((EditText) a.findViewById(R.id.add_nickname_et)).setText(name);
        ((EditText) a.findViewById(R.id.add_phone_et)).setText(phone);
        // add_body only opens a confirmation dialog. The invite goes out when queing_tv in the
        // latest dialog is clicked.
        a.findViewById(R.id.add_body).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.queing_tv).performClick();
    }

    /**
     * Unlike TestSupport.next, this helper returns the intent without checking its class or
     * building the activity. That lets tests inspect dial and SMS intents, or build the screen
     * with extras.
     */
    private static Intent started(Activity a) throws Exception {
        Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }


    private static int uid(String phone) {
        // The phone must already have a user in State, or userByPhone returns nothing to read uId
        // from.
        return State.userByPhone(phone).uId;
    }

    private static int family(int owner, String name) throws Exception {
        // The name is URL-encoded because it is Chinese text placed in the query string.
        String r = post("family/addNewFamily/?familyFormUserId=" + owner + "&nickName=" + java.net.URLEncoder.encode(name, "UTF-8"));
        return new com.google.gson.JsonParser().parse(r).getAsJsonObject().get("familyId").getAsInt();
    }

    /** The phone's user (made if new) accepts the owner's invite. */
    private static void join(int owner, String phone) throws Exception {
        post("family/dealInviteMessage/?phone=" + phone + "&nickname=&formUserId=" + owner);
        // Result 1 accepts the invite just sent. answer creates the user first if the phone is
        // new.
        answer(phone, 1);
    }

    private static void answer(String phone, int result) throws Exception {
        if (State.userByPhone(phone) == null) State.createUser(phone, 1);
        String list = post("family/getMyFamilyList/?userId=" + uid(phone));
        int joinId = new com.google.gson.JsonParser().parse(list).getAsJsonObject().getAsJsonArray("inviteList")
                .get(0).getAsJsonObject().get("joinId").getAsInt();
        post("family/replyInvitedMessage/?joinId=" + joinId + "&toUserId=" + uid(phone) + "&invitedResult=" + result);
    }

    private static void record(int userId, String symptom) {
        State.SymptomRecord r = new State.SymptomRecord();
        // Each record gets a new sid from State.newToken, and the current time as addTime.
        r.sid = State.newToken();
        r.userId = userId;
        r.primarySymptom = symptom;
        r.knowFeel = "感冒";
        r.addTime = System.currentTimeMillis();
        State.addRecord(r);
    }


    private static int count(Activity a, int list) {
        Adapter ad = ((ListView) a.findViewById(list)).getAdapter();
        // An adapter that is not yet set counts as 0 rows, so waitFor can poll before the first
        // reply arrives.
        return ad == null ? 0 : ad.getCount();
    }

    private static View row(Activity a, int list, int i) {
        ListView lv = a.findViewById(list);
        // The row is built fresh with a null convertView and never attached to the list. It shows
        // position i exactly as the adapter binds it.
        return lv.getAdapter().getView(i, null, lv);
    }

    /** Row i as the list itself lays it out: rows made while measuring come back to getView recycled. */
    private static View laidOut(Activity a, int list, int i) {
        ListView lv = a.findViewById(list);
        // The width is fixed at 1080 px and the height is left unspecified, so the list lays out
        // every row. getChildAt(i) then matches position i, because the first visible position is
        // 0.
        lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        lv.layout(0, 0, 1080, lv.getMeasuredHeight());
        return lv.getChildAt(i);
    }

    private static Adapter inner(ListView lv) {
        // Unwraps the adapter that the header wrapper adds, so counts and getView skip the header.
        return ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
    }

    private static int unread(ListView lv) {
        int n = 0;
        for (int i = 0; i < inner(lv).getCount(); i++) {
            // A row counts as unread when its tv_isread view is VISIBLE.
            if (inner(lv).getView(i, null, lv).findViewById(R.id.tv_isread).getVisibility() == View.VISIBLE) n++;
        }
        return n;
    }
}
