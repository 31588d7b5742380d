// Stand-in for Umeng's UMShareAPI, which no registry serves. No QQ, WeChat or Weibo app is here,
// so getPlatformInfo answers at once with a fixed account per platform: uid "QQ-uid", openid
// "QQ-openid", unionid "QQ-unionid", name "QQ-name", accessToken "QQ-token", profile_image_url
// "http://avatar.example/QQ.png" (QQ replaced by the platform's enum name).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        String p = platform.name();
        Map<String, String> data = new HashMap<>();
        data.put("uid", p + "-uid");
        data.put("openid", p + "-openid");
        data.put("unionid", p + "-unionid");
        data.put("name", p + "-name");
        data.put("accessToken", p + "-token");
        data.put("profile_image_url", "http://avatar.example/" + p + ".png");
        // Both callbacks run before getPlatformInfo returns, on the caller's thread; the library
        // answers later, after the platform app hands control back.
        listener.onStart(platform);
        listener.onComplete(platform, 2, data); // 2: the "get profile" action
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing is pending: every answer above is given at once.
    }
}
