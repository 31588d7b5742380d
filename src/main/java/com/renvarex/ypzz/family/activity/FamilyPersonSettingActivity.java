package com.renvarex.ypzz.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.EmmaActivity;
import com.renvarex.ypzz.GetMessage.Family_In.getFamily_inMessage;
import com.renvarex.ypzz.GlideApp;
import com.renvarex.ypzz.Interface_Retrofit_this.Igetobject_all;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.CircleImg.CircleImageView;
import com.renvarex.ypzz.utils.ToastMessage;
import com.renvarex.ypzz.utils.Xutils_Url;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;

/**
 * 家庭设置: the family's name and picture, rename (owner), the switch that opens my inquiry
 * records to the family, and disband (owner) or leave.
 */
public class FamilyPersonSettingActivity extends BaseActivity {
    TextView tv_setting_name;
    CheckBox cb_setting_symptom;
    /**
     * mefamily is 1 for the owner and anything else for a member. Each of the four ints is 0 when
     * the intent lacks it, because getIntExtra defaults to 0.
     */
    int userId, mefamily, familyId, familyMemberId;
    getFamily_inMessage getFamilyInMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_family_person_setting);
        ((TextView) findViewById(R.id.mingzi_title)).setText("家庭设置");
        Intent intent = getIntent();
        mefamily = intent.getIntExtra("mefamily", 0);
        familyId = intent.getIntExtra("familyId", 0);
        familyMemberId = intent.getIntExtra("familyMemberId", 0);
        // parseInt throws NumberFormatException when the stored id is null or not a plain integer,
        // so onCreate fails in that case.
        userId = Integer.parseInt(Fa_or_Qu.f_uId(this));
        getFamilyInMessage = new getFamily_inMessage(this);
        tv_setting_name = (TextView) findViewById(R.id.tv_setting_name);
        tv_setting_name.setText(intent.getStringExtra("nickname"));
        String img = intent.getStringExtra("familyImgUrl");
        // The picture loads only when the intent carries a path. The path is appended to the image
        // host, and faly_item_img is shown if loading fails. Without a path the layout's own image
        // stays.
        if (img != null) {
            GlideApp.with(this).load(Xutils_Url.ceshi_wud + img).error(R.mipmap.faly_item_img)
                    .into((CircleImageView) findViewById(R.id.iv_setting_img));
        }
        cb_setting_symptom = (CheckBox) findViewById(R.id.cb_setting_symptom);
        // The switch starts ticked only when fmisopen is exactly 1.
        cb_setting_symptom.setChecked(intent.getIntExtra("fmisopen", 0) == 1);
        TextView tv_setting_out = (TextView) findViewById(R.id.tv_setting_out);
        tv_setting_out.setText(mefamily == 1 ? "解散家庭" : "退出家庭");
        // Only the owner sees the rename row, so only the owner can reach the NickNameActivity
        // start below.
        findViewById(R.id.ll_setting_name).setVisibility(mefamily == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.back_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.ll_setting_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 with type "2". The new name comes back in onActivityResult under
                // result code 1.
                startActivityForResult(new Intent(FamilyPersonSettingActivity.this, NickNameActivity.class).putExtra("type", "2"), 1);
            }
        });
        cb_setting_symptom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs, the CheckBox has already toggled, so isChecked() is
                // the new state: it sends 1 to open the records and 0 to close them. The box is
                // left as the user set it, whatever the reply says.
                getFamilyInMessage.updateSymptom_x(userId, familyId, cb_setting_symptom.isChecked() ? 1 : 0, new Igetobject_all() {
                    @Override
                    public void getObjectall(JsonObject object) {
                        ToastMessage.ToastMesages(FamilyPersonSettingActivity.this, object.get("msg").getAsString());
                    }
                });
            }
        });
        tv_setting_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One callback serves both disband and leave. It always toasts msg, and it
                // navigates away only when code is 200.
                Igetobject_all back = new Igetobject_all() {
                    @Override
                    public void getObjectall(JsonObject object) {
                        ToastMessage.ToastMesages(FamilyPersonSettingActivity.this, object.get("msg").getAsString());
                        if (object.get("code").getAsInt() == 200) {
                            startActivity(new Intent(FamilyPersonSettingActivity.this, EmmaActivity.class).putExtra("smcode", 1));
                            finish();
                        }
                    }
                };
                // The owner disbands by user id and family id. A member leaves by their own
                // familyMemberId.
                if (mefamily == 1) {
                    getFamilyInMessage.deleteFamily_x(userId, familyId, back);
                } else {
                    getFamilyInMessage.outFamilyMember_x(familyMemberId, back);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This tests the result code 1, not RESULT_OK (-1), and does not check requestCode. Any
        // child that returns code 1 with data therefore sets the shown name from its "name" extra.
        if (resultCode == 1 && data != null) {
            tv_setting_name.setText(data.getStringExtra("name"));
        }
    }
}
