/*
 * Home data: title entries plus one RecommendCompositionPageBean page, both nullable.
 */
package com.landezo.fullcomposition.app.data.respone.home

class HomeBean {

    var homeTitleList: List<HomtTopTextBean>? = null
    var contentList: RecommendCompositionPageBean? = null
}
