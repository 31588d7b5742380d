// Stand-in for Umeng's ShareAction, which no registry serves. No share board or platform app is
// here: open() picks the first platform of the display list, and share() succeeds at once
// (onStart, then onResult). The last share is kept in lastPlatform/lastMedia for tests to read.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {

    /** Platform of the last share() call, or null. */
    public static SHARE_MEDIA lastPlatform;
    /** Media (a UMWeb or UMImage) of the last share() call, or null. */
    public static Object lastMedia;

    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private Object media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public void open() {
        // Without a board callback nothing happens here; the library's board then shares straight
        // to the tapped platform.
        if (boardListener == null) return;
        SHARE_MEDIA first = displayList.length > 0 ? displayList[0] : null;
        boardListener.onclick(new SnsPlatform(first), first);
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public void share() {
        lastPlatform = platform;
        lastMedia = media;
        if (callback != null) {
            callback.onStart(platform);
            callback.onResult(platform);
        }
    }
}
