/*
 * Child entry of an idea category: id, name and parent id.
 */
package com.landezo.fullcomposition.app.data.respone.home

class CentrialTypeLittleBean {
    var childId = 0
    var childName: String? = null
    var childParentId = 0
}
