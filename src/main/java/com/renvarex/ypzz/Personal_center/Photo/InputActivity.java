/*
 * Screen where the user types a phone number; the next button is active only while the field holds
 * text, and then it opens Upadte_Activity. onCreate sets the layout and injects the views before
 * touching them, then disables the next button and attaches two text watchers. Clicks from back,
 * clear and next all reach onClick, which switches on the view id.
 */
package com.renvarex.ypzz.Personal_center.Photo;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.MyView.PhoneNumberTextWatcher;

/**
 * 设置手机号界面
 */
public class InputActivity extends BaseActivity implements View.OnClickListener {


    @InjectView(R.id.back_go)
    LinearLayout backGo;
    @InjectView(R.id.mingzi_title)
    TextView mingziTitle;
    @InjectView(R.id.inphoto_ed)
    EditText inphotoEd;
    @InjectView(R.id.clear_lay)
    LinearLayout clearLay;
    @InjectView(R.id.next_page)
    Button nextPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input);
        ButterKnife.inject(this);
        getSupportActionBar().hide();
        mingziTitle.setText("手机号");
        // Injection has already given nextPage a listener, and clearing it here keeps the button
        // inert until the field first gets text.
        nextPage.setOnClickListener(null);
        EdtextAction();
    }

    private void EdtextAction() {
        // The formatting watcher is registered before the enabling watcher below.
        inphotoEd.addTextChangedListener(new PhoneNumberTextWatcher(inphotoEd));
        inphotoEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is read from the field itself, so one typed character enables the button
                // and emptying the field disables it again.
                int len = inphotoEd.length();
                if (len > 0){
                    nextPage.setBackgroundResource(R.mipmap.ic_normal_nextstep);
                    // Passing the activity restores onClick as the handler, and passing null
                    // removes it so taps on an empty field do nothing.
                    nextPage.setOnClickListener(InputActivity.this);
                }else
                {
                    nextPage.setBackgroundResource(R.mipmap.ic_disabled_nextstep);
                    nextPage.setOnClickListener(null);
                }
            }
        });
    }


    @OnClick({R.id.back_go, R.id.clear_lay, R.id.next_page})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_go:
                finish();
                break;
            case R.id.clear_lay:
                // Setting empty text fires afterTextChanged, which greys out and disables the next
                // button.
                inphotoEd.setText("");
                break;
            case R.id.next_page:
                // No number is put in the intent.
                startActivity(new Intent(this, Upadte_Activity.class));
                break;
        }
    }
}
