/*
 * Walks the seven-step guide for argumentative writing. Choosing the second style on the home page
 * sets LITTLESTYLE to 1, and the write tab then opens the guide at home page 5. Text typed in each
 * step is stored in the step objects of Constants.discuss, and later steps show earlier steps'
 * text. The next button stays on the same step while a required field is empty. After step 7 it
 * switches to the editor tab, whose outline card repeats the answers and whose clear action
 * empties all steps.
 */
package com.landezo.fullcomposition.write

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.fragment.HomePageFragment
import com.landezo.fullcomposition.app.fragment.composition.new_.CompositionWriteDiscusssFragment
import com.landezo.fullcomposition.app.fragment.composition.new_.NewCompositionWriteFragment
import com.landezo.fullcomposition.constants.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ArgumentStepsTest : Writing() {

    @Test
    fun sevenStepsFillDiscussShowEarlierTextAndTheOutline() {
        val home = home("13800000002")
        val start = home.list[0] as HomePageFragment
        click(start.databind.liLiteraryStyle)
        click(start.databind.liLiteraryStyleTwo)
        // Picking the second style option sets the global style to 1, and the rest of the test
        // depends on that value.
        assertEquals(1, Constants.LITTLESTYLE)
        click(home.databind.mainThree)
        // With style 1 the write tab opens home page 5, the argument guide, not page 2 as in
        // EditorTest.
        assertEquals(5, home.databind.viewpager.currentItem)
        val write = home.list[5] as CompositionWriteDiscusssFragment
        val pager = write.databind.viewPager
        // The view is looked up again on every call because the current step changes as the test
        // moves on.
        fun page() = write.listView[pager.currentItem].requireView()
        // next taps the next button and checks where the pager lands. Passing the current index
        // checks that a required field blocked the move.
        fun next(to: Int) {
            click(write.databind.imgNext)
            assertEquals(to, pager.currentItem)
        }

        // Step 1: material type, an added material row, then the required core topic.
        click(page().findViewById(R.id.li_one_one))
        click(page().findViewById(R.id.li_select_two))
        assertEquals("多则对立", Constants.discuss.one!!.oneString)
        click(page().findViewById(R.id.re_add))
        val row = page().findViewById<ViewGroup>(R.id.li_add).getChildAt(0)
        type(row.findViewById(R.id.et_three), "第二则材料")
        // The first added row in the view is stored at index 1 of threeList, after the entry that
        // is already there.
        assertEquals("第二则材料", Constants.discuss.one!!.threeList[1].oneEditString)
        click(row.findViewById(R.id.re_add))
        // The core topic is still empty, so the guide stays on step 1 (index 0) until et_four is
        // filled.
        next(0)
        type(page().findViewById(R.id.et_four), "坚持")
        next(1)

        // Step 2 shows the topic; the central sentence is required; an added row.
        assertEquals("坚持", page().findViewById<TextView>(R.id.tv_li_one_one).text.toString())
        // Step 2 stays put while its central sentence is empty.
        next(1)
        click(page().findViewById(R.id.li_two_two))
        assertEquals("半印证式", Constants.discuss.two!!.twoString)
        click(page().findViewById(R.id.img_et_three))
        // Tapping img_et_three adds an entry, which brings fourList to 3 items.
        assertEquals(3, Constants.discuss.two!!.fourList.size)
        type(page().findViewById(R.id.et_one), "坚持成就梦想")
        next(2)

        // Step 3 shows the central sentence; one section entry and an added one.
        assertEquals("坚持成就梦想", page().findViewById<TextView>(R.id.tv_one_one).text.toString())
        next(2)
        type(page().findViewById(R.id.et_one), "坚持是什么")
        click(page().findViewById(R.id.re_add_one))
        type(page().findViewById<ViewGroup>(R.id.li_add_one).getChildAt(0).findViewById(R.id.et_one), "坚持的样子")
        // As in step 1, the first added row maps to index 1 of threeOneList.
        assertEquals("坚持的样子", Constants.discuss.three!!.threeOneList[1].oneEditString)
        next(3)

        // Steps 4 and 5.
        next(3)
        type(page().findViewById(R.id.et_two), "论坚持")
        assertEquals("论坚持", Constants.discuss.four!!.twoTwoString)
        next(4)
        type(page().findViewById(R.id.et_three), "引论段")
        assertEquals("引论段", Constants.discuss.five!!.threeString)
        next(5)

        // Step 6 shows the step-3 entries; their material is required.
        assertEquals("坚持是什么", page().findViewById<TextView>(R.id.tv_two_tip_one).text.toString())
        assertEquals(listOf("坚持的样子"), texts(page().findViewById(R.id.li_tip_one)).take(1))
        // Step 6 stays on index 5 while the material for the step-3 entries is empty.
        click(write.databind.imgNext)
        assertEquals(5, pager.currentItem)
        type(page().findViewById(R.id.et_one), "水滴石穿")
        // Step 6 text goes into the matching step-3 entry's oneList, here entry 0's first item.
        assertEquals("水滴石穿", Constants.discuss.three!!.threeOneList[0].oneList[0].oneEditString)
        // Filling the material of the added entry as well lets the next tap leave step 6.
        type(page().findViewById<ViewGroup>(R.id.li_tip_one).getChildAt(0).findViewById(R.id.et_one), "绳锯木断")
        next(6)

        // Step 7: an ending option and text, then next opens the editor tab.
        click(page().findViewById(R.id.re_one_one))
        assertEquals(true, Constants.discuss.seven!!.oneSelectList[0].oneSelect)
        type(page().findViewById(R.id.et_two), "结论段")
        assertEquals("结论段", Constants.discuss.seven!!.twoString)
        // Next on the last step leaves the guide and switches the home pager to the editor at
        // index 3.
        click(write.databind.imgNext)
        assertEquals(3, home.databind.viewpager.currentItem)

        // The outline card shows each step's text, the step-3 entries with their step-6 material.
        val editor = home.list[3] as NewCompositionWriteFragment
        click(editor.databind.imgPopupLeft)
        val left = home.databind.layoutLeftDiscuss
        assertEquals(View.VISIBLE, left.root.visibility)
        assertEquals("坚持", left.tvOneOne.text.toString())
        assertEquals("坚持成就梦想", left.tvTwoOne.text.toString())
        // Each step-3 entry is followed by its step-6 material, in the order the entries were
        // added.
        assertEquals(listOf("坚持是什么", "水滴石穿", "坚持的样子", "绳锯木断"), texts(left.liAddOne))
        // Tapping the card's view hides the outline again.
        click(left.view)
        assertEquals(View.GONE, left.root.visibility)

        // Clearing the editor also empties the steps and returns them to step 1.
        click(editor.databind.reCompositionUpload)
        // Clearing goes through the confirm popup; only after it is answered are the editor and
        // the steps reset.
        confirm()
        assertEquals(0, pager.currentItem)
        assertTrue(Constants.discuss.one?.fourString.isNullOrEmpty())
        assertEquals("", page().findViewById<TextView>(R.id.et_four).text.toString())
        // The 命题作文 chip is unchosen again, like the blue text on it.
        assertEquals(R.drawable.select_blue_half_2d_dp2_67, shadowOf(page().findViewById<View>(R.id.li_one_three).background).createdFromResId)
        // Steps 1 and 3 offer their add buttons again.
        assertEquals(View.VISIBLE, page().findViewById<View>(R.id.img_add).visibility)
        // The step-3 page is reached through listView[2] because the pager now shows step 1.
        assertEquals(View.VISIBLE, write.listView[2].requireView().findViewById<View>(R.id.re_add_one).visibility)
    }
}
