/*
 * Holds the fields of one upload result. All start null, so success can be true, false or unset.
 */
package com.landezo.fullcomposition.app.data.respone.user

class UploadUrlBean {
    var code: String ?= null
    var fileName: String ?= null
    var filePath: String ?= null
    var fileType: String ?= null
    var httpUrl: String ?= null
    var success: Boolean ?= null
    var token: String ?= null
}
