package com.landezo.fullcomposition.app

import android.text.TextUtils
import top.zibin.luban.CompressionPredicate

class HomePageActivityGifFilter : CompressionPredicate {
    // Compress only non-empty paths that are not GIF files
    override fun apply(path: String?): Boolean {
        // Lowercasing makes the check case-insensitive, so ".GIF" files are skipped too.
        return !TextUtils.isEmpty(path) && !path!!.lowercase().endsWith(".gif")
    }

}
