package com.landezo.fullcomposition.app.data.respone.collect

import com.landezo.fullcomposition.app.data.respone.home.CentrialTypeTagBean

class CollectBean {

//  "author": "string",
//  createTime	创建时间	dateTime
//  id	主键id	integer(int32)
//  materialContent	素材内容	string
//  materialDetails	素材详解	string
//  materialImgUrl	素材封面图片	string
//  updateTime	更新时间	dateTime

    var id = 0
    var createTime: String? = null
    var updateTime: String? = null
    var materialContent: String? = null
    var materialDetails: String? = null
    var materialImgUrl: String? = null
    var author: String? = null
    /**
     * Lists stay null, not empty, until assigned.
     */
    var gradeList: List<String>? = null


    var list: List<CentrialTypeTagBean>? = null
}
