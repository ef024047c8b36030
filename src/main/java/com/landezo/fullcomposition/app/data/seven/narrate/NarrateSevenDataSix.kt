/*
 * Serializable record pairing one null-initialised text with an initially empty option list.
 */
package com.landezo.fullcomposition.app.data.seven.narrate

import java.io.Serializable

class NarrateSevenDataSix : Serializable {
    //数据编辑
    var oneEdit : String ?= null

    //数据对应复叙方法
    var oneSelect : MutableList<NarrateSevenDataListTwo> = mutableListOf()
}
