/*
 * Holds one recommended-composition record. Most fields are nullable and start null, so an absent
 * value stays null, while id and isCollet start at 0.
 */
package com.landezo.fullcomposition.app.data.respone.home

class RecommendCompositionBean {
    var author: String ?= null
    var contentName: String ?= null
    var createTime: String ?= null
    var id: Int =0
    /**
     * Null when no list was set, which is a different state from an empty list.
     */
    var list: List<CentrialTypeTagBean> ?= null
    var materialCode: String ?= null
    var materialContent: String ?= null
    var materialDetails: String ?= null
    var materialImgUrl: String ?= null
    var materialLevelType: Int ?= null
    var materialType: Int ?= null
    var releaseType: Int ?= null
    var updateTime: String ?= null
    var userReleaseId: Int ?= null
    var lookRecord: Int ?= null
    var collectCount: Int ?= null
    var sharedRecord: Int ?= null
    var isCollet: Int =0


}
