// Stand-in for Umeng share's SHARE_MEDIA, which no registry serves: the platforms the app names.
package com.umeng.socialize.bean;

import java.util.Locale;

public enum SHARE_MEDIA {
    /**
     * Only five values; the library's enum names many more platforms.
     */
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA;

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
