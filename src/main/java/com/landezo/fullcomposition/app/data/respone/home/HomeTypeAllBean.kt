/*
 * Groups the idea category list with the content type list.
 */
package com.landezo.fullcomposition.app.data.respone.home

class HomeTypeAllBean {

    var ideaList: List<CentrialTypeBean>? = null
    var contentTypeList: List<ContentTypeBean>? = null
}
