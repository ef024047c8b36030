/*
 * Mutable carrier pairing an integer type with text, an id and optionally a recommendation or
 * collect record.
 */
package com.landezo.fullcomposition.app.data

import com.landezo.fullcomposition.app.data.respone.collect.CollectBean
import com.landezo.fullcomposition.app.data.respone.home.RecommendCompositionBean

class UpdateTypeBean {
    var type: Int? = null

    var content: String? = null

    var contentId: String? = null

    var data: RecommendCompositionBean? = null

    var dataCollect: CollectBean? = null
}
