/*
 * Shows the phone number passed in through the "photoE" intent extra and offers a button that
 * opens InputActivity to enter another. onCreate must inject the views before getIntents, because
 * setText writes into the injected thisphone view.
 */
package com.renvarex.ypzz.Personal_center.Photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.R;

/**
 * 显示手机号页面
 */
public class ThisPhone extends BaseActivity {


    @InjectView(R.id.back_go)
    LinearLayout backGo;
    @InjectView(R.id.mingzi_title)
    TextView mingziTitle;
    @InjectView(R.id.thisphone)
    TextView thisphone;
    @InjectView(R.id.chackPhoto)
    Button chackPhoto;
    String photoE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_this_phone);
        getSupportActionBar().hide();
        ButterKnife.inject(this);
        mingziTitle.setText("手机号");
        getIntents();
    }

    private void getIntents() {
        // getStringExtra returns null when the extra is absent, and the TextView then shows empty
        // text.
        photoE = getIntent().getStringExtra("photoE");
        setText();
    }

    private void setText() {
        thisphone.setText(photoE);
    }

    @OnClick({R.id.back_go, R.id.chackPhoto})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_go:
                finish();
                break;
            case R.id.chackPhoto:
                // The current number is not forwarded, and this screen stays beneath InputActivity
                // on the back stack.
                startActivity(new Intent(ThisPhone.this, InputActivity.class));
                break;
        }
    }
}
