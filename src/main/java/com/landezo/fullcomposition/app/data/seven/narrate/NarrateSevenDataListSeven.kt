/*
 * Serializable group of nine option entries. Until initData runs, every entry has a null label and
 * is selected. initData gives eight entries fixed labels and unselects them.
 */
package com.landezo.fullcomposition.app.data.seven.narrate

import java.io.Serializable

class NarrateSevenDataListSeven : Serializable {
    var one = NarrateSevenDataListTwo()

    var two = NarrateSevenDataListTwo()

    var three = NarrateSevenDataListTwo()

    var four = NarrateSevenDataListTwo()

    var five = NarrateSevenDataListTwo()

    var six = NarrateSevenDataListTwo()

    var seven = NarrateSevenDataListTwo()

    var eight = NarrateSevenDataListTwo()

    var nine = NarrateSevenDataListTwo()

    /**
     * Overwrites each entry's label on every call, so any earlier label edits are lost.
     */
    fun initData() {
        one.oneSelect = false
        one.oneString = "颜色"

        two.oneSelect = false
        two.oneString = "范围"

        three.oneSelect = false
        three.oneString = "形状"

        four.oneSelect = false
        four.oneString = "数量"

        five.oneSelect = false
        five.oneString = "质地"

        six.oneSelect = false
        six.oneString = "声音"

        seven.oneSelect = false
        seven.oneString = "准确适用动词"

        eight.oneSelect = false
        eight.oneString = "灵活运用修辞格"

        // Nine gets an empty label but keeps oneSelect at its default true, unlike the other
        // eight.
        nine.oneString = ""
    }
}
