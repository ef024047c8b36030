/*
 * Serializable pair of strings, type and content, both null until set.
 */
package com.landezo.fullcomposition.app.data.seven.narrate

import java.io.Serializable

class NarrateSevenDataListThree : Serializable {
    var oneString: String ?= null  //复叙的类型

    var twoString: String ?= null  //复叙的内容
}
