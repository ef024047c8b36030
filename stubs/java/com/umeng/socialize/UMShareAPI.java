// Stand-in for Umeng share (com.umeng.socialize), which no registry serves here. A share service is
// not rebuilt: no share is ever in flight, so there is no activity result to hand on.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing was sent to WeChat or QQ, so no result belongs to a share.
    }
}
