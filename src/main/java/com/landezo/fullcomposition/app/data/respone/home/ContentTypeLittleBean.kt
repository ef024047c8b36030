/*
 * Child entry of a content type: id, name and parent id.
 */
package com.landezo.fullcomposition.app.data.respone.home

class ContentTypeLittleBean {

    var childId = 0
    var childName: String? = null
    var childParentId = 0
}
