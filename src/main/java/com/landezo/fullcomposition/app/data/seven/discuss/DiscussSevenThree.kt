/*
 * Serializable holder of a flag that starts true, two optional strings and three
 * DiscussSevenDataListTwo lists, whose entries each carry their own DiscussSevenDataListOne list.
 */
package com.landezo.fullcomposition.app.data.seven.discuss

import java.io.Serializable

class DiscussSevenThree : Serializable {

    var twoBoolean: Boolean = true
    var twoString: String? = null
    var threeTwo: String? = null
    var threeOneList: MutableList<DiscussSevenDataListTwo> = arrayListOf()
    var threeTwoList: MutableList<DiscussSevenDataListTwo> = arrayListOf()
    var threeThreeList: MutableList<DiscussSevenDataListTwo> = arrayListOf()
}
