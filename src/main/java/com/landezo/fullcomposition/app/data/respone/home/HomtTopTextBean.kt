/*
 * Home title entry; all fields are nullable and start null, so an absent number stays distinct
 * from zero.
 */
package com.landezo.fullcomposition.app.data.respone.home

class HomtTopTextBean {

    /*     "selectId": 0,
            "ideaContentType": 0,
            "homeName": "string",
            "literaryStyleType": 0,
            "selectName": "string"*/
    var selectId: Int? = null
    var ideaContentType: Int? = null
    var homeName: String? = null
    var literaryStyleType: Int? = null
    var selectName: String? = null
}
