/*
 * Plain mutable holder for one advertisement image record, fields unset by default.
 */
package com.landezo.fullcomposition.app.data

class AdvertismentBean {
    var id: Int? = null

    var imgType: Int? = null

    var imgUrl: String? = null

    var isShow: Int? = null
}
