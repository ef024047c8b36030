package com.landezo.fullcomposition.app.data.seven.narrate

import java.io.Serializable

/**
 * The four selections start null; the edit list starts empty and is never shared between
 * instances.
 */
class NarrateSevenDataTwo : Serializable {
    //选择
    var oneOneSelect    : String ?= null//形容词 (恰当 / 贴切)
    var oneTwoSelect    : String ?= null//动词(贴切)
    var oneThreeSelect  : String ?= null//副词(贴切)
    var oneFourSelect   : String ?= null//其他(准确)
    //具体的编辑内容
    var two
            : MutableList<NarrateSevenDataListOne> = mutableListOf()
}
