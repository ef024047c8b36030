package com.landezo.fullcomposition.constants;

import android.net.Uri;

/**
 * Links handed to the share sheet.
 */
public class AccountConstants {

    /**
     * The share page of the web site. The host is a placeholder.
     */
    public static final String SHARED_BASE_URL = "https://YOUR_SHARE_HOST/share";

    /**
     * Builds the link of one shared item, e.g. getSharedUrl("12", 1, "7", "张三-分享了-素材") gives
     * SHARED_BASE_URL?id=12&type=1&userId=7&title=%E5%BC%A0...; every value is URL-encoded.
     *
     * @param id     id of the material or composition
     * @param type   1 material, 2 composition
     * @param userId id of the user who shares
     * @param title  title shown on the shared page
     */
    public static String getSharedUrl(String id, int type, String userId, String title) {
        return Uri.parse(SHARED_BASE_URL).buildUpon()
                .appendQueryParameter("id", id)
                .appendQueryParameter("type", String.valueOf(type))
                .appendQueryParameter("userId", userId)
                .appendQueryParameter("title", title)
                .build()
                .toString();
    }
}
