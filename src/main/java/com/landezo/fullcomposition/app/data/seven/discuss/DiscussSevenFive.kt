/*
 * Serializable holder of a flag that starts true, a DiscussSevenDataListOne list and optional
 * text.
 */
package com.landezo.fullcomposition.app.data.seven.discuss

import java.io.Serializable

class DiscussSevenFive : Serializable {
    var oneSelectBoolean: Boolean = true
    var twoSelectList: MutableList<DiscussSevenDataListOne> = arrayListOf()
    var threeString: String? = null
}
