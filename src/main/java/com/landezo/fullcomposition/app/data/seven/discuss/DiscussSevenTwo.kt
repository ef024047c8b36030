/*
 * Serializable holder of two optional strings and a DiscussSevenDataListOne list that starts
 * empty.
 */
package com.landezo.fullcomposition.app.data.seven.discuss

import java.io.Serializable

class DiscussSevenTwo : Serializable {

    var twoString: String? = null
    var threeString: String? = null
    var fourList: MutableList<DiscussSevenDataListOne> = arrayListOf()
}
