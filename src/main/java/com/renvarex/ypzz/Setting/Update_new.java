/*
 * Shows the installed version and an update button whose look and clickability come from the
 * "isbb" boolean extra sent by Setting. onCreate binds the views, then getIntents styles
 * now_update and sets or removes its listener. That call must come after ButterKnife.inject, which
 * has already attached a listener that getIntents replaces. Tapping the enabled button opens a
 * confirmation dialog and disables the button; confirming starts Lodown.
 */
package com.renvarex.ypzz.Setting;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.Banben.banben;
import com.renvarex.ypzz.utils.SysApplication;

public class Update_new extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.back_go)
    LinearLayout backGo;
    @InjectView(R.id.mingzi_title)
    TextView mingziTitle;
    @InjectView(R.id.now_update)
    TextView nowUpdate;
    @InjectView(R.id.banben_tv)
    TextView banben_tv;
    /**
     * Stays false when the extra is missing, so the button is disabled by default.
     */
    boolean isb=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_update_new);
        SysApplication.getInstance().addActivity(this);
        ButterKnife.inject(this);
        getIntents();
        mingziTitle.setText("版本更新");
        banben_tv.setText(banben.getAppVersionName(this));
    }

    private void getIntents() {
        isb=getIntent().getBooleanExtra("isbb",false);
        if (isb){
            // White text on the round-border background marks the enabled state, and this activity
            // becomes the view's click listener.
            nowUpdate.setTextColor(Color.parseColor("#ffffff"));
            nowUpdate.setBackgroundResource(R.drawable.textview_round_border);
            nowUpdate.setOnClickListener(this);
        }else{
            nowUpdate.setTextColor(Color.parseColor("#999999"));
            nowUpdate.setBackgroundResource(R.drawable.blue_colorround_border);
            // Clearing the listener drops the one the view injector set, so a disabled button does
            // nothing when tapped.
            nowUpdate.setOnClickListener(null);
        }
    }

    public void getServerVersion() {


    }

    @OnClick({R.id.back_go, R.id.now_update})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_go:
                finish();
                break;
            case R.id.now_update:
                showGuli();
                // After the first tap the button stops responding, since getIntents runs only once
                // in onCreate; the dialog opens at most once per visit.
                nowUpdate.setOnClickListener(null);
                break;

        }
    }

    Dialog dialog;

    private void showGuli() {
        final View fenxiang = getLayoutInflater().inflate(R.layout.update_window, null, false);
        dialog = new Dialog(this, R.style.NobackDialog);
        // Touching outside does not close the dialog; the two text views wired below dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        // The content is set after show(); the two text views are then looked up in fenxiang, the
        // inflated layout.
        dialog.getWindow().setContentView(fenxiang);
        TextView waitting_tv= (TextView) fenxiang.findViewById(R.id.waitting_tv);
        waitting_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView update_yes_tv= (TextView) fenxiang.findViewById(R.id.update_yes_tv);
        update_yes_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts Lodown and then dismisses the dialog; keeping the dialog in a field lets
                // both listeners close it.
                startActivity(new Intent(Update_new.this,Lodown.class));
                dialog.dismiss();
            }
        });

    }
}
