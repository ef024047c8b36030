/*
 * Holds a user's profile fields as mutable properties. Every field is nullable and starts as null
 * except booleanRegister, which starts false. Implementing java.io.Serializable lets instances go
 * through Java serialization, so any field added here needs a serializable type.
 */
package com.landezo.fullcomposition.app.data.user

import java.io.Serializable

class UserInfo : Serializable {

    var id: Int?=null
    var userName: String?=null
    var headImgUrl: String?=null
    var uuId: String?=null
    var personalitySignature: String?=null
    var school: String?=null
    var cityId: String?=null
    var cityName: String?=null
    var parentId: Int?=null
    var myCombinationTypeId: Int?=null
    var areaId: Int?=null
    var provinceId: String?=null
    var provinceName: String?=null
    var userId: Int?=null
    var phone: String?=null
    var contentParentId: Int?=null
    var contentId: Int?=null
    var gradeId: Int?=null
    var gradeCode: String?=null
    var gradeName: String?=null
    var isPay: Int?=null
    var booleanRegister: Boolean = false
    var openId: String?=null
    var gzhOpenId: String?=null
    var unionId: String?=null
    var registerType: Int?=null
    /**
     * Serialization works only if the list object assigned here is itself serializable.
     */
    var videoGroupIds: MutableList<Int>? = null
}
