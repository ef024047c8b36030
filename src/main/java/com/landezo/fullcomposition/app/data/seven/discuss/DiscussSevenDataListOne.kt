/*
 * Holds one option: a selected flag that defaults to true, and nullable text.
 */
package com.landezo.fullcomposition.app.data.seven.discuss

import java.io.Serializable

class DiscussSevenDataListOne : Serializable {

    var oneSelect: Boolean = true
    var oneEditString: String ?= null

}
