/*
 * One text row with a selection flag that defaults to true.
 */
package com.landezo.fullcomposition.app.data.seven.narrate

import java.io.Serializable

class NarrateSevenDataListOne:Serializable {
    var oneSelect:Boolean = true
    var oneEditString:String? = null
}
