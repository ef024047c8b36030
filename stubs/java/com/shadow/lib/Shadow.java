// Stand-in for com.shadow.lib.Shadow, which no registry serves here and which reads as an ad
// service (a banner, and a notice shown with it). Ad services are not rebuilt: both calls show
// nothing.
package com.shadow.lib;

import android.app.Activity;

public final class Shadow {
    private static final Shadow INSTANCE = new Shadow();

    private Shadow() {
    }

    public static Shadow sharedInstance() {
        return INSTANCE;
    }

    public void showBanner(Activity activity) {
    }

    public void showDisclaimer(Activity activity) {
    }
}
