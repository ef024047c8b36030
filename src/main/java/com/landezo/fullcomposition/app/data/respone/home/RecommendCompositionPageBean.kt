/*
 * Holds one page of RecommendCompositionBean records with the counters current, page, size and
 * total.
 */
package com.landezo.fullcomposition.app.data.respone.home

class RecommendCompositionPageBean {
    var current: Int = 0
    var page: Int = 0
    var records: MutableList<RecommendCompositionBean> ?= null
    var size: Int = 0
    var total: Int = 0
}
