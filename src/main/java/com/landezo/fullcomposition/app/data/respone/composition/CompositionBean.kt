/*
 * One composition record; it and its CompositionTag elements implement Serializable, so the whole
 * object can go through Java serialization. Ids and counts are non-null Ints defaulting to zero,
 * so a missing value reads as zero; literaryStyleType is nullable but also starts at zero.
 */
package com.landezo.fullcomposition.app.data.respone.composition

import java.io.Serializable

class CompositionBean : Serializable {


    /*     "articleType": 0,
            "combinationTypeId": 0,
            "compositionTag": [
              {
                "centralIdeaId": 0,
                "name": "string"
              }
            ],
            "content": "string",
            "contentId": 0,*/
    var id = 0
    var compositionIds: String? = null
    var centrialIdeaIds: String? = null
    var saveJson: String? = null
    var content: String? = null
    var contentName: String? = null
    var literaryStyleType: Int? = 0
    var title: String? = null
    var userId = 0
    var userName: String? = null
    var createTime: String? = null
    var updateTime: String? = null
    var gradeName: String? = null
    var size = 0
    var compositionTag: List<CompositionTag>? = null
    var contentId = 0
    var articleType = 0
    var combinationTypeId = 0
    var releaseType=0
}
