/*
 * Lets the user enter a nickname and sends it to the server. On a 200 reply it returns the name to
 * the caller as the "name" extra with result code 1. The intent extra "type" chooses the request:
 * "1" calls updateRemark with userMemberId and toUserMemberId, and "2" calls updateFamily with the
 * id from Fa_or_Qu.f_uId. The caller must supply type, and both member ids for "1", when starting
 * the activity.
 */
package com.renvarex.ypzz.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.Demo_Map.ToastUtil;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.family.net.FamilyConnect;
import com.renvarex.ypzz.family.net.ReturnAll;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;

import org.json.JSONException;
import org.json.JSONObject;

public class NickNameActivity extends BaseActivity{

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.et_nickname)
    EditText etNickname;
    @InjectView(R.id.tv_right)
    TextView tvRight;

    /**
     * Member ids and request type are read from the launching intent in onCreate; only type "1"
     * uses the two ids.
     */
    private String userMemberId;
    private String toUserMemberId;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_nick_name);
        ButterKnife.inject(this);
        tvTitle.setText("设置昵称");
        tvRight.setText("完成");
        Intent intent = getIntent();
        //普通用户，家庭圈聊天时需要参数
        type=getIntent().getStringExtra("type");
        userMemberId = intent.getStringExtra("userMemberId");
        toUserMemberId = intent.getStringExtra("toUserMemberId");
        Log.e("aaa","(NickNameActivity.java:46)"+userMemberId+"==="+toUserMemberId);

    }
    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //返回
                finish();
                break;
            case R.id.tv_right:



                // The result intent is built before validation and captured by both callbacks,
                // which carry the entered name back to the caller.
                Intent intent = new Intent();
                String name=etNickname.getText().toString();
                // An empty field shows a toast and sends nothing; a name made only of spaces
                // passes this check.
                if (TextUtils.isEmpty(name)){
                    ToastUtil.showShortToast(NickNameActivity.this,"昵称不能为空");
                    return;
                }
                intent.putExtra("name",name);

                //调用网络端，请求数据，更新昵称
                FamilyConnect  familyConnect=new FamilyConnect(NickNameActivity.this);
                // Any type other than "1" or "2" sends no request and leaves the screen open.
                switch (type){
                    case "1":
                        //更新备注
                        familyConnect.updateRemark(userMemberId, toUserMemberId, name, new ReturnAll() {
                            @Override
                            public void getMessage(Object bean) {

                                try {
                                    JSONObject jsonObject=new JSONObject(bean.toString());
                                    // Only code 200 shows the server's msg, sets result 1 and
                                    // closes the screen; any other code does nothing visible. A
                                    // reply that is not valid JSON or has no code ends in the
                                    // caught JSONException and is only printed.
                                    if (jsonObject.getInt("code")==200){
                                        Log.e("aaa","(NickNameActivity.java:71)"+bean.toString());
                                        Toast.makeText(NickNameActivity.this,jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();
                                        setResult(1,intent);
                                        finish();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        break;
                    case "2":
                        //普通用户
                        familyConnect.updateFamily(Fa_or_Qu.f_uId(NickNameActivity.this), name, new ReturnAll() {
                            @Override
                            public void getMessage(Object bean) {
                                try {
                                    JSONObject jsonObject=new JSONObject(bean.toString());
                                    if (jsonObject.getInt("code")==200){
                                        Log.e("aaa","(NickNameActivity.java:94)"+bean.toString());
                                        Toast.makeText(NickNameActivity.this,jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();
                                        setResult(1,intent);
                                        finish();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        break;
                }

                break;
        }
    }
}
