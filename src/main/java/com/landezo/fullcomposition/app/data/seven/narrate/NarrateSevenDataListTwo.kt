/*
 * Serializable option: new instances start selected, with a null label.
 */
package com.landezo.fullcomposition.app.data.seven.narrate

import java.io.Serializable

class NarrateSevenDataListTwo : Serializable {
    var oneSelect = true
    var oneString: String ?= null
}
