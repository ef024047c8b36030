// Stand-in for Umeng share (com.umeng.socialize), which no registry serves here. A share service is
// not rebuilt: share() sends nothing and reports through the callback that sharing failed.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private String text;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        // onStart is not called: the share never begins, so nothing is counted as shared.
        if (callback != null) {
            callback.onError(platform, new UnsupportedOperationException(
                    "No share service in this build; nothing was sent to " + platform));
        }
    }
}
