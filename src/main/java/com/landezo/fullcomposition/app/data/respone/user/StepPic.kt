/*
 * Holds one picture entry. It is Serializable, id starts at 0, and the other fields start null.
 */
package com.landezo.fullcomposition.app.data.respone.user

import java.io.Serializable

class StepPic: Serializable {
    var id: Int?=0
    var pic: String?=null

    var status: Int?=null
    var title: String?=null
    var type: Int?=null
}
