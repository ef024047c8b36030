/*
 * Walks from a logged-in user's course list to a course's details and on to checkout, checking the
 * texts StubServer's data puts on each screen, the open and close toggle of a chapter row, and the
 * ids the order screen ends up with.
 */
package com.landezo.fullcomposition.course

import android.view.View
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.pay.PayOrderActivity
import com.landezo.fullcomposition.app.pay.PayOrderDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CourseDetailsTest : CourseSteps() {

    @Test
    fun courseDetailsShowTheGroupAndBuyOpensCheckout() {
        logIn("13800000102")
        val courses = myCourses(home())
        row(courses.databind.recyclerView, "第三步 安排线索").performClick()
        val details = follow(courses, PayOrderDetailsActivity::class.java).get()
        // The details arrive over the network, so the test waits until the adapter has rows before
        // reading any.
        waitFor("course details") { details.adapter.itemCount > 0 }

        assertEquals("7步满分记叙文", title(details.databind.frame))
        val list = details.databind.recyclerView
        assertEquals(8, details.adapter.itemCount) // the course, then its seven videos
        assertTrue(texts(list).containsAll(listOf("记叙文七步写作法", "写作方法", "讲师介绍", "高级语文教师，从教二十年",
                "课程介绍", "七个步骤带你写好一篇记叙文：从审题选材到修改润色。", "课程目录", "第一步 审题选材", "第七步 修改润色")))
        assertEquals("购买: ￥99", details.databind.tvBuy.text.toString())

        // a chapter opens to show its video and closes again
        val chapter = row(list, "第二步 确定中心")
        // The row is looked up again after each later(0), since the list may rebind and the
        // earlier chapter view may no longer be the one shown.
        chapter.findViewById<View>(R.id.re_title).performClick()
        later(0)
        assertEquals(View.VISIBLE, row(list, "第二步 确定中心").findViewById<View>(R.id.re_details).visibility)
        row(list, "第二步 确定中心").findViewById<View>(R.id.re_title).performClick()
        later(0)
        assertEquals(View.GONE, row(list, "第二步 确定中心").findViewById<View>(R.id.re_details).visibility)

        // Checkout shows the same amount as the buy button, without its prefix.
        details.databind.tvBuy.performClick()
        val pay = follow(details, PayOrderActivity::class.java).get()
        assertEquals("结算台", title(pay.databind.frame))
        assertEquals("记叙文七步写作法", pay.databind.tvVideoTitle.text.toString())
        assertEquals("￥99", pay.databind.tvVideoPrice.text.toString())
        assertEquals(3, pay.videoGroupId)
        assertEquals(203, pay.videoId)
    }
}
