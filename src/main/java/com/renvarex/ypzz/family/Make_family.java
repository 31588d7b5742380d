/*
 * Screen for creating a family. An empty name is stopped before any request is made. The trimmed
 * name goes to addNewFamily_x with the stored user id and an empty third argument. The server's
 * msg is always shown as a toast, and the screen closes only when the reply code is 200.
 */
package com.renvarex.ypzz.family;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.GetMessage.Family_In.getFamily_inMessage;
import com.renvarex.ypzz.Interface_Retrofit_this.Igetobject_all;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.ToastMessage;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;

/**
 * 创建家庭: a name, then /family/addNewFamily/; closes on code 200.
 */
public class Make_family extends BaseActivity {
    EditText make_family_et;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_make_family);
        ((TextView) findViewById(R.id.mingzi_title)).setText("创建家庭");
        make_family_et = (EditText) findViewById(R.id.make_family_et);
        findViewById(R.id.back_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.make_family_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = make_family_et.getText().toString().trim();
                // isEmpty runs after trim, so blank names and names made only of spaces are
                // rejected.
                if (TextUtils.isEmpty(name)) {
                    ToastMessage.ToastMesages(Make_family.this, "家庭名称不能为空");
                    return;
                }
                // The stored id is a string; parseInt throws NumberFormatException if it is empty
                // or not a number.
                new getFamily_inMessage(Make_family.this).addNewFamily_x(Integer.parseInt(Fa_or_Qu.f_uId(Make_family.this)), name, "", new Igetobject_all() {
                    @Override
                    public void getObjectall(JsonObject object) {
                        // The message is shown for every reply, success or failure. A reply
                        // without msg makes get return null, and this line then throws.
                        ToastMessage.ToastMesages(Make_family.this, object.get("msg").getAsString());
                        // Any other code leaves the screen open, so the name can be edited and
                        // sent again.
                        if (object.get("code").getAsInt() == 200) {
                            finish();
                        }
                    }
                });
            }
        });
    }
}
