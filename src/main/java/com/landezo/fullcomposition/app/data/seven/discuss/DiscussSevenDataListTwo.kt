/*
 * Serializable holder of an id, optional text, a flag that starts true and a
 * DiscussSevenDataListOne list.
 */
package com.landezo.fullcomposition.app.data.seven.discuss

import java.io.Serializable

class DiscussSevenDataListTwo : Serializable {

    var oneId: Int = 0
    var oneEditString: String? = null
    var oneSelect: Boolean = true
    var oneList: MutableList<DiscussSevenDataListOne> = arrayListOf()
}
