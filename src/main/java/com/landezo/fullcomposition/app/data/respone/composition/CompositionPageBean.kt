package com.landezo.fullcomposition.app.data.respone.composition

class CompositionPageBean {


    /*"total": 0,
"size": 0,
"current": 0,
"records": [
  {
    "content": "string",
    "contentName": "string",
    "createTime": "string",
    "id": 0,
    "title": "string",
    "userId": 0,
    "userName": "string"
  }
],*/
    var total = 0
    var size = 0
    var current = 0
    var records: MutableList<CompositionBean>? = null
    /**
     * page is not among the fields listed above and starts at 0.
     */
    var page = 0
}
