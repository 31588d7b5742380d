/*
 * Shows the user's profile, reading every value from Fa_or_Qu's stored fields. The head image is
 * loaded through Glide from Xutils_Url.ceshi_wud plus the stored path. The name, password and
 * phone rows open their edit screens. Only the phone edit returns a result, which onActivityResult
 * writes into phoneTv so the screen updates without reloading. All other fields are read only in
 * onCreate, so changes made on other screens show the next time this one is opened.
 */
package com.renvarex.ypzz.Personal_center;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.GlideApp;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.CircleImg.CircleImageView;
import com.renvarex.ypzz.utils.Xutils_Url;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;

/**
 * The profile of a user who completed the set-up, read from the stored fields; rows open the edit screens.
 */
public class Personal_centerx extends BaseActivity implements View.OnClickListener {
    /**
     * Kept so that onClick can pass the current number on and onActivityResult can replace it.
     */
    TextView phoneTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_personal_centerx);
        ((TextView) findViewById(R.id.mingzi_title)).setText("个人资料");
        GlideApp.with(this).load(Xutils_Url.ceshi_wud + Fa_or_Qu.f_uHeadImg(this)).error(R.mipmap.headportrait).into((CircleImageView) findViewById(R.id.head_img));
        text(R.id.pc_name, Fa_or_Qu.f_uNickName(this));
        // Only the exact string "true" chooses the first label; null, "false" or anything else
        // shows the second. The allergy row below follows the same rule.
        text(R.id.pc_sex, "true".equals(Fa_or_Qu.f_uSex(this)) ? "男" : "女");
        text(R.id.pc_birthday, Fa_or_Qu.f_uBirthday(this));
        // The unit is appended to the stored value as text, so 170 is shown as 170cm.
        text(R.id.pc_height, Fa_or_Qu.f_uHeight(this) + "cm");
        text(R.id.pc_weight, Fa_or_Qu.f_uWeight(this) + "kg");
        text(R.id.pc_history, Fa_or_Qu.f_uMedicalHistory(this));
        text(R.id.pc_allergy, "true".equals(Fa_or_Qu.f_uAllergy(this)) ? "有" : "无");
        phoneTv = text(R.id.pc_phone, Fa_or_Qu.f_uPhone(this));
        for (int id : new int[]{R.id.back_go, R.id.pc_name_lay, R.id.pc_phone_lay, R.id.pc_pwd_lay}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * Finds the view, sets its text and returns it, so a row can be kept for later updates, as
     * phoneTv is.
     */
    private TextView text(int id, String s) {
        TextView tv = (TextView) findViewById(id);
        tv.setText(s);
        return tv;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_go: finish(); break;
            case R.id.pc_name_lay: startActivity(new Intent(this, ChangeName.class)); break;
            case R.id.pc_pwd_lay: startActivity(new Intent(this, Change_password.class)); break;
            case R.id.pc_phone_lay:
                // Request code 1 starts Change_photo, and the "photoE" extra passes it the number
                // currently shown.
                startActivityForResult(new Intent(this, Change_photo.class).putExtra("photoE", phoneTv.getText().toString()), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The text is updated only for result code 999 with a "photo" extra that is not the empty
        // string; the request code is not checked. A missing extra is null, which passes the check
        // and leaves the field empty.
        if (resultCode == 999 && data != null && !"".equals(data.getStringExtra("photo"))) {
            phoneTv.setText(data.getStringExtra("photo"));
        }
    }
}
