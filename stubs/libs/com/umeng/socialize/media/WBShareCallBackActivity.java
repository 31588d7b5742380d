// Stand-in for Umeng's WBShareCallBackActivity, which no registry serves: the activity Weibo
// returns to after a share. No Weibo app is here, so it has nothing to handle and closes at once.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
