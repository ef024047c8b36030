/*
 * Serializable wrapper around a list of nine-entry option groups, initially empty.
 */
package com.landezo.fullcomposition.app.data.seven.narrate

import java.io.Serializable

class NarrateSevenDataSeven : Serializable {
    //复叙的内容
    var oneList :MutableList<NarrateSevenDataListSeven> = mutableListOf()
}
