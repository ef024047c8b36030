/*
 * Walks the seven-step narrative wizard on the writing tab (home pager index 2). It types into
 * each step and checks that the values land in `Constants.narrate`. Next must refuse with a toast
 * while step 1's centre sentence or step 2's material is empty. In step 7, 导入 copies step 5's
 * second field. Next on step 7 switches to the editor tab, whose outline card must show the
 * entered values. `page()` re-reads the pager's current page on every call, so lookups follow the
 * pager after each Next.
 */
package com.landezo.fullcomposition.write

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.fragment.composition.CompositionWriteFragment
import com.landezo.fullcomposition.app.fragment.composition.new_.NewCompositionWriteFragment
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.library.utils.DIalogUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NarrativeStepsTest : Writing() {

    @Test
    fun sevenStepsFillNarrateOpenTheEditorAndTheOutline() {
        val home = home("13800000001")
        click(home.databind.mainThree)
        assertEquals(2, home.databind.viewpager.currentItem)
        assertEquals(2, Constants.LITTLESTYLE)
        val write = home.list[2] as CompositionWriteFragment
        later(100)
        val pager = write.databind.viewPager
        // `requireView` throws if the current step's fragment has no view yet, so a page that was
        // not built fails here.
        fun page() = write.listView[pager.currentItem].requireView()

        // Step 1: the writing-object picker, a yes row with its detail, then the required 中心句.
        click(page().findViewById(R.id.li_two))
        click(page().findViewById(R.id.li_select_two))
        assertEquals("写人", Constants.narrate.one!!.two)
        click(page().findViewById(R.id.tv_li_one_yes_one))
        type(page().findViewById(R.id.et_one), "写过外婆")
        assertEquals("写过外婆", Constants.narrate.one!!.oneOneEditString)
        // The left margin of `view1` marks where the header's triangle sits. Comparing it before
        // and after the refused move shows the header did not advance.
        fun triangle() = (write.databind.view1.layoutParams as ViewGroup.MarginLayoutParams).leftMargin
        val stepOne = triangle()
        click(write.databind.imgNext)
        assertEquals(0, pager.currentItem)
        assertEquals("请选择中心句", ShadowToast.getTextOfLatestToast())
        // The refused move leaves the header on step 1: its label black, step 2's grey, the triangle under step 1.
        assertEquals(listOf(0xFF000000.toInt(), 0xFF262626.toInt()), listOf(write.databind.tvSevenOne, write.databind.tvSevenTwo).map { it.currentTextColor })
        assertEquals(stepOne, triangle())
        type(page().findViewById(R.id.et_four), "外婆的爱藏在细节里")
        click(write.databind.imgNext)
        assertEquals(1, pager.currentItem)

        // Step 2: no material yet refuses; an added row writes the fourth entry.
        click(write.databind.imgNext)
        assertEquals(1, pager.currentItem)
        assertEquals("选材至少填写一项", ShadowToast.getTextOfLatestToast())
        // `before` is the row count before the add. The new row is child `before` and writes
        // `two.two[3]`, so this page starts with three rows.
        val rows = page().findViewById<ViewGroup>(R.id.li_two)
        val before = rows.childCount
        click(page().findViewById(R.id.li_three))
        assertEquals(before + 1, rows.childCount)
        type(rows.getChildAt(before).findViewById(R.id.et_one), "外婆织毛衣")
        assertEquals("外婆织毛衣", Constants.narrate.two!!.two[3].oneEditString)
        // `findViewById` returns the first match in the tree, so this `et_one` is row 0's, and its
        // text goes to entry 0.
        type(page().findViewById(R.id.et_one), "外婆送我上学")
        assertEquals("外婆送我上学", Constants.narrate.two!!.two[0].oneEditString)
        click(write.databind.imgNext)
        assertEquals(2, pager.currentItem)

        // Steps 3 to 6, one field each; step 4 adds a plot row.
        type(page().findViewById(R.id.et_one), "开头")
        click(write.databind.imgNext)
        type(page().findViewById(R.id.et_one), "情节")
        // One click leaves two plot rows, so step 4 starts with one.
        click(page().findViewById(R.id.li_three))
        assertEquals(2, Constants.narrate.four!!.two.size)
        click(write.databind.imgNext)
        type(page().findViewById(R.id.et_one), "描写")
        type(page().findViewById(R.id.et_two), "描写二")
        click(write.databind.imgNext)
        type(page().findViewById(R.id.et_one), "议论")
        click(write.databind.imgNext)
        // Four Next taps from page 2 (steps 3 to 6) reach page 6, the last step.
        assertEquals(6, pager.currentItem)
        assertEquals("开头", Constants.narrate.three!!.oneEdit)
        assertEquals("情节", Constants.narrate.four!!.oneEdit)
        assertEquals("描写", Constants.narrate.five!!.oneEdit)
        assertEquals("议论", Constants.narrate.six!!.oneEdit)

        // Step 7: 导入's second choice fills the ending with step 5's second paragraph.
        click(page().findViewById(R.id.re_add_one))
        // The 导入 menu is the popup held in `DIalogUtils.popupWindow`; `re_two` is its second
        // choice.
        click(DIalogUtils.popupWindow!!.contentView.findViewById(R.id.re_two))
        assertEquals("描写二", page().findViewById<EditText>(R.id.et_one).text.toString())

        // A second ending block, then next opens the editor tab.
        click(page().findViewById(R.id.li_three))
        // One click gives two ending blocks, so step 7 starts with one. The first `et_one` still
        // writes block 0.
        assertEquals(2, Constants.narrate.seven!!.oneList.size)
        type(page().findViewById(R.id.et_one), "结尾")
        assertEquals("结尾", Constants.narrate.seven!!.oneList[0].nine.oneString)
        click(write.databind.imgNext)
        // Next on the last step leaves the wizard: the home pager moves to index 3 and its fourth
        // tab button is checked.
        assertEquals(3, home.databind.viewpager.currentItem)
        assertEquals(true, home.databind.mainFour.isChecked)

        // The outline card shows the steps' choices and texts, added rows included; a tap closes it.
        click((home.list[3] as NewCompositionWriteFragment).databind.imgPopupLeft)
        val left = home.databind.layoutLeft
        assertEquals(View.VISIBLE, left.root.visibility)
        assertEquals("写人", left.tvLiOneOne.text.toString())
        assertEquals("外婆的爱藏在细节里", left.tvOneOne.text.toString())
        assertEquals("外婆送我上学", left.tvFiveOneWo.text.toString())
        assertEquals(listOf("详", "外婆织毛衣"), texts(left.liFiveOne.getChildAt(3)))
        assertEquals("情节", left.tvSixContent.text.toString())
        assertEquals(1, left.liEight.childCount)
        click(left.view)
        assertEquals(View.GONE, left.root.visibility)
        // Closing drops the row shown for the added fourth entry. The row held at least four
        // children while open (child 3 was read) and holds three after.
        assertEquals(3, left.liFiveOne.childCount)
    }
}
