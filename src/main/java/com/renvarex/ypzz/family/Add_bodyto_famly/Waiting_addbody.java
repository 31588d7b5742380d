/*
 * Shows a pending family invitation and offers ways to reach the invited person: dialling, a
 * pre-filled SMS, or a WeChat share through UMeng. onCreate reads mefamily, familyId, nickName and
 * phonex from the intent that Add_Body_Tofamly builds on success. ButterKnife.inject must run
 * before getIntents, because getIntents writes to nickname_tv. onClick dispatches by view id, and
 * umShareListener reports share results as toasts.
 */
package com.renvarex.ypzz.family.Add_bodyto_famly;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.family.my_family_O.Mine_family_o;
import com.renvarex.ypzz.utils.CircleImg.CircleImageView;
import com.renvarex.ypzz.utils.Family_goCode.F_goCode;
import com.renvarex.ypzz.utils.ToastMessage;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class Waiting_addbody extends BaseActivity {
    @InjectView(R.id.back_go)
    LinearLayout backGo;
    @InjectView(R.id.mingzi_title)
    TextView mingziTitle;
    @InjectView(R.id.ageain_message_img)
    CircleImageView ageainMessageImg;
    @InjectView(R.id.bodr_nickname_tv)
    TextView bodrNicknameTv;
    @InjectView(R.id.nickname_tv)
    TextView nickname_tv;
    @InjectView(R.id.famly_setting_lay)
    LinearLayout famlySettingLay;
    @InjectView(R.id.f_phone_lay)
    LinearLayout fPhoneLay;
    @InjectView(R.id.f_code_lay)
    LinearLayout fCodeLay;
    @InjectView(R.id.f_weixin_lay)
    LinearLayout fWeixinLay;
    int mefamily = 0;
    int familyId = 0;
    /**
     * phonex is the phone from Add_Body_Tofamly, which may be "" if validation failed there; it is
     * used in both the tel: and smsto: URIs.
     */
    String phonex;String my_Img;
    String nickName;
    F_goCode f_goCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_waiting_addbody);
        ButterKnife.inject(this);
        getIntents();
        // f_goCode is used only in onActivityResult, to turn a picked contact Uri into a number.
        f_goCode = new F_goCode(Waiting_addbody.this);
    }

    private void getIntents() {
        Intent intent = getIntent();
        mefamily = intent.getIntExtra("mefamily", 0);
        familyId = intent.getIntExtra("familyId", 0);
        nickName = intent.getStringExtra("nickName");
        phonex = intent.getStringExtra("phonex");
        my_Img=Fa_or_Qu.f_uHeadImg(Waiting_addbody.this);
        nickname_tv.setText(nickName);
    }

    @OnClick({R.id.back_go, R.id.f_phone_lay, R.id.f_code_lay, R.id.f_weixin_lay, R.id.famly_setting_lay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_go:
                // Back starts Mine_family_o with mefamily and familyId, then finishes, so this
                // screen does not stay on the stack.
                Intent intentag=new Intent(Waiting_addbody.this, Mine_family_o.class);
                intentag.putExtra("mefamily",mefamily);
                intentag.putExtra("familyId",familyId);
                startActivity(intentag);
                finish();
                break;
            case R.id.f_phone_lay:
                ToastMessage.ToastMesages(Waiting_addbody.this, "调起电话");
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent1 = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + phonex));
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                break;
            case R.id.f_code_lay:
                // The SMS text is the current user's nickname from Fa_or_Qu.f_uNickName followed
                // by a fixed invitation message.
                String contents =Fa_or_Qu.f_uNickName(Waiting_addbody.this)+"给您发送了一条家庭邀请，可登录健康管家查看详情。";
                Intent intent = new Intent();
                // ACTION_SENDTO with an smsto: URI targets messaging apps with phonex as the
                // recipient, and the sms_body extra pre-fills the text.
                intent.setAction(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("smsto:" + phonex));
                intent.putExtra("sms_body", contents);
                startActivity(intent);
                break;
            case R.id.f_weixin_lay:
                // The shared image is loaded from a fixed remote address and sent to WeChat, and
                // the outcome goes to umShareListener.
                UMImage image = new UMImage(Waiting_addbody.this, "http://share.example/img/android/invite_share.png");
                new ShareAction(Waiting_addbody.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).setCallback(umShareListener).share();
                break;
            case R.id.famly_setting_lay:
                ToastMessage.ToastMesages(Waiting_addbody.this, "设置");
                break;
        }
    }

    /**
     * Request code matched in onActivityResult for a picked contact whose number becomes an SMS
     * recipient.
     */
    final int REQUEST_CODE_CONTENT = 305;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code are ignored.
        switch (requestCode) {
            case REQUEST_CODE_CONTENT:  //短信
                if (resultCode == RESULT_OK) {
                    Uri cpntantData = data.getData();
                    // getPhoneContacts resolves the picked contact to a number, which becomes the
                    // smsto: recipient of an ACTION_VIEW intent.
                    String num = f_goCode.getPhoneContacts(cpntantData);
                    Uri uri = Uri.parse("smsto:" + num);
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
                    sendIntent.putExtra("sms_body", "xxxxxx");
                    startActivity(sendIntent);
                }
                break;
        }
    }

    /**
     * ShareAction calls these: onStart does nothing, and the other three each show a long toast,
     * with onError adding t.getMessage().
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(Waiting_addbody.this, "成功了", Toast.LENGTH_LONG).show();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            Toast.makeText(Waiting_addbody.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

            Toast.makeText(Waiting_addbody.this, "取消了", Toast.LENGTH_LONG).show();

        }
    };
}
