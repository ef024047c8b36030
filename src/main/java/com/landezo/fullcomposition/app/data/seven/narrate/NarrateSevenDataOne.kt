package com.landezo.fullcomposition.app.data.seven.narrate

import java.io.Serializable

/**
 * Serializable without a fixed serialVersionUID, so adding, removing or retyping a field changes
 * the computed ID and older saved copies no longer deserialize.
 */
class NarrateSevenDataOne : Serializable {

    fun clear(){
    }

    var one
            : String ?= null  //1   用词准确
    var oneOneEditString      : String?= null//1.1   描写形象
    /**
     * Flags default to true, while every text field starts null.
     */
    var oneOneBoolean = true  //1.1   描写形象      重要动词

    var oneTwoEditString       : String?= null//1.2   说明详细
    var oneTwoBoolean  = true  //1.2   详细描写    重要名词

    var oneThreeEditString    : String?= null// 1.3   形容恰当      重要形容词
    var oneThreeBoolean = true      //1.3   形容强调    重要形容词


    var two      :   String ?= null //数据详细(意义精确)
    var twoOneEditString        :String?= null//具体描写的内容

    var threeOneEditString    : String ?= null  //三、寓情于事
    var threeTwoEditString    : String ?= null  //三、寓情于事

    var fourOneEditString     : String ?= null  //四、打比方

}
