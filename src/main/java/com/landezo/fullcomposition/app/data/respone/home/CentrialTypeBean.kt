/*
 * Top-level idea category with id, parent id, type, name and child entries.
 */
package com.landezo.fullcomposition.app.data.respone.home

class CentrialTypeBean {


    var createTime: String? = null
    var updateTime: String? = null
    var id = 0
    var parentId = 0
    var type = 0
    var name: String? = null
    var list: List<CentrialTypeLittleBean>? = null
}
