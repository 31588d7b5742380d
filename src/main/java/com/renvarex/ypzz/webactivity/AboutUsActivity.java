/*
 * Shows the about screen under its own title bar instead of the action bar. It sets the bar's
 * title text and the installed app's version name read through banben, and closes when the back
 * view is tapped.
 */
package com.renvarex.ypzz.webactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.Banben.banben;

/** About the app: name, version and introduction. */
public class AboutUsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is hidden because the layout supplies its own title row and back view.
        getSupportActionBar().hide();
        setContentView(R.layout.activity_about_us);
        ((TextView) findViewById(R.id.mingzi_title)).setText("关于我们");
        ((TextView) findViewById(R.id.about_version_tv)).setText("版本 " + banben.getAppVersionName(this));
        findViewById(R.id.back_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
