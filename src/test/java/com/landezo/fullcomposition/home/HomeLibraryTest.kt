/*
 * Walks the library tab as a narrative user through both of its lists, the materials and the full
 * compositions. It checks paging, the inline filter panels, the side drawers, and the reload that
 * follows a style switch on the home tab. chip() finds filter chips by their text, and the two
 * titles() overloads reduce each adapter's list to the field compared. Every filter step waits for
 * the exact expected titles, so a step that leaves the previous list on screen fails.
 */
package com.landezo.fullcomposition.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.landezo.fullcomposition.app.fragment.HomeMaterialFragment
import com.landezo.fullcomposition.app.fragment.HomePageFragment
import com.landezo.fullcomposition.app.fragment.select.HomeCompositionSelectFragment
import com.landezo.fullcomposition.app.fragment.select.HomeMaterialSelectFragment
import com.landezo.fullcomposition.constants.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeLibraryTest : HomeFlow() {

    /** The chip showing [name] inside [panel] (drawn by code, so found by its text). */
    private fun chip(panel: View, name: String): View? = when {
        // Depth-first search: this view if it is a TextView with that text, otherwise the first
        // match among a group's children, otherwise null.
        panel is TextView && panel.text.toString() == name -> panel
        panel is ViewGroup -> (0 until panel.childCount).firstNotNullOfOrNull { chip(panel.getChildAt(it), name) }
        else -> null
    }

    private fun titles(f: HomeMaterialSelectFragment) = f.adapter!!.list.map { it.materialContent }
    private fun titles(f: HomeCompositionSelectFragment) = f.adapter!!.list.map { it.materialCode }

    @Test
    fun materialsAndCompositionsFilteredByPanelsAndDrawersAndPaged() {
        homeUser("13800000003")
        val home = startHome()
        click(home.databind.mainTwo)
        val library = home.list[1] as HomeMaterialFragment
        waitFor("library") { runCatching { library.list }.isSuccess }
        val materials = library.list[0] as HomeMaterialSelectFragment
        val m = materials.databind

        // materials [1,4] of 记叙文: 11, in two pages
        waitFor("first page") { materials.adapter?.list?.size == 10 }
        // Laying the list out first gives scrollBy rows to scroll past. Reaching the end loads
        // page two, taking the list from 10 to 11.
        items(m.recyclerView)
        m.recyclerView.scrollBy(0, 100000)
        waitFor("second page") { materials.adapter!!.list.size == 11 }

        // the inline 内容分类 panel, drawn once the categories come (the cache is empty until then)
        Constants.SAVECENTRIALCONTENTLIST = ""
        click(m.liCompositionType)
        waitFor("categories") { texts(m.liSelect).containsAll(listOf("人物", "身边人物", "自然与生活")) }
        assertFalse(texts(m.liSelect).contains("人生哲理"))
        // Tapping outside the panel area closes it, so reSelectDraw must be gone again.
        click(m.viewSelectDraw)
        assertEquals(View.GONE, m.reSelectDraw.visibility)

        // the inline 中心思想 panel: 感恩
        click(m.liMaterialType)
        assertEquals(View.VISIBLE, m.reSelectDraw.visibility)
        click(chip(m.liSelect, "感恩")!!)
        click(m.tvComplete)
        assertEquals(View.GONE, m.reSelectDraw.visibility)
        assertEquals("感恩", m.tvMaterialType.text.toString())
        waitFor("filtered by idea") { titles(materials) == listOf("小时候，妈妈的手总是暖的，冬天也是。", "奶奶的院子里，有一棵比我年纪还大的枣树。") }

        // the drawer: reset, then 内容分类 校园生活 only
        click(m.liSelectDraw)
        val d = home.databind
        assertEquals(View.VISIBLE, d.reRight.visibility)
        // Reset drops the 感恩 idea chosen in the panel. After confirming, the idea label falls back
        // to 中心思想 while the content label shows 校园生活.
        click(d.tvReset)
        click(chip(d.liContent, "校园生活")!!)
        click(d.tvConfirm)
        assertEquals(View.GONE, d.reRight.visibility)
        waitFor("filtered by content") { titles(materials) == listOf("操场上的风，吹散了考试前的紧张。") }
        assertEquals("校园生活", m.tvCompositionType.text.toString())
        assertEquals("中心思想", m.tvMaterialType.text.toString())

        // full compositions [3,5]
        click(library.databind.tvComposition)
        val compositions = library.list[1] as HomeCompositionSelectFragment
        val c = compositions.databind
        // The composition list first shows five items before any filter.
        waitFor("compositions") { compositions.adapter?.list?.size == 5 }
        click(c.liCompositionCenter)
        click(chip(c.liSelect, "诚信")!!)
        click(c.tvComplete)
        waitFor("composition idea") { titles(compositions) == listOf("雨中的约定") }
        assertEquals("诚信", c.tvCompositionCenter.text.toString())

        click(c.liSelectDraw)
        assertEquals(View.VISIBLE, d.reRightComposition.visibility)
        assertEquals(listOf("品德修养", "诚信", "x"), texts(d.liIdeaComposition))
        click(d.tvResetComposition)
        click(chip(d.liIdeaComposition, "坚持")!!)
        click(d.tvConfirmComposition)
        // The drawer's reset clears 诚信, so only the 坚持 composition remains after confirming.
        waitFor("composition drawer") { titles(compositions) == listOf("那一次，我没有放弃") }

        // switching the style on the home tab reloads both lists in the other style
        click(d.mainOne)
        // The style is switched on the home tab. The materials and compositions fragments held
        // above must reload in the argumentative style without being reopened.
        val feed = (home.list[0] as HomePageFragment).databind
        click(feed.liLiteraryStyle)
        click(feed.liLiteraryStyleTwo)
        // Both the size, 5, and the first line identify the argumentative materials.
        waitFor("argumentative materials") { materials.adapter!!.list.size == 5 && titles(materials)[0] == "锲而舍之，朽木不折；锲而不舍，金石可镂。" }
        waitFor("argumentative compositions") { titles(compositions) == listOf("坚持的力量") }
    }
}
