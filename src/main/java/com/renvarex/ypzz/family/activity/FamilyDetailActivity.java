/*
 * Shows one family member's details from a JSON string in the launching intent. It offers three
 * actions: editing the remark name, opening that member's inquiry history and removing the member
 * from the family. onCreate reads the viewer's user id, then getIntents fills the views and the id
 * fields that the click handlers later send, so those handlers depend on getIntents having run.
 * Removal goes through getFamily_inMessage, whose callback shows the server message and, on code
 * 200, opens the family list screen. The remark editor returns its result to onActivityResult,
 * which writes the new name into the remark view.
 */
package com.renvarex.ypzz.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.GetMessage.Family_In.getFamily_inMessage;
import com.renvarex.ypzz.GlideApp;
import com.renvarex.ypzz.Interface_Retrofit_this.Igetobject_all;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.family.my_family_O.Mine_family_o;
import com.renvarex.ypzz.utils.CircleImg.CircleImageView;
import com.renvarex.ypzz.utils.ToastMessage;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 家人管理-->家人详情
 */
public class FamilyDetailActivity extends BaseActivity {

    @InjectView(R.id.iv_familydetail)
    CircleImageView ivFamilydetail;
    @InjectView(R.id.tv_familydetail_name)
    TextView tvFamilydetailName;
    @InjectView(R.id.tv_familydetail_sex)
    TextView tvFamilydetailSex;
    @InjectView(R.id.ll_familydetail_name)
    LinearLayout llFamilydetailName;
    @InjectView(R.id.et_familydetail_remarks)
    TextView etFamilydetailRemarks;
    @InjectView(R.id.tv_familydetail_disband)
    TextView tv_familydetail_disband;
    @InjectView(R.id.ll_inquiryhistory)
    LinearLayout llInquiryhistory;

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    private String familyMemberUserId;
    private String toUserMemberId;
    JSONObject jsonObjec;
    private String userMemberId;
    private String familyMemberIsOpenSymptom;
    int i = 1;
    /**
     * mefamily falls back to 2 when the extra is absent, and only 1 reveals the remove button; the
     * other ids fall back to 0 and are sent unchanged to the removal call.
     */
    int userId = 0, familyId = 0, familyMemberId = 0, familyMemberUserId2 = 0, mefamily = 0;
    // 如果i==1 表示查看其他家庭成员 的问诊记录  i==0  是代表 自己的问诊记录===我的问诊
    getFamily_inMessage getFamilyInMessage;
    String obj = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_family_detail);
        ButterKnife.inject(this);
        // Integer.parseInt throws NumberFormatException if Fa_or_Qu.f_uId returns null or
        // non-numeric text.
        userId = Integer.parseInt(Fa_or_Qu.f_uId(this));//用户id
        getIntents();
        getFamilyInMessage = new getFamily_inMessage(this);//接口方法
        tvTitle.setText("家人详情");
    }

    private void getIntents() {
        Intent intent = getIntent();
         obj = intent.getStringExtra("obj");
           mefamily = intent.getIntExtra("mefamily", 2);//我的家庭进入
        familyId = intent.getIntExtra("familyId", 0);//familyId
        familyMemberId = intent.getIntExtra("familyMemberId", 0);
        userMemberId = intent.getStringExtra("userMemberId");
        familyMemberUserId2 = intent.getIntExtra("familyMemberUserId", 0);
        try {
            // A missing key makes getString or getBoolean throw JSONException, which skips every
            // later step in this block and leaves views unset and ids null; the mefamily check
            // below still runs because it sits outside the try.
            jsonObjec = new JSONObject(obj);
            GlideApp.with(this)
                    .load(jsonObjec.getString("familyImgUrl"))
                    .into(ivFamilydetail);
            tvFamilydetailName.setText(jsonObjec.getString("familyMemberNickName"));
            etFamilydetailRemarks.setText(jsonObjec.getString("remark"));
            if (jsonObjec.getBoolean("sex")) {
                // For a JSON null value, getString returns the text "null", so that case shows 0;
                // for example, sex true with a null age gives "男 0".
                tvFamilydetailSex.setText("男 " + ("null".equals(jsonObjec.getString("age"))?0:jsonObjec.getString("age")));
            } else {
                tvFamilydetailSex.setText("女 " + ("null".equals(jsonObjec.getString("age"))?0:jsonObjec.getString("age")));
            }
            familyMemberUserId = jsonObjec.getString("familyMemberUserId");
            familyMemberIsOpenSymptom=jsonObjec.getString("familyMemberIsOpenSymptom");
            // This value comes from the member's familyMemberId key. It goes to the nickname
            // editor as toUserMemberId and to the history screen as fromFamilyMemberId.
            toUserMemberId=jsonObjec.getString("familyMemberId");

            // "0" greys the history row, and the click handler uses the same string test to refuse
            // opening the history.
            switch (familyMemberIsOpenSymptom){
                case "0":{
                    llInquiryhistory.setBackgroundColor(getResources().getColor(R.color.huibg));
                }break;
                case "1":

                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only mefamily == 1 shows the remove button; any other value leaves the button's
        // visibility as inflated.
        switch (mefamily) {
            case 1:
                //我的家庭
                tv_familydetail_disband.setVisibility(View.VISIBLE);//移除
                break;

        }
    }

    @OnClick({R.id.iv_back, R.id.et_familydetail_remarks, R.id.tv_familydetail_disband, R.id.ll_inquiryhistory})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_familydetail_remarks://备注名
                // Type "1" plus the two member ids tell the nickname screen which remark to edit.
                // Request code 1 is not checked on return.
                Intent intent = new Intent(this, NickNameActivity.class).putExtra("type", "1")
                        .putExtra("userMemberId", userMemberId)
                        .putExtra("toUserMemberId", toUserMemberId);
                startActivityForResult(intent, 1);

                break;
            case R.id.ll_inquiryhistory://问诊记录
                // 判断问诊记录
                if(i==0){
                    startActivity(new Intent(this, MyInquiryActivity.class));
                }else {
                    //是否可查看
                    if("0".equals(familyMemberIsOpenSymptom)){
                        Toast.makeText(this, "当前用户未开放问诊记录", Toast.LENGTH_SHORT).show();
                    }else {
                        // The familyMemberId extra here is the intent's userMemberId, and
                        // concatenating it with "" turns a null into the text "null".
                        startActivity(new Intent(this, InquiryHistoryActivity.class)
                                .putExtra("userId",familyMemberUserId)
                                .putExtra("familyMemberId","" + getIntent().getStringExtra("userMemberId"))
                                .putExtra("fromFamilyMemberId","" + toUserMemberId));
                    }

                }
                break;
            case R.id.tv_familydetail_disband://移除
                Log_xutil.i("userId==" + userId + "familyMemberUserId2==>" + familyMemberUserId2 + "familyMemberUserId2==>" + familyId + "familyMemberId==>" + familyMemberId);
                // Sends the viewer's user id, the member's user id, the family id and the member
                // id taken from the intent, in that order.
                getFamilyInMessage.deleteFamilyMember_x(userId, familyMemberUserId2, familyId, familyMemberId, new Igetobject_all() {
                    @Override
                    public void getObjectall(JsonObject o) {
                        int code = o.get("code").getAsInt();
                        String msg = o.get("msg").getAsString();
                        // Code 200 counts as success: the message is shown and the family list
                        // opens with the same mefamily and familyId. Any other code only shows the
                        // message.
                        if (code == 200) {
                            ToastMessage.ToastMesages(FamilyDetailActivity.this, msg);
                            Intent intent = new Intent(FamilyDetailActivity.this, Mine_family_o.class);
                            intent.putExtra("mefamily", mefamily);
                            intent.putExtra("familyId", familyId);
                            startActivity(intent);
                        } else {
                            ToastMessage.ToastMesages(FamilyDetailActivity.this, msg);
                        }
                        Log_xutil.i("移除家庭成员==》" + o.toString());
                    }
                });
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data, for example when the editor closes without a result, leaves the remark
        // unchanged; a result with no name extra passes null to setText.
        if (data != null) {
            String name = data.getStringExtra("name");
            etFamilydetailRemarks.setText(name);
        }
    }
}
