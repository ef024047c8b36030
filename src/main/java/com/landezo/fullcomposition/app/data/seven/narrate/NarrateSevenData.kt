/*
 * Holds seven nullable sections of data and seeds them with preset text labels and unselected
 * option rows. initState checks isNull and, if any section is missing, runs init to build all
 * seven sections afresh. clear drops every section, so the next initState rebuilds the defaults.
 * Each class shown here implements Serializable, and its lists are ArrayLists, so the whole tree
 * can be serialized as one object graph.
 */
package com.landezo.fullcomposition.app.data.seven.narrate

import java.io.Serializable

class NarrateSevenData : Serializable {

    var one: NarrateSevenDataOne? = null
    var two: NarrateSevenDataTwo? = null
    var three: NarrateSevenDataThree? = null
    var four: NarrateSevenDataFour? = null
    var five: NarrateSevenDataFive? = null
    var six: NarrateSevenDataSix? = null
    var seven: NarrateSevenDataSeven? = null

    /**
     * True when at least one of the seven sections is null, not only when all are; a single
     * missing section is enough.
     */
    fun isNull(): Boolean {
        return one == null
                || two == null
                || three == null
                || four == null
                || five == null
                || six == null
                || seven == null
    }

    /**
     * Resets every section to null, which makes isNull true so that a later initState call
     * rebuilds all the defaults.
     */
    fun clear() {
        one = null
        two = null
        three = null
        four = null
        five = null
        six = null
        seven = null
    }

    /**
     * Rebuilds only when isNull reports a gap. Because init replaces all seven sections, any
     * sections that were still present are discarded along with their edits, rather than just the
     * missing ones being filled in.
     */
    fun initState() {
        if (isNull()) init()
    }

    /**
     * Creates new section objects and fills their lists with preset rows; the !! dereferences
     * below rely on the assignments just above. Calling it again builds new lists rather than
     * appending to the old ones, so rows do not double up.
     */
    fun init() {
        one = NarrateSevenDataOne()
        two = NarrateSevenDataTwo()
        three = NarrateSevenDataThree()
        four = NarrateSevenDataFour()
        five = NarrateSevenDataFive()
        six = NarrateSevenDataSix()
        seven = NarrateSevenDataSeven()

        one!!.one = "命题"
        one!!.oneOneBoolean = false
        one!!.oneTwoBoolean = false
        one!!.oneThreeBoolean = false
        one!!.two = "叙事"

        two!!.oneOneSelect = "第一人称"
        two!!.oneTwoSelect = "顺叙"
        two!!.oneThreeSelect = "时间线索"
        two!!.oneFourSelect = "纵式结构"

        // Three blank rows with no text. ListOne defaults oneSelect to true, so unlike the rows
        // added to five, these start selected.
        val twoTOne = NarrateSevenDataListOne()
        val twoTTwo = NarrateSevenDataListOne()
        val twoTThree = NarrateSevenDataListOne()
        two!!.two.add(twoTOne)
        two!!.two.add(twoTTwo)
        two!!.two.add(twoTThree)

        // This local named three shadows the property, so the property is reached as this.three
        // below.
        var three =
            NarrateSevenDataListTwo()
        three.oneSelect = false
        three.oneString = "直写起因"
        this.three!!.oneSelect.add(three)

        three =
            NarrateSevenDataListTwo()
        three.oneSelect = false
        three.oneString = "由今入昔"
        this.three!!.oneSelect.add(three)

        three =
            NarrateSevenDataListTwo()
        three.oneSelect = false
        three.oneString = "交代环境"
        this.three!!.oneSelect.add(three)

        three =
            NarrateSevenDataListTwo()
        three.oneSelect = false
        three.oneString = "设置悬念"
        this.three!!.oneSelect.add(three)

        three =
            NarrateSevenDataListTwo()
        three.oneSelect = false
        three.oneString = "直写特征"
        this.three!!.oneSelect.add(three)

        // This sixth option goes to oneSelect like the five before it, giving oneSelect six
        // entries; the six options that follow go to twoSelect.
        three =
            NarrateSevenDataListTwo()
        three.oneSelect = false
        three.oneString = "直写起因"

        this.three!!.oneSelect.add(three)
        three =
            NarrateSevenDataListTwo()
        three.oneSelect = false
        three.oneString = "交代结果"
        this.three!!.twoSelect.add(three)

        three =
            NarrateSevenDataListTwo()
        three.oneSelect = false
        three.oneString = "以议作结"
        this.three!!.twoSelect.add(three)

        three =
            NarrateSevenDataListTwo()
        three.oneSelect = false
        three.oneString = "直抒胸臆"
        this.three!!.twoSelect.add(three)

        three =
            NarrateSevenDataListTwo()
        three.oneSelect = false
        three.oneString = "以景作结"
        this.three!!.twoSelect.add(three)

        three =
            NarrateSevenDataListTwo()
        three.oneSelect = false
        three.oneString = "呼应开头/题目"
        this.three!!.twoSelect.add(three)

        three =
            NarrateSevenDataListTwo()
        three.oneSelect = false
        three.oneString = "留下空白"
        this.three!!.twoSelect.add(three)

        // One row with four labelled cells. The ListThree instances that ListFour builds by
        // default are replaced here by the labelled ones.
        val nsdFour = NarrateSevenDataListFour()
        var nsdFourThree = NarrateSevenDataListThree()
        nsdFourThree.oneString = "遇到障碍"
        nsdFour.one = nsdFourThree
        nsdFourThree = NarrateSevenDataListThree()
        nsdFourThree.oneString = "应对行为"
        nsdFour.two = nsdFourThree
        nsdFourThree = NarrateSevenDataListThree()
        nsdFourThree.oneString = "结&#12288;&#12288;果"
        nsdFour.three = nsdFourThree
        nsdFourThree = NarrateSevenDataListThree()
        nsdFourThree.oneString = "表现人物形象"
        nsdFour.four = nsdFourThree
        four!!.two.add(nsdFour)

        five!!.three.oneSelect = false

        // The first four labels go to oneList and the next five go to twoList, and all of them
        // start unselected.
        var nsdFive = NarrateSevenDataListOne()
        nsdFive.oneSelect = false
        nsdFive.oneEditString = "肖像"
        five!!.oneList.add(nsdFive)
        nsdFive =
            NarrateSevenDataListOne()
        nsdFive.oneSelect = false
        nsdFive.oneEditString = "形动"
        five!!.oneList.add(nsdFive)
        nsdFive = NarrateSevenDataListOne()
        nsdFive.oneSelect = false
        nsdFive.oneEditString = "语言"
        five!!.oneList.add(nsdFive)
        nsdFive = NarrateSevenDataListOne()
        nsdFive.oneSelect = false
        nsdFive.oneEditString = "心里"
        five!!.oneList.add(nsdFive)
        nsdFive = NarrateSevenDataListOne()
        nsdFive.oneSelect = false
        nsdFive.oneEditString = "渲染气氛"
        five!!.twoList.add(nsdFive)
        nsdFive = NarrateSevenDataListOne()
        nsdFive.oneSelect = false
        nsdFive.oneEditString = "人物形象"
        five!!.twoList.add(nsdFive)
        nsdFive = NarrateSevenDataListOne()
        nsdFive.oneSelect = false
        nsdFive.oneEditString = "故事背景"
        five!!.twoList.add(nsdFive)
        nsdFive = NarrateSevenDataListOne()
        nsdFive.oneSelect = false
        nsdFive.oneEditString = "情节发展"
        five!!.twoList.add(nsdFive)
        nsdFive = NarrateSevenDataListOne()
        nsdFive.oneSelect = false
        nsdFive.oneEditString = "暗示主题"
        five!!.twoList.add(nsdFive)

        // Four unselected options for section six, added to its oneSelect list.
        var nsdSix = NarrateSevenDataListTwo()
        nsdSix.oneSelect = false
        nsdSix.oneString = "直写起因"
        six!!.oneSelect.add(nsdSix)

        nsdSix =
            NarrateSevenDataListTwo()
        nsdSix.oneSelect = false
        nsdSix.oneString = "扣题点题要巧妙"
        six!!.oneSelect.add(nsdSix)

        nsdSix =
            NarrateSevenDataListTwo()
        nsdSix.oneSelect = false
        nsdSix.oneString = "叙述描写作依据"
        six!!.oneSelect.add(nsdSix)

        nsdSix =
            NarrateSevenDataListTwo()
        nsdSix.oneSelect = false
        nsdSix.oneString = "直接间接都可以"
        six!!.oneSelect.add(nsdSix)

        // Section seven gets a single row whose contents are set by its own initData.
        val nsdSeven = NarrateSevenDataListSeven()
        nsdSeven.initData()
        seven!!.oneList.add(nsdSeven)
    }
}
