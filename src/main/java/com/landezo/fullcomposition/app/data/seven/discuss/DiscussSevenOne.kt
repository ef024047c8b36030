/*
 * Serializable holder of three optional strings, two DiscussSevenDataListOne lists and one
 * DiscussSevenDataListOne instance.
 */
package com.landezo.fullcomposition.app.data.seven.discuss

import java.io.Serializable

class DiscussSevenOne : Serializable {

    var oneString: String? = null
    var twoString: String? = null
    var oneList: MutableList<DiscussSevenDataListOne> = arrayListOf()
    /**
     * Built at construction, so this field is never null.
     */
    var threeData: DiscussSevenDataListOne = DiscussSevenDataListOne()
    var threeList: MutableList<DiscussSevenDataListOne> = arrayListOf()
    var fourString: String? = null
}
