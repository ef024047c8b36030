/*
 * Serializable record holding two texts, null at first, and two option lists, each empty at first.
 */
package com.landezo.fullcomposition.app.data.seven.narrate

import java.io.Serializable

class NarrateSevenDataThree : Serializable {
    var oneEdit : String ?= null

    var twoEdit : String ?= null

    var oneSelect : MutableList<NarrateSevenDataListTwo> = mutableListOf()

    var twoSelect : MutableList<NarrateSevenDataListTwo> = mutableListOf()
}
