/*
 * Holds the state of a seven-step form as one object per step, and seeds each step with preset
 * labels and blank entries. initState builds the steps only when isNull reports a step missing, so
 * a fully filled object keeps its contents. init always replaces all seven steps. clear drops
 * them, so the next initState rebuilds them.
 */
package com.landezo.fullcomposition.app.data.seven.discuss

import java.io.Serializable

class DiscussSevenData : Serializable {

    var one: DiscussSevenOne?=null
    var two: DiscussSevenTwo?=null
    var three: DiscussSevenThree?=null
    var four: DiscussSevenFour?=null
    var five: DiscussSevenFive?=null
    var six: DiscussSevenSix?=null
    var seven: DiscussSevenSeven?=null

    /**
     * Returns true if any one of the seven steps is null, not only when all of them are.
     */
    fun isNull(): Boolean {
        if (one == null ||
                two == null ||
                three == null ||
                four == null ||
                five == null ||
                six == null ||
                seven == null) {
            return true
        }
        return false
    }

    /**
     * After this call isNull returns true, so the next initState runs init.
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
     * A partly filled object loses its non-null steps too, because init replaces all seven.
     */
    fun initState() {
        if (isNull()) {
            init()
        }
    }

    /**
     * Assigns fresh objects to all seven steps before filling them, so the !! calls below cannot
     * meet a null.
     */
    fun init() {
        one = DiscussSevenOne()
        two = DiscussSevenTwo()
        three = DiscussSevenThree()
        four = DiscussSevenFour()
        five = DiscussSevenFive()
        six = DiscussSevenSix()
        seven = DiscussSevenSeven()

        one!!.oneString = "单则材料"

        // oneSelect defaults to true, so each preset option sets it to false explicitly to start
        // unselected.
        var one1 = DiscussSevenDataListOne()
        one1.oneSelect = false
        one1.oneEditString = "话题作文"

        var one2 = DiscussSevenDataListOne()
        one2.oneSelect = false
        one2.oneEditString = "命题作文"

        one!!.oneList.add(one1)
        one!!.oneList.add(one2)

        // Step one's threeList gets one blank entry, with oneSelect left at true and no text.
        var one3 = DiscussSevenDataListOne()
        one!!.threeList.add(one3)

        // Step two's fourList starts with two blank entries.
        var one4 = DiscussSevenDataListOne()
        var one5 = DiscussSevenDataListOne()

        two!!.twoString = "印证式"
        two!!.fourList.add(one4)
        two!!.fourList.add(one5)

        three!!.twoBoolean = true
        three!!.twoString = "层进+并列"
        three!!.threeTwo = "为什么？"

        // Step three's three lists each get one DiscussSevenDataListTwo, and each of those holds
        // one blank DiscussSevenDataListOne.
        var two1 = DiscussSevenDataListTwo()
        var two2 = DiscussSevenDataListTwo()
        var two3 = DiscussSevenDataListTwo()

        var one6 = DiscussSevenDataListOne()
        var one7 = DiscussSevenDataListOne()
        var one8 = DiscussSevenDataListOne()

        two1.oneList.add(one6)
        two2.oneList.add(one7)
        two3.oneList.add(one8)

        three!!.threeOneList.add(two1)
        three!!.threeTwoList.add(two2)
        three!!.threeThreeList.add(two3)

        // Step four gets only this preset value and no list entries.
        four!!.twoSelect = 1

        five!!.oneSelectBoolean = true

        // Eight preset options for step five, each starting unselected.
        var one9 = DiscussSevenDataListOne()
        one9.oneSelect = false
        one9.oneEditString = "概况/分析事件现象"

        var one10 = DiscussSevenDataListOne()
        one10.oneSelect = false
        one10.oneEditString = "描述画面"

        var one11 = DiscussSevenDataListOne()
        one11.oneSelect = false
        one11.oneEditString = "引用典故名言"

        var one12 = DiscussSevenDataListOne()
        one12.oneSelect = false
        one12.oneEditString = "提出疑问/反问"

        var one13 = DiscussSevenDataListOne()
        one13.oneSelect = false
        one13.oneEditString = "表头赞成/反对"

        var one14 = DiscussSevenDataListOne()
        one14.oneSelect = false
        one14.oneEditString = "提出方法/建议"

        var one15 = DiscussSevenDataListOne()
        one15.oneSelect = false
        one15.oneEditString = "评价高低/优劣"

        var one16 = DiscussSevenDataListOne()
        one16.oneSelect = false
        one16.oneEditString = "阐释原因/意义含义/特点"


        // The order of these adds fixes each option's index in twoSelectList, from one9 at 0 to
        // one16 at 7.
        five!!.twoSelectList.add(one9)
        five!!.twoSelectList.add(one10)
        five!!.twoSelectList.add(one11)
        five!!.twoSelectList.add(one12)
        five!!.twoSelectList.add(one13)
        five!!.twoSelectList.add(one14)
        five!!.twoSelectList.add(one15)
        five!!.twoSelectList.add(one16)

        // Six preset options for step seven, each starting unselected.
        var one17 = DiscussSevenDataListOne()
        one17.oneSelect = false
        one17.oneEditString = "呼应开头"

        var one18 = DiscussSevenDataListOne()
        one18.oneSelect = false
        one18.oneEditString = "率彰显志"

        var one19 = DiscussSevenDataListOne()
        one19.oneSelect = false
        one19.oneEditString = "重申式补充/升华中心论点"

        var one20 = DiscussSevenDataListOne()
        one20.oneSelect = false
        one20.oneEditString = "提出解决问题的办法或建议"

        var one21 = DiscussSevenDataListOne()
        one21.oneSelect = false
        one21.oneEditString = "提出警示、呼吁或希望"

        var one22 = DiscussSevenDataListOne()
        one22.oneSelect = false
        one22.oneEditString = "提出解决的或发人深思的问题"

        // Step seven's six options, in the order of its toggles.
        seven!!.oneSelectList.add(one17)
        seven!!.oneSelectList.add(one18)
        seven!!.oneSelectList.add(one19)
        seven!!.oneSelectList.add(one20)
        seven!!.oneSelectList.add(one21)
        seven!!.oneSelectList.add(one22)

    }

}
