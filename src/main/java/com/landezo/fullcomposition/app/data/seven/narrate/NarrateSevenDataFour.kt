/*
 * Holds one nullable text field and a list of four-cell rows that starts empty.
 */
package com.landezo.fullcomposition.app.data.seven.narrate

import java.io.Serializable
import java.util.ArrayList

class NarrateSevenDataFour : Serializable {
    var oneEdit: String? = null
    var two: MutableList<NarrateSevenDataListFour> = ArrayList()
}
