/*
 * Page of collected compositions: counters default to zero, and records stays null until filled.
 */
package com.landezo.fullcomposition.app.data.respone.collect

import com.landezo.fullcomposition.app.data.respone.home.RecommendCompositionBean

class CollectPageBean {


    /*"total": 0,
"size": 0,
"current": 0,
"records": [],*/

    var total = 0
    var size = 0
    var current = 0
    var records: MutableList<RecommendCompositionBean>? = null
    var page = 0
}
