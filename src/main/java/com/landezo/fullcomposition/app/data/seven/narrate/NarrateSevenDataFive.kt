/*
 * Holds two nullable text fields, two lists of selectable text rows and one ListTwo item; the
 * lists start empty and non-null.
 */
package com.landezo.fullcomposition.app.data.seven.narrate

import java.io.Serializable
import java.util.ArrayList

class NarrateSevenDataFive : Serializable {
    var oneEdit: String? = null
    var twoEdit: String? = null
    var oneList: MutableList<NarrateSevenDataListOne> = ArrayList()
    var twoList: MutableList<NarrateSevenDataListOne> = ArrayList()
    var three: NarrateSevenDataListTwo = NarrateSevenDataListTwo()
}
