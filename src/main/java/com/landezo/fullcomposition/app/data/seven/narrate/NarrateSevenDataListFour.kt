/*
 * Groups four ListThree cells. Each is created on construction so none is null, and callers can
 * swap in their own instances.
 */
package com.landezo.fullcomposition.app.data.seven.narrate

import java.io.Serializable

class NarrateSevenDataListFour : Serializable {
    var one: NarrateSevenDataListThree = NarrateSevenDataListThree()
    var two: NarrateSevenDataListThree = NarrateSevenDataListThree()
    var three: NarrateSevenDataListThree = NarrateSevenDataListThree()
    var four: NarrateSevenDataListThree = NarrateSevenDataListThree()
}
