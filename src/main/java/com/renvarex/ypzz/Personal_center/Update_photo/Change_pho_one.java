/*
 * First step of changing the bound phone number. It shows the current number, taken from the
 * starting intent, under a fixed title, and handles taps on the back row and the submit button.
 * onCreate sets the layout before binding the views and reads the intent before setViews, because
 * setViews writes the number into photoTv.
 */
package com.renvarex.ypzz.Personal_center.Update_photo;

import android.os.Bundle;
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
import com.renvarex.ypzz.utils.SysApplication;
import com.renvarex.ypzz.utils.ToastMessage;

/**
 * 修改绑定手机第一步
 */
public class Change_pho_one extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.back_go)
    LinearLayout backGo;
    @InjectView(R.id.mingzi_title)
    TextView mingziTitle;
    @InjectView(R.id.photo_tv)
    TextView photoTv;
    @InjectView(R.id.new_photo)
    EditText newPhoto;
    @InjectView(R.id.change_new_pho)
    Button changeNewPho;
    /**
     * Filled from the "photo" intent extra; if the extra is absent it is null, and photoTv then
     * shows empty text.
     */
    String photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_change_pho_one);
        SysApplication.getInstance().addActivity(this);//接管Activity
        // Must follow setContentView, since binding searches the inflated layout for each id.
        ButterKnife.inject(this);
        getIntents();//获取传递过来的值
        setViews();
    }

    private void setViews() {
        mingziTitle.setText("修改绑定手机");
        photoTv.setText(photo);
    }

    private void getIntents() {
        photo = getIntent().getStringExtra("photo");
    }

    /**
     * Both the back row and the submit button reach this method through the binding, which passes
     * the clicked view; the switch picks the action by its id.
     */
    @OnClick({R.id.back_go, R.id.change_new_pho})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_go:
                finish();
                break;
            case R.id.change_new_pho:
                // Submitting only shows a toast; the text in newPhoto is not read in this class.
                ToastMessage.ToastMesages(this, "提交");
                break;
        }
    }
}
