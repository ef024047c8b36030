// Stand-in for Umeng share (com.umeng.socialize), which no registry serves here: takes the app keys
// of each share platform. A share service is not rebuilt, so the keys are not used.
package com.umeng.socialize;

public final class PlatformConfig {
    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
