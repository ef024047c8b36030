/*
 * Mutable holder of user account and WeChat-style fields plus paging values, with nothing
 * validated or derived inside the class.
 */
package com.landezo.fullcomposition.app.data

import java.util.Date

class RegisterLoginVO {
    /**
     * Paging starts at page 1 with 100 items unless a caller overwrites these values.
     */
    var page = 1
    var size = 100
    var IMEI: String? = null
    var addWxType:Boolean = false
    var userAutoTopTime: Boolean = false
    var userBirth: Date? = null
    var userDateCreate: Date? = null
    var userHead: String? = null
    var userName: String? = null
    var userNotifyTime: String? = null
    var userNotifyWx: Boolean? = null
    var userPassword: String? = null
    var userPhone: String? = null
    var userSex: Int? = null
    var userToken: String? = null
    var userWxDateCreate: Date? = null
    var userWxId: String? = null
    var userWxName: String? = null
    var userWxPhone: String? = null
}
