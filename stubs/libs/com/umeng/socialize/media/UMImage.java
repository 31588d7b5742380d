// Stand-in for Umeng's UMImage, which no registry serves: an image to share, from a URL or a
// drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;
    private final int resId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }

    /** The image's URL, or null for a resource image. */
    public String getUrl() {
        return url;
    }
}
