/*
 * Shows a launch screen with one enter button. On click it opens the login screen when no user id
 * is stored, otherwise the tabbed main activity, and then finishes itself.
 */
package com.renvarex.ypzz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renvarex.ypzz.Login.LonginGo;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;

public class LaunchActivity extends BaseActivity implements View.OnClickListener{

	@InjectView(R.id.btn_guide_enter) Button btn_guide_enter;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The action bar is hidden before the content is set, so the screen shows only its layout.
		getSupportActionBar().hide();

		setContentView(R.layout.activity_launch);
		ButterKnife.inject(this);

	}

	@OnClick(R.id.btn_guide_enter) @Override public void onClick(View v) {
		Log_xutil.i("daboq");
		switch (v.getId()) {
			case R.id.btn_guide_enter:
				Log_xutil.i("进了个啥？");
				// Both a null and an empty stored id count as not logged in.
				if(Fa_or_Qu.f_uId(this)==null || "".equals(Fa_or_Qu.f_uId(this))){
					startActivity(new Intent(LaunchActivity.this, LonginGo.class));
				}else{
					startActivity(new Intent(LaunchActivity.this, EmmaActivity.class));
				}
				// Finishing removes the launch screen, so pressing back from the next screen does
				// not return here.
				finish();
				break;
		}
	}
}
