/*
 * Shows the settings screen: the app version, the image cache size, and a badge when a newer
 * version exists, plus entries for about, clearing the cache, updating and logging out. onCreate
 * binds the views with ButterKnife and fills the labels, then asks GetSetting_message_all for the
 * server version. The callback compares that version with the installed one through isdbb and
 * stores the result in isb. isb is shared with the click handler, which passes it to Update_new as
 * the "isbb" extra, so the update screen's button state depends on whether that response has
 * arrived. Logging out removes stored login values and opens LonginGo.
 */
package com.renvarex.ypzz.Setting;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.GetMessage.SettingMessage.GetSetting_message_all;
import com.renvarex.ypzz.Interface_Retrofit_this.Igetobject_all;
import com.renvarex.ypzz.Login.LonginGo;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.Banben.banben;
import com.renvarex.ypzz.utils.SysApplication;
import com.renvarex.ypzz.utils.Time_miss.GlideCacheUtil;
import com.renvarex.ypzz.utils.ToastMessage;
import com.renvarex.ypzz.utils.getAndSetMesage.Put_or_get;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;
import com.renvarex.ypzz.webactivity.AboutUsActivity;
import com.umeng.analytics.MobclickAgent;

public class Setting extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.back_go)
    LinearLayout backGo;
    @InjectView(R.id.mingzi_title)
    TextView mingziTitle;
    @InjectView(R.id.about_me_lay)
    LinearLayout aboutMeLay;
    @InjectView(R.id.huncun_tv)
    TextView huncunTv;
    @InjectView(R.id.clear_hc_lay)
    LinearLayout clearHcLay;
    @InjectView(R.id.update_new_lay)
    LinearLayout updateNewLay;
    @InjectView(R.id.hide_app_button)
    Button hideAppButton;
    @InjectView(R.id.new_bb)
    TextView new_bb;
    @InjectView(R.id.banben_tv)
    TextView banben_tv;
    /**
     * Starts true, so tapping the update entry before the version response arrives opens
     * Update_new as if an update exists.
     */
    boolean isb=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_setting);
        SysApplication.getInstance().addActivity(this);
        // Must follow setContentView, since the view lookups need the inflated layout; every view
        // field used below is null before this call.
        ButterKnife.inject(this);
        mingziTitle.setText("设置");
        banben_tv.setText(banben.getAppVersionName(this));
        // Both helpers are created here, before isBB and getCacheSize use them.
        glideCacheUtil=new GlideCacheUtil();
        getSetting_message_all=new GetSetting_message_all(this);
        isBB();
        huncunTv.setText(glideCacheUtil.getCacheSize(this));

    }

    GetSetting_message_all getSetting_message_all;
    private void isBB() {
        // The request is asynchronous; the callback runs later and is the only place that updates
        // isb and the new_bb badge.
        getSetting_message_all.currentversion_x("0", new Igetobject_all() {
            @Override
            public void getObjectall(JsonObject jsonObject) {
                // Only code 200 is read for a "version" object; any other code shows msg as a
                // toast and leaves isb and the badge unchanged.
                int code = jsonObject.get("code").getAsInt();
                String msg = jsonObject.get("msg").getAsString();
                Log_xutil.i("code==>" + code);
                if (code == 200) {
                    String currentVersion = jsonObject.getAsJsonObject("version").get("versionNumber").getAsString();
                    Log_xutil.i("线上currentVersion==》" + currentVersion);
                    isb = isdbb(currentVersion);
                    if (isb) {
                        new_bb.setVisibility(View.VISIBLE);
                    }else{
                        new_bb.setVisibility(View.GONE);
                    }

                } else {
                    ToastMessage.ToastMesages(Setting.this, msg);
                }
            }
        });
    }

    /**
     * Compares the dot-separated parts of the installed version name with currentVersion: major
     * first, then minor, then patch. It returns true as soon as a server part is larger. Every
     * other path only reassigns isbb and reaches the final statement, which returns false, so
     * equal or older versions give false. Example: installed 1.2.3 against server 1.3.0 has equal
     * majors, then 3 > 2 at the minor part, so the result is true; against 1.2.3 all parts match
     * and the result is false. Each compared part goes through Integer.parseInt, so a non-numeric
     * part throws NumberFormatException.
     */
    public boolean isdbb(String currentVersion) {

        boolean isbb=true;

        String[] zij=banben.getAppVersionName(this).split("\\.");
        String[] xians=currentVersion.split("\\.");
        Log_xutil.i("ziji[]==>"+zij.length);
        Log_xutil.i("xians[]==>"+xians.length);

        if (zij.length>0&&xians.length>0){

            // Indexes 1 and 2 are read only when the earlier parts are equal, so a version string
            // with fewer parts throws ArrayIndexOutOfBoundsException only on that path.
            if (Integer.parseInt(xians[0])>Integer.parseInt(zij[0])){
                Log_xutil.i("0》==》");
                return isbb;
            }else if (Integer.parseInt(xians[0])==Integer.parseInt(zij[0])){
                Log_xutil.i("0===》");
                if (Integer.parseInt(xians[1])>Integer.parseInt(zij[1])){
                    Log_xutil.i("1》==》");
                    return isbb;
                }else if (Integer.parseInt(xians[1])==Integer.parseInt(zij[1])){
                    Log_xutil.i("1》==》");

                    if (Integer.parseInt(xians[2])>Integer.parseInt(zij[2])){
                        Log_xutil.i("2》==》");
                        return isbb;
                    }else if (Integer.parseInt(xians[2])==Integer.parseInt(zij[2])){
                        Log_xutil.i("2===》");
                        isbb=false;
                    }else if (Integer.parseInt(xians[2])==Integer.parseInt(zij[2])){
                        Log_xutil.i("2《==》");
                        isbb=false;
                    }
                }else if(Integer.parseInt(xians[1])<Integer.parseInt(zij[1])){
                    Log_xutil.i("1《==》");
                    isbb=false;
                }

            }else if(Integer.parseInt(xians[0])<Integer.parseInt(zij[0])){
                Log_xutil.i("0《==》");
                isbb=false;
            }
        }


        return false;
    }

    /**
     * Created in onCreate and used both for the size label and for clearing the cache.
     */
    GlideCacheUtil glideCacheUtil;
    /**
     * The annotation lists the same five ids the view injector wires to this method; the switch
     * ignores any other id.
     */
    @OnClick({R.id.back_go, R.id.about_me_lay, R.id.clear_hc_lay, R.id.update_new_lay, R.id.hide_app_button})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_go:
                finish();
                break;
            case R.id.about_me_lay:
                startActivity(new Intent(this,AboutUsActivity.class));
                break;
            case R.id.clear_hc_lay:
                ToastMessage.ToastMesages(this,"清除缓存");
                // The label is set to "0M" right away, before clearImageAllCache runs, instead of
                // being read again from getCacheSize.
                huncunTv.setText("0M");
                glideCacheUtil.clearImageAllCache(this);
                break;
            case R.id.update_new_lay:
                Intent intent=new Intent(this,Update_new.class);
                // Passes the latest comparison result; Update_new reads this extra with a default
                // of false.
                intent.putExtra("isbb",isb);
                startActivity(intent);
                break;
            case R.id.hide_app_button:
                // Removes the stored login keys and clears other saved values before opening
                // LonginGo. It then signs the analytics profile off and closes this screen.
                Put_or_get.removeOne(this, "LoginEmma");
                Put_or_get.removeOne(this, "f_uId");
                Log.e("aaa", "(Setting.java:72)" + Fa_or_Qu.f_uId(this));
                Put_or_get.clearFirst(this);
                startActivity(new Intent(this, LonginGo.class));
                MobclickAgent.onProfileSignOff();
                finish();
                break;
        }
    }
}
