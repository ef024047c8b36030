package com.landezo.fullcomposition.app.data.respone.home

class ContentTypeBean {

    /*"createTime": "string",
"updateTime": "string",
"id": 0,
"contentLevel": 0,
"contentName": "string",
"name": "string",
"parentId": 0,
"contentType": 0,*/
    var createTime: String? = null
    var updateTime: String? = null
    var id = 0
    var contentLevel = 0
    var contentName: String? = null
    var name: String? = null
    var parentId = 0
    var contentType = 0
    /**
     * list is not in the sample fields above; it stays null until assigned.
     */
    var list: List<ContentTypeLittleBean>? = null
}
