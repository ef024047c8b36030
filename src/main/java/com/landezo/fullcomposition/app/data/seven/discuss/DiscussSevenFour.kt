/*
 * Serializable holder of an integer that starts at 1 and four optional strings that start null.
 */
package com.landezo.fullcomposition.app.data.seven.discuss

import java.io.Serializable

class DiscussSevenFour : Serializable {
    var twoSelect: Int = 1
    var twoOneString: String? = null
    var twoTwoString: String? = null
    var twoThreeString: String? = null
    var twoFourString: String? = null
}
