/*
 * Starts the app as a user whose signature and one collected material are set on the server
 * beforehand. It then taps each of the five bottom tabs and checks which fragment the pager shows
 * and what that page displays. page() asks the pager's adapter for the item at the current
 * position, so each check follows the tab just clicked.
 */
package com.landezo.fullcomposition.home

import android.support.v4.app.FragmentPagerAdapter
import com.landezo.fullcomposition.app.fragment.HomeMaterialFragment
import com.landezo.fullcomposition.app.fragment.HomeMyFragment
import com.landezo.fullcomposition.app.fragment.HomePageFragment
import com.landezo.fullcomposition.app.fragment.composition.CompositionWriteFragment
import com.landezo.fullcomposition.app.fragment.composition.new_.NewCompositionWriteFragment
import com.landezo.fullcomposition.constants.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTabsTest : HomeFlow() {

    @Test
    fun splashOpensHomeAndTheTabsSwitchPages() {
        val user = homeUser("13800000001")
        post("user/update", """{"id":${user.id},"personalitySignature":"每天写一点"}""")
        post("composition/collect", """{"userId":${user.id},"materialId":13,"materialLevelType":2}""")
        val home = startHome()
        val bar = home.databind
        assertEquals(listOf("首页", "素材库", "写作", "编辑", "我的"), texts(bar.raidoGroup))
        val pager = bar.viewpager
        fun page() = (pager.adapter as FragmentPagerAdapter).getItem(pager.currentItem)
        assertTrue(page() is HomePageFragment)
        // the step videos and the editor's hints come from the start's calls
        waitFor("getStepVideo and compositionTip") { Constants.stepList?.size == 14 && Constants.compositionTitleTip != null }

        click(bar.mainTwo)
        assertTrue(page() is HomeMaterialFragment)
        waitFor("library") { texts(home.window.decorView).containsAll(listOf("写作素材", "全科作文", "内容分类", "中心思想", "筛选")) }

        click(bar.mainThree)
        assertTrue(page() is CompositionWriteFragment)

        click(bar.mainFour)
        val editor = page() as NewCompositionWriteFragment
        assertEquals("请输入作文题目", editor.databind.etTitle.hint.toString())

        click(bar.mainFive)
        val my = page() as HomeMyFragment
        // The expected count of 1 is the one material, 13, collected before the start. The wait
        // covers the reply that fills the count.
        waitFor("myCount") { my.databind.tvMyColletCount.text.toString() == "1" }
        assertEquals(user.userName, my.databind.tvName.text.toString())
        assertEquals("每天写一点", my.databind.tvPersionality.text.toString())
        assertTrue(texts(my.databind.root).containsAll(listOf("收藏", "创作", "发布", "课程", "浏览历史", "意见反馈")))

        // Going back to the first tab must show the home fragment again with its tab button
        // checked.
        click(bar.mainOne)
        assertTrue(page() is HomePageFragment)
        assertTrue(bar.mainOne.isChecked)
    }
}
