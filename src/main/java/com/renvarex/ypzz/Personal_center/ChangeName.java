/*
 * Shows a screen where the user types a new nickname and submits it. onCreate inflates the layout,
 * registers the activity with SysApplication, binds the views through ButterKnife and then sets
 * the title. Binding has to come before setText, since mingziTitle is null until inject assigns
 * it. One onClick serves both views: the back area closes the screen, and the submit button sends
 * the trimmed name and shows the server's msg as a toast.
 */
package com.renvarex.ypzz.Personal_center;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.GetMessage.SettingMessage.GetSetting_message_all;
import com.renvarex.ypzz.Interface_Retrofit_this.IgetMessage_all;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.SysApplication;
import com.renvarex.ypzz.utils.ToastMessage;
import com.renvarex.ypzz.utils.getAndSetMesage.Put_or_get;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;

public class ChangeName extends BaseActivity implements View.OnClickListener {

    /**
     * 昵称管理
     */

    @InjectView(R.id.back_go)
    LinearLayout backGo;
    @InjectView(R.id.mingzi_title)
    TextView mingziTitle;
    @InjectView(R.id.change_name_Ed)
    EditText changeNameEd;
    @InjectView(R.id.change_name_tv)
    Button changeNameTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_change_name);
        SysApplication.getInstance().addActivity(this);
        ButterKnife.inject(this);//绑定注解

        mingziTitle.setText("修改昵称");

    }


    @Override
    @OnClick({R.id.back_go, R.id.change_name_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_go:
                finish();
                break;
            case R.id.change_name_tv:
                // An entry of only spaces becomes an empty string, and it is still sent, because
                // nothing here checks length or emptiness.
                final String name = changeNameEd.getText().toString().trim();
                // Sends the stored phone with the typed name; on code 200 the name is stored where
                // My_Fragment and Personal_centerx read it.
                new GetSetting_message_all(this).UpdateName(Fa_or_Qu.f_uPhone(this), name, new IgetMessage_all() {
                    @Override
                    public void getMessage(String s) {
                        // The reply is parsed as a JSON object. The name is saved only when code
                        // is 200, but msg is read and shown in every case, so the user sees the
                        // server's message whether the update worked or failed.
                        JsonObject jsonObject = new Gson().fromJson(s, JsonObject.class);
                        if (jsonObject.get("code").getAsInt() == 200) {
                            Put_or_get.PutString(ChangeName.this, "f_uNickName", name);
                        }
                        ToastMessage.ToastMesages(ChangeName.this, jsonObject.get("msg").getAsString());
                    }
                });
                break;
        }
    }
}
