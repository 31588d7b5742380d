/*
 * Feedback screen: the user enters an optional email and required feedback text. A counter in the
 * form "n/500" follows the feedback length, and the submit button's background switches between an
 * enabled and a disabled image. Submit sends the user id, the trimmed email and the trimmed
 * feedback through GetSetting_message_all, and the reply's msg is shown as a toast; on code 200
 * both fields are cleared. onCreate builds setting last, and it must exist before submit can run.
 */
package com.renvarex.ypzz.Setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.GetMessage.SettingMessage.GetSetting_message_all;
import com.renvarex.ypzz.Interface_Retrofit_this.Igetobject_all;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.ToastMessage;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;
import com.umeng.socialize.UMShareAPI;

/**
 * 意见返馈
 */
public class FeedBack extends BaseActivity {

    @InjectView(R.id.back_go)
    LinearLayout backGo;
    @InjectView(R.id.mingzi_title)
    TextView mingziTitle;
    @InjectView(R.id.Emial_et)
    EditText EmialEt;
    @InjectView(R.id.feed_ed)
    EditText feedEd;
    @InjectView(R.id.fenzi_tv)
    TextView fenziTv;
    @InjectView(R.id.tijiao_tv)
    Button tijiaoTv;
    /**
     * Network helper created in onCreate for this activity; tuijiaop sends the feedback through
     * it.
     */
    GetSetting_message_all setting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_feed_back);
        ButterKnife.inject(this);
        mingziTitle.setText("意见反馈");
        //修改提示文字大小
        init(EmialEt, getString(R.string.hithu));
        init(feedEd, getString(R.string.yijijan_xx));
        //文本监听器
        addTextEd();
        // Created after the views are bound; submit cannot run earlier because its button is only
        // wired by inject.
        setting = new GetSetting_message_all(this);
    }

    private void addTextEd() {
        feedEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts raw characters including spaces, unlike userIdea, which trims. So "  "
                // shows 2/500 and the enabled background, but submit still rejects it as empty.
                int lean = feedEd.length();
                Log_xutil.i("lanlandezui:==>" + lean);
                // This only displays the count against 500; the watcher does not cut longer input.
                fenziTv.setText(lean + "/500");
                if (lean > 0) {
                    // The background change is posted to a handler on the UI thread, so it runs
                    // after the current text-change dispatch finishes.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            tijiaoTv.setBackgroundResource(R.mipmap.ic_normal_submit);
                        }
                    });
                    Log_xutil.i("lanlandezui:==>00000000");
                } else {
                    Log_xutil.i("lanlandezui:==0");
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            tijiaoTv.setBackgroundResource(R.mipmap.ic_disabled_submit);
                        }
                    });
                }
            }
        });
    }

    //修改默认文本
    public void init(EditText hint, String s) {
        // Applies a 12 dip absolute size span (the true flag selects dip) over the whole hint, so
        // the hint renders smaller without changing the size of typed text.
        SpannableString ss = new SpannableString(s);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hint.setHint(new SpannedString(ss));

    }

    @OnClick({R.id.back_go, R.id.tijiao_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_go:
                finish();
                break;
            case R.id.tijiao_tv:
                // Checks the trimmed text, so input that is only whitespace counts as empty and no
                // request is sent.
                if (userIdea().equals("")) {
                    ToastMessage.ToastMesages(this, "反馈意见不能为空！");
                } else {
                    tuijiaop();
                }
                break;
        }
    }

    //获取邮箱
    public String Email() {
        // Trimmed; a blank field is sent as an empty string.
        String email = EmialEt.getText().toString().trim();
        if (email.equals("")) {
            email = "";
        }
        return email;
    }

    //获取反馈意见
    public String userIdea() {
        // Trimmed, so the text sent never starts or ends with whitespace.
        String fee = feedEd.getText().toString().trim();
        if (fee.equals("")) {
            fee = "";
        }
        return fee;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result to UMShareAPI before super, so Umeng share or login flows started from
        // this activity receive their result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    //网络请求接口
    private void tuijiaop() {
        setting.getUseridea(Fa_or_Qu.f_uId(this), Email(), userIdea(), new Igetobject_all() {
            @Override
            public void getObjectall(JsonObject jsonObject) {
                // Expects "code" and "msg" in the reply; in Gson a missing key gives null from
                // get, and the conversion then throws.
                int code = jsonObject.get("code").getAsInt();
                String msg = jsonObject.get("msg").getAsString();
                switch (code) {
                    case 200:
                        // Fields are cleared only once the server took the feedback. This also
                        // fires the watcher, which resets the counter to "0/500" and the disabled
                        // background.
                        EmialEt.setText("");
                        feedEd.setText("");
                        ToastMessage.ToastMesages(FeedBack.this, msg);
                        break;
                    // Any other code only shows the server message and keeps both fields, so the
                    // user can send again.
                    default:
                        ToastMessage.ToastMesages(FeedBack.this, msg);
                        break;
                }

            }
        });
    }
}
