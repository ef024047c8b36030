/*
 * Mutable record of one video alongside its parent video's matching fields, all nullable except
 * the isShowApp flag.
 */
package com.landezo.fullcomposition.app.data

import java.io.Serializable
import java.math.BigDecimal

/**
 * Serializable, so instances can go through Java serialization; every field type here (String,
 * Int, Boolean, BigDecimal) is itself serializable.
 */
class VideoBean : Serializable {
    var id: Int? = null

    var isFree: Int? = null

    var isShowApp: Boolean = false

    var parentVideoAuth: String? = null

    var parentVideoAuthInfo: String? = null

    var parentVideoContent: String? = null

    var parentVideoGroupPicture: String? = null

    /**
     * Money uses BigDecimal, keeping exact decimal amounts rather than binary floating values.
     */
    var parentVideoMoney: BigDecimal? = null

    var parentVideoPicture: String? = null

    var parentVideoTag: String? = null

    var parentVideoTitle: String? = null

    var parentVideoType: Int? = null

    var parentVideoisFree: Int? = null

    var videoAuth: String? = null

    var videoAuthInfo: String? = null

    var videoContent: String? = null

    var videoGroupId: Int? = null

    var videoGroupPicture: String? = null

    var videoListPicture: String? = null

    var videoMoney: BigDecimal? = null

    var videoPicture: String? = null

    var videoStep: Int? = null

    var videoTag: String? = null

    var videoTitle: String? = null

    var videoType: Int? = null

    var videoUrl: String? = null
}
