// Stand-in for Umeng's SnsPlatform, which no registry serves: the share-board entry that was tapped.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    /**
     * The platform is dropped here; the library's SnsPlatform keeps it as a field.
     */
    public SnsPlatform(SHARE_MEDIA platform) {
    }
}
