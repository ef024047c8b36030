/*
 * Drives the home tab's feed as a logged-in narrative user. It covers the header, the paged
 * recommendation list, pull to refresh, the style switch, and a hot title that opens the library
 * tab filtered by it. feed() reads the fragment's adapter anew on each call, and every wait checks
 * that adapter's list. items() measures and lays out a RecyclerView at 1080×1920 so that holders
 * exist before they are looked up. The second test twice replaces the list with eight video rows,
 * to check that recycled video holders are rebound to their own row.
 */
package com.landezo.fullcomposition.home

import android.view.View
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.adapter.recyclerview.HomeMaterialOneAdapter
import com.landezo.fullcomposition.app.data.respone.home.RecommendCompositionBean
import com.landezo.fullcomposition.app.fragment.HomeMaterialFragment
import com.landezo.fullcomposition.app.fragment.HomePageFragment
import com.landezo.fullcomposition.app.fragment.select.HomeMaterialSelectFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeFeedTest : HomeFlow() {

    private fun feed(f: HomePageFragment) = f.databind.recyclerView.adapter as HomeMaterialOneAdapter

    @Test
    fun headerStyleSwitchHotTitlesAndThePagedRecommendedList() {
        val user = homeUser("13800000002")
        post("user/update", """{"id":${user.id},"userName":"小明"}""")
        val home = startHome()
        val page = home.list[0] as HomePageFragment
        val b = page.databind

        // the header shows the user as user/refreshUser gives it, the list the first page of homeDataNew
        waitFor("refreshUser") { b.tvName.text.toString() == "小明" }
        assertEquals("记叙文", b.tvLiteraryStyle.text.toString())
        // Ten is the first page. The narrative feed has 18 items in all, so reaching the end must
        // add the other eight.
        waitFor("homeDataNew") { feed(page).list.size == 10 }
        assertEquals(View.GONE, b.kawaiiLoadingView.visibility)
        items(b.recyclerView)
        assertTrue(texts(b.recyclerView).contains("春风又绿江南岸，明月何时照我还。"))
        items(b.recyclerText)
        assertEquals(listOf("热门", "坚持", "感恩", "身边人物", "校园生活"), texts(b.recyclerText))

        // scrolling to the end loads the rest through homeContentList (18 narrative items)
        b.recyclerView.scrollBy(0, 100000)
        // Scrolling far beyond the content reaches the list's end whatever the row heights, and
        // that loads the next page: 10 becomes 18.
        waitFor("homeContentList") { feed(page).list.size == 18 }

        // pull to refresh starts again from the first page
        page.onRefresh()
        // Refresh starts again from page one, so the size falls back from 18 to 10. The wait also
        // needs the spinner stopped, so the refreshed reply has been applied and not just
        // requested.
        waitFor("refresh") { feed(page).list.size == 10 && !b.refreshLayout.isRefreshing }

        // the style switch: 记叙文 -> 议论文, and the list follows
        click(b.liLiteraryStyle)
        assertEquals(View.VISIBLE, b.rePopuwindows.visibility)
        assertEquals(listOf("记叙文", "议论文"), texts(b.rePopuwindows))
        click(b.liLiteraryStyleTwo)
        assertEquals("议论文", b.tvLiteraryStyle.text.toString())
        // The argumentative list is recognised by its first item's content, since a size check
        // alone could pass while the narrative items are still shown.
        waitFor("argumentative list") { feed(page).list.firstOrNull()?.materialContent == "锲而舍之，朽木不折；锲而不舍，金石可镂。" }

        // a hot title opens the library filtered by it
        items(b.recyclerText)
        // Position 2 is the third hot title, 感恩, in the order asserted above. Tapping it switches
        // to the library tab with that title as the filter.
        click(b.recyclerText.findViewHolderForAdapterPosition(2)!!.itemView.findViewById(R.id.li_name))
        assertTrue(home.databind.mainTwo.isChecked)
        assertEquals(1, home.databind.viewpager.currentItem)
        val library = home.list[1] as HomeMaterialFragment
        // Reading library.list throws until the fragment has set it up, so the wait retries until
        // the read succeeds.
        waitFor("library") { runCatching { library.list }.isSuccess }
        val materials = library.list[0] as HomeMaterialSelectFragment
        waitFor("filtered list") { materials.adapter != null && materials.adapter!!.list.size == 1 }
        assertEquals("感恩", materials.databind.tvMaterialType.text.toString())
        assertEquals("谁言寸草心，报得三春晖。", materials.adapter!!.list[0].materialContent)
        assertFalse(texts(materials.databind.recyclerView).isEmpty())
        // the filter keeps its label when the panel is opened and completed unchanged
        click(materials.databind.liMaterialType)
        // Opening the 中心思想 panel and completing it without a change must keep the 感恩 filter: still
        // one item and the same label.
        click(materials.databind.tvComplete)
        waitFor("same filter") { materials.adapter!!.list.size == 1 }
        assertEquals("感恩", materials.databind.tvMaterialType.text.toString())
    }

    @Test
    fun everyVideoRowIsSetUpForItsOwnVideo() {
        homeUser("13800000003")
        val page = startHome().list[0] as HomePageFragment
        waitFor("homeDataNew") { feed(page).list.size == 10 }
        // eight video rows, then eight others, which a refresh binds in the recycled holders
        val list = page.databind.recyclerView
        for (round in 1..2) {
            // Each round uses other ids and titles (101–108, then 201–208). A holder still bound
            // to round 1 therefore shows a wrong title in round 2.
            feed(page).refreshList((1..8).map { n ->
                RecommendCompositionBean().apply { id = 100 * round + n; materialType = 6; materialContent = "http://v/$round-$n.mp4"; materialCode = "视频$round-$n" }
            })
            items(list)
            val shown = (0 until 8).mapNotNull { p -> list.findViewHolderForAdapterPosition(p)?.let { p to (it as HomeMaterialOneAdapter.HomeVedio).mBindingInner.niceVideoPlayer } }
            // Only holders laid out on the 1920-pixel screen are found, so fewer than eight may
            // come back. More than one is needed for the per-row check to mean something.
            assertTrue(shown.size > 1)
            shown.forEach { (p, player) ->
                assertEquals("视频$round-${p + 1}", player.titleTextView.text.toString())
                // A holder at adapter position p must carry p as its play position and its own
                // row's title. For example, position 0 in round 2 shows 视频2-1.
                assertEquals(p, player.playPosition)
            }
        }
    }
}
