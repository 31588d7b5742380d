/*
 * Shows one family's detail screen for the logged-in user. It reads the family id and the user's
 * role from the launching intent, then fetches the family detail through getFamily_inMessage. From
 * the response it fills the own-member header and rebuilds the pending-invite and member lists.
 * myHandler is handed to both list adapters and acts on message codes 4, 5, 6, 8 and 9: deleting
 * or answering an invite, sending an SMS invitation, or opening a member's inquiry history or
 * detail page. Fields such as my_familyMemberId, familyNickName and fmisopen are filled by the
 * detail callback and read later by click and handler code, so before the first response arrives
 * they still hold 0 or null.
 */
package com.renvarex.ypzz.family.my_family_O;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.EmmaActivity;
import com.renvarex.ypzz.GetMessage.Family_In.getFamily_inMessage;
import com.renvarex.ypzz.GlideApp;
import com.renvarex.ypzz.Interface_Retrofit_this.Igetobject_all;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.family.Add_bodyto_famly.Add_Body_Tofamly;
import com.renvarex.ypzz.family.activity.FamilyDetailActivity;
import com.renvarex.ypzz.family.activity.FamilyPersonSettingActivity;
import com.renvarex.ypzz.family.activity.InquiryHistoryActivity;
import com.renvarex.ypzz.family.activity.MyInquiryActivity;
import com.renvarex.ypzz.utils.CircleImg.CircleImageView;
import com.renvarex.ypzz.utils.ToastMessage;
import com.renvarex.ypzz.utils.Xutils_Url;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;
import com.renvarex.ypzz.utils.listviewintolistview.ListViewIntoListview;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;

/**
 * The screen is refetched in onCreate, in onResume and after a successful invite deletion, so
 * returning from any screen it opens shows current data.
 */
public class Mine_family_o extends BaseActivity {
    //返回
    @InjectView(R.id.back_go)
    LinearLayout backGo;
    //名字
    @InjectView(R.id.mingzi_title)
    TextView mingziTitle;
    //家庭设置
    @InjectView(R.id.fam_setting)
    LinearLayout famSetting;
    //头像
    @InjectView(R.id.mine_famly_img)
    CircleImageView mineFamlyImg;
    //成员昵称
    @InjectView(R.id.mine_famly_title)
    TextView mineFamlyTitle;
    @InjectView(R.id.mine_famly_name)
    TextView mineFamlyName;
    //询诊
    @InjectView(R.id.mine_wenzhen_tv)
    TextView mineWenzhenTv;
    //待我处理的家庭人
    @InjectView(R.id.mine_wating_lv)
    ListViewIntoListview mineWatingLv;
    //家庭人员
    @InjectView(R.id.mine_body_lv)
    ListViewIntoListview mineBodyLv;
    private String familyNickName;
    /**
     * The own member's symptom-sharing flag as the int from the response, forwarded unchanged to
     * the settings screen.
     */
    private int fmisopen;
    getFamily_inMessage getFamilyInMessage;
    wating_Adapter watingAdapter;
    Body_Adapter bodyAdapter;
    /**
     * Invite id taken from the latest code 4 or 6 message; 0 when the message bundle has no
     * joinId.
     */
    int joinId = 0;
    /**
     * Set once in onCreate by parsing the stored user id; a non-numeric value makes
     * Integer.parseInt throw there.
     */
    int userid = 0;
    String toUserPhone = "";
    String remarksName = "";
    /**
     * Role value from the intent; the default 2 matches neither switch case in getIntents, so
     * add_body keeps the visibility set in the layout.
     */
    int mefamily = 0;
    int familyId = 0;
    /**
     * The user's own member id in this family, filled from the detail response and sent as
     * "userMemberId" or "familyMemberId" to the screens opened from here.
     */
    int my_familyMemberId = 0;
    private String familyMemberNickName;
    private String familyImgUrl;
    @InjectView(R.id.add_body)
    TextView add_body;
    @InjectView(R.id.maker_logo_img)
    ImageView maker_logo_img;
    @InjectView(R.id.new_item_join_img)
    ImageView new_item_join_img;
    /**
     * Created without a Looper, so it handles messages on the thread that builds the activity; the
     * adapters get this instance, so the message codes below are the contract with them.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // On code 200 the whole detail is refetched so the deleted invite disappears from
                // the list; the server's msg is toasted in both branches.
                case 4://删除消息
                    joinId = msg.getData().getInt("joinId", 0);
                    getFamilyInMessage.deleteInviteMessage_x(userid, joinId, new Igetobject_all() {
                        @Override
                        public void getObjectall(JsonObject object) {
                            Log_xutil.i("删除拒绝历史=》" + object.toString());
                            int code = object.get("code").getAsInt();
                            String msg = object.get("msg").getAsString();
                            if (code == 200) {
                                ToastMessage.ToastMesages(Mine_family_o.this, msg);
                                IsMyfamilyShowOrHide();
                            } else {
                                ToastMessage.ToastMesages(Mine_family_o.this, msg);
                            }
                        }
                    });
                    break;
                // Phone and remark name come from the message bundle; the response is only logged
                // and toasted, and the lists are not refetched.
                case 5://发送短信通知
                    toUserPhone = msg.getData().getString("toUserPhone");
                    remarksName = msg.getData().getString("remarksName");
                    getFamilyInMessage.dealInviteMessage_x(toUserPhone, userid, remarksName, new Igetobject_all() {
                        @Override
                        public void getObjectall(JsonObject object) {
                            Log_xutil.i("短信邀请==》" + object.toString());
                            int code = object.get("code").getAsInt();
                            String msg = object.get("msg").getAsString();
                            ToastMessage.ToastMesages(Mine_family_o.this, msg);
                        }
                    });
                    break;
                // The response is not read, so the screen is refreshed only on the next onResume.
                case 6://回复邀请
                    joinId = msg.getData().getInt("joinId", 0);
                    getFamilyInMessage.replyInviteMessage_x(joinId, userid, new Igetobject_all() {
                        @Override
                        public void getObjectall(JsonObject object) {
                        }
                    });
                    break;
                // If the member's flag is 0 only a toast is shown; otherwise all three ids are
                // sent as strings, e.g. familyMemberUserId 15 becomes "15".
                case 8://问诊记录
                    familyMemberIsOpenSymptom = msg.getData().getInt("familyMemberIsOpenSymptom", 0);
                    TofamilyMemberId = msg.getData().getInt("familyMemberId", 0);
                    familyMemberUserId = msg.getData().getInt("familyMemberUserId", 0);
                    if (familyMemberIsOpenSymptom == 0) {
                        Toast.makeText(Mine_family_o.this, "当前用户未开放问诊记录", Toast.LENGTH_SHORT).show();
                    } else {
                        startActivity(new Intent(Mine_family_o.this, InquiryHistoryActivity.class)
                                .putExtra("userId", familyMemberUserId + "")//对方用户id
                                .putExtra("familyMemberId", my_familyMemberId + "")//我的成员id
                                .putExtra("fromFamilyMemberId", TofamilyMemberId + ""));//查看的对方成员id
                    }
                    break;
                // msg.obj must be non-null because toString is called on it. newsx is stored
                // before updataNewsa runs, because updataNewsa reads it to decide whether to send
                // the update.
                case 9://跳转详情
                    Intent intent = new Intent(Mine_family_o.this, FamilyDetailActivity.class);
                    familyMemberUserId = msg.getData().getInt("familyMemberUserId", 0);
                    TofamilyMemberId = msg.getData().getInt("familyMemberId", 0);
                    newsx = msg.getData().getBoolean("news", false);
                    intent.putExtra("userMemberId", my_familyMemberId + "");
                    intent.putExtra("obj", msg.obj.toString());
                    intent.putExtra("mefamily", mefamily);
                    intent.putExtra("familyId", familyId);
                    intent.putExtra("familyMemberId", TofamilyMemberId);
                    intent.putExtra("familyMemberUserId", familyMemberUserId);
                    startActivity(intent);
                    updataNewsa();
                    break;
            }
        }
    };
    /**
     * These fields are declared after myHandler, but they are only read when a message arrives,
     * long after field initialisation, so the order does not matter.
     */
    int familyMemberIsOpenSymptom = 0;
    int familyMemberUserId = 0;
    int TofamilyMemberId = 0;
    boolean newsx = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_mine_family_o);
        // Must follow setContentView, because injection looks the views up in the layout just set.
        ButterKnife.inject(this);
        mingziTitle.setText("家庭详情");
        userid = Integer.parseInt(Fa_or_Qu.f_uId(this));
        getIntents();
        // Created before the first fetch, because IsMyfamilyShowOrHide calls it directly; onResume
        // follows onCreate, so the detail is fetched twice when the screen first opens.
        getFamilyInMessage = new getFamily_inMessage(this);
        IsMyfamilyShowOrHide();
    }

    private void getIntents() {
        //读取家庭参数，控制新增成员按钮
        Intent intent = getIntent();
        mefamily = intent.getIntExtra("mefamily", 2);
        familyId = intent.getIntExtra("familyId", 0);
        switch (mefamily) {
            case 0:
                add_body.setVisibility(View.GONE);
                break;
            case 1:
                add_body.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log_xutil.i("Mine_family_o显示数据");
        IsMyfamilyShowOrHide();
    }

    /**
     * Each response replaces both adapters and overwrites the cached member state that onClick and
     * the handler pass on to other screens.
     */
    public void IsMyfamilyShowOrHide() {
        getFamilyInMessage.getFamilyDetail_x(userid, familyId, new Igetobject_all() {
            @Override
            public void getObjectall(JsonObject object) {
                JsonArray myself_array = object.getAsJsonArray("myself");
                JsonObject myself_json = null;

                // Takes the first element of "myself" as the user's own entry, so the response
                // must contain at least one element there.
                myself_json = myself_array.get(0).getAsJsonObject();
                // The maker logo and the new-member mark are only switched to VISIBLE here when
                // their flags are true.
                if (myself_json.get("host").getAsBoolean()) {
                    maker_logo_img.setVisibility(View.VISIBLE);
                }
                if (myself_json.get("new").getAsBoolean()) {
                    new_item_join_img.setVisibility(View.VISIBLE);
                }
                my_familyMemberId = myself_json.get("familyMemberId").getAsInt();
                // When the nickname is JSON null, the field and title keep their previous values.
                if (!myself_json.get("familyMemberNickName").isJsonNull()) {
                    familyMemberNickName = myself_json.get("familyMemberNickName").getAsString();
                    mineFamlyTitle.setText(familyMemberNickName);
                }
                familyNickName = myself_json.get("familyNickName").getAsString();
                fmisopen = myself_json.get("familyMemberIsOpenSymptom").getAsInt();
                if (!myself_json.get("familyImgUrl").isJsonNull()) {
                    familyImgUrl = myself_json.get("familyImgUrl").getAsString();
                    // The image URL is built from Xutils_Url.ceshi_wud plus the head-image path
                    // from Fa_or_Qu, with R.mipmap.headportrait shown if loading fails;
                    // familyImgUrl itself is only stored for the settings screen.
                    GlideApp
                            .with(Mine_family_o.this)
                            .load(Xutils_Url.ceshi_wud + Fa_or_Qu.f_uHeadImg(Mine_family_o.this))
                            .error(R.mipmap.headportrait)
                            .into(mineFamlyImg);
                }
                JsonArray inviteList = object.getAsJsonArray("inviteList");
                JsonArray memberList = object.getAsJsonArray("memberList");
                // An empty array is set too, so the last deleted invite or member leaves the list.
                addInvite(inviteList);
                addfamilyBody_message(memberList);
            }
        });
    }

    /**
     * A new adapter is built on every refresh and replaces the previous one along with its data.
     */
    private void addInvite(JsonArray inviteList) {
        //被邀请
        watingAdapter = new wating_Adapter(this, inviteList, myHandler);
        mineWatingLv.setAdapter(watingAdapter);
    }

    private void addfamilyBody_message(JsonArray memberList) {
        //家庭成员
        bodyAdapter = new Body_Adapter(this, memberList, myHandler);
        mineBodyLv.setAdapter(bodyAdapter);
    }

    /**
     * Reached through the listeners that the view injector adds; the switch picks the action by
     * view id.
     */
    @OnClick({R.id.back_go, R.id.fam_setting, R.id.mine_wenzhen_tv, R.id.mine_famly_img, R.id.add_body})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_go:
                // Returns to EmmaActivity with smcode 1 and finishes this screen, so it is not
                // left in the back stack.
                Intent intent1 = new Intent(this, EmmaActivity.class);
                intent1.putExtra("smcode", 1);
                startActivity(intent1);
                finish();
                break;
            case R.id.fam_setting://设置
                // Passes the values cached from the last detail response; before that response
                // they are 0 or null.
                Intent intent = new Intent(this, FamilyPersonSettingActivity.class);
                intent.putExtra("nickname", familyNickName);
                intent.putExtra("fmisopen", fmisopen);
                intent.putExtra("mefamily", mefamily);
                intent.putExtra("familyId", familyId);
                intent.putExtra("familyMemberId", my_familyMemberId);
                intent.putExtra("familyImgUrl", familyImgUrl);
                startActivity(intent);
                break;
            case R.id.mine_wenzhen_tv://问诊记录
                startActivity(new Intent(this, MyInquiryActivity.class));
                break;
            case R.id.add_body://添加
                // Passes on the role and family id from this screen's own intent.
                Intent inten1t = new Intent(this, Add_Body_Tofamly.class);
                inten1t.putExtra("mefamily", mefamily);
                inten1t.putExtra("familyId", familyId);
                startActivity(inten1t);
                break;
        }
    }

    /**
     * Sends the update only when the last code 9 message had news set to true; the result is only
     * logged.
     */
    public void updataNewsa() {
        if (newsx) {
            getFamilyInMessage.updateFamilyMessage_x(my_familyMemberId, TofamilyMemberId, new Igetobject_all() {
                @Override
                public void getObjectall(JsonObject object) {
                    int code = object.get("code").getAsInt();
                    String msg = object.get("msg").getAsString();
                    Log_xutil.i("取消新人表示==》" + msg);
                }
            });
        }
    }
}
