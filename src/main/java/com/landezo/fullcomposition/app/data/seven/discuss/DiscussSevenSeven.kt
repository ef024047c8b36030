/*
 * Serializable holder of optional text and a DiscussSevenDataListOne list that starts empty.
 */
package com.landezo.fullcomposition.app.data.seven.discuss

import java.io.Serializable

class DiscussSevenSeven : Serializable {

    var twoString: String? = null
    var oneSelectList: MutableList<DiscussSevenDataListOne> = arrayListOf()
}
