/*
 * Update screen. It asks the server for the current version with currentversion_x("1", …), and on
 * code 200 downloads the file at version.downloadUrl and opens the package installer on it. Any
 * other code shows the server's msg instead. The download runs on a plain background thread and
 * posts its outcome back with runOnUiThread, because views may only be changed on the main thread.
 */
package com.renvarex.ypzz.Setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.GetMessage.SettingMessage.GetSetting_message_all;
import com.renvarex.ypzz.Interface_Retrofit_this.Igetobject_all;
import com.renvarex.ypzz.R;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads the current Android version from its download address and hands the file to the installer. */
public class Lodown extends BaseActivity {
    /**
     * Status line that each stage writes to: fetching, downloading, done or failed.
     */
    TextView stateTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_lodown);
        ((TextView) findViewById(R.id.mingzi_title)).setText("版本更新");
        stateTv = (TextView) findViewById(R.id.lodown_tv);
        stateTv.setText("正在获取新版本…");
        new GetSetting_message_all(this).currentversion_x("1", new Igetobject_all() {
            @Override
            public void getObjectall(JsonObject jsonObject) {
                // Expects code, version.downloadUrl and msg in the reply. If a member is missing,
                // get returns null and the next call throws.
                if (jsonObject.get("code").getAsInt() == 200) {
                    download(jsonObject.getAsJsonObject("version").get("downloadUrl").getAsString());
                } else {
                    stateTv.setText(jsonObject.get("msg").getAsString());
                }
            }
        });
    }

    private void download(final String url) {
        stateTv.setText("正在下载…");
        // Saved as ypzz.apk at the root of external storage; an earlier file of that name is
        // overwritten.
        final File apk = new File(Environment.getExternalStorageDirectory(), "ypzz.apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                // execute blocks until the response arrives, which is why this runs off the main
                // thread. Both the response and the file stream are closed by try-with-resources.
                try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                     FileOutputStream out = new FileOutputStream(apk)) {
                    // The file is opened before this check, so a response that is not 2xx leaves
                    // an empty ypzz.apk and ok stays false.
                    if (r.isSuccessful()) {
                        out.write(r.body().bytes());
                        ok = true;
                    }
                } catch (Exception e) {
                    ok = false;
                }
                // Copied into a final local because the anonymous Runnable can only capture final
                // variables, and ok is reassigned.
                final boolean done = ok;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (done) install(apk);
                        else stateTv.setText("下载失败");
                    }
                });
            }
        }).start();
    }

    private void install(File apk) {
        stateTv.setText("下载完成");
        Uri uri = FileProvider.getUriForFile(this, "com.renvarex.ypzz.fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // READ_URI_PERMISSION lets the installer open the content URI, and NEW_TASK starts it in
        // its own task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
