/*
 * Opens the detail popup of the first home feed row. It checks that the look is recorded on the
 * server, and that liking and then unliking changes the server's collect list, the popup's icon
 * and the feed row. ids() asks the server directly for a user's list, and icon() reports which
 * resource an ImageView's drawable was created from, so the like state is compared by resource id.
 */
package com.landezo.fullcomposition.home

import android.widget.ImageView
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.adapter.recyclerview.HomeMaterialOneAdapter
import com.landezo.fullcomposition.app.fragment.HomePageFragment
import com.landezo.fullcomposition.library.utils.DIalogUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeMaterialPopupTest : HomeFlow() {

    /**
     * Takes the first entry under data and collects its records' ids. With material 13 collected,
     * this gives listOf(13).
     */
    private fun ids(path: String, userId: Int) = post(path, """{"id":$userId,"materialTypes":[1,4],"materialLevelType":2,"size":10,"current":1}""")
        .getAsJsonObject("data").entrySet().first().value.asJsonObject.getAsJsonArray("records").map { it.asJsonObject.get("id").asInt }

    private fun icon(v: ImageView) = shadowOf(v.drawable).createdFromResId

    @Test
    fun detailPopupRecordsTheLookAndLikesUpdateTheList() {
        val user = homeUser("13800000004")
        val home = startHome()
        val page = home.list[0] as HomePageFragment
        val adapter = page.databind.recyclerView.adapter as HomeMaterialOneAdapter
        waitFor("feed") { adapter.list.size == 10 }
        items(page.databind.recyclerView)
        val row = page.databind.recyclerView.findViewHolderForAdapterPosition(0) as HomeMaterialOneAdapter.HomeMaterial
        assertEquals(R.mipmap.ic_like_null, icon(row.mBindingInner.imageLike))

        click(row.mBindingInner.reMaterial)
        val popup = DIalogUtils.popupWindow!!
        assertTrue(popup.isShowing)
        val shown = texts(popup.contentView)
        assertTrue(shown.toString(), shown.containsAll(listOf("春风又绿江南岸，明月何时照我还。", "王安石", "四季时节", "梦想")))
        // The look is recorded by a request of its own, so the wait lasts until the server's
        // history holds 13, the first row's material.
        waitFor("lookArticle") { ids("composition/findLookHistoryList", user.id!!) == listOf(13) }

        val like = popup.contentView.findViewById<ImageView>(R.id.image_like)
        click(popup.contentView.findViewById(R.id.re_like))
        waitFor("collect") { adapter.list[0].isCollet == 1 }
        assertEquals(listOf(13), ids("composition/collectList", user.id!!))
        assertEquals(R.mipmap.ic_like_blue, icon(like))
        items(page.databind.recyclerView)
        // The holder is looked up again after layout, so the check sees the row rebound from the
        // adapter's changed item and not a holder bound before the like.
        assertEquals(R.mipmap.ic_like_blue, icon((page.databind.recyclerView.findViewHolderForAdapterPosition(0) as HomeMaterialOneAdapter.HomeMaterial).mBindingInner.imageLike))

        click(popup.contentView.findViewById(R.id.re_like))
        waitFor("disCollect") { adapter.list[0].isCollet == 0 }
        assertEquals(emptyList<Int>(), ids("composition/collectList", user.id!!))
        assertEquals(R.mipmap.ic_like_null, icon(like))

        click(popup.contentView.findViewById(R.id.view_arrow))
        // Closing through the arrow must both dismiss the popup and clear DIalogUtils.popupWindow.
        assertTrue(!popup.isShowing && DIalogUtils.popupWindow == null)
    }
}
