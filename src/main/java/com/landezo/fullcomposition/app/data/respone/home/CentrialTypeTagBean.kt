/*
 * Combination-type tag with id, name and parent id; ids default zero.
 */
package com.landezo.fullcomposition.app.data.respone.home

class CentrialTypeTagBean {

    /* "myCombinationTypeId": 0,
            "name": "德智体美"*/
    var myCombinationTypeId = 0
    var name: String? = null
    var parentId = 0
}
