/*
 * Loads the message list once, when the screen is created, and shows it through MessageAdapter
 * when code is 200, or toasts the server's msg otherwise. No further page is requested. The back
 * button only finishes the activity.
 */
package com.renvarex.ypzz.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.GetMessage.SettingMessage.GetSetting_message_all;
import com.renvarex.ypzz.Interface_Retrofit_this.Igetobject_all;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.ToastMessage;

/** Message centre: the activities of /user/activitylist/. */
public class MessageActivity extends BaseActivity {
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_message);
        listView = (ListView) findViewById(R.id.message_list);
        findViewById(R.id.back_me).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The call is made once, with 1 and 20. The adapter is set only inside the callback, so
        // the ListView stays empty until a reply with code 200 arrives.
        new GetSetting_message_all(this).activityListx(1, 20, new Igetobject_all() {
            @Override
            public void getObjectall(JsonObject jsonObject) {
                if (jsonObject.get("code").getAsInt() == 200) {
                    // The raw "list" JsonArray goes straight to the adapter, without conversion to
                    // beans.
                    listView.setAdapter(new MessageAdapter(jsonObject.getAsJsonArray("list"), MessageActivity.this));
                } else {
                    ToastMessage.ToastMesages(MessageActivity.this, jsonObject.get("msg").getAsString());
                }
            }
        });
    }
}
