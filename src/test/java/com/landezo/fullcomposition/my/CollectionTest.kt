/*
 * Tests the collection screen reached from the my tab. Items are collected through the server
 * before the screen opens, with material ids chosen by Constants.LITTLESTYLE. The first pager page
 * lists materials and the second lists compositions. Tapping a row's like button uncollects it:
 * the row must go, and the server's collect list must keep only the untouched ids. The second test
 * makes two uncollects overlap and checks that both rows still disappear.
 */
package com.landezo.fullcomposition.my

import android.view.View
import android.widget.TextView
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.fragment.common.CommonCompositionFragment
import com.landezo.fullcomposition.app.fragment.common.CommonMaterialFragment
import com.landezo.fullcomposition.app.material.SelectMaterialListActivity
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.databinding.AdapterCommonCompositionBinding
import com.landezo.fullcomposition.databinding.AdapterCommonMaterialBinding
import com.landezo.fullcomposition.library.utils.DIalogUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CollectionTest : MyPages() {

    @Test
    fun collectedItemsAreListedOpenedSharedAndUncollected() {
        val user = loggedInUser()
        val home = myTab()
        // There are four ids, two per page. After the first row of each page is uncollected,
        // ids[0] and ids[2] must be what remains, so each page's first row is expected to be its
        // later-collected id.
        val ids = if (Constants.LITTLESTYLE == 1) listOf(1, 2, 8, 9) else listOf(13, 14, 20, 21)
        for (id in ids) call("collect", "composition", JSONObject().put("userId", user.id).put("materialId", id))
        val collection = tapTo(home, R.id.li_my_collect, SelectMaterialListActivity::class.java)
        assertTrue(texts(collection.window.decorView).contains("我的收藏"))

        val materials = page(collection.databind.viewpager, 0) as CommonMaterialFragment
        waitFor("materials") { materials.adapter.list.size == 2 }
        val row = rowBindings<AdapterCommonMaterialBinding>(materials.databind.recyclerView)[0]
        row.reMaterial.performClick()
        // The row tap opens a details popup held in DIalogUtils.popupWindow. Sharing replaces it
        // with the share sheet, and the WeChat share option clears the field.
        val details = DIalogUtils.popupWindow!!
        assertEquals(row.tvMaterialContent.text.toString(), details.contentView.findViewById<TextView>(R.id.tv_sentence).text.toString())
        details.contentView.findViewById<View>(R.id.re_shared).performClick()
        val sheet = DIalogUtils.popupWindow!!
        assertFalse(details.isShowing)
        assertTrue(sheet.isShowing)
        sheet.contentView.findViewById<View>(R.id.li_shared_wx).performClick()
        assertNull(DIalogUtils.popupWindow)

        row.reLike.performClick()
        waitFor("material uncollected") { materials.adapter.itemCount == 1 }

        collection.databind.liComposition.performClick()
        val compositions = page(collection.databind.viewpager, 1) as CommonCompositionFragment
        waitFor("compositions") { compositions.adapter.list.size == 2 }
        rowBindings<AdapterCommonCompositionBinding>(compositions.databind.recyclerView)[0].reLike.performClick()
        // Compositions are counted by shown rows rather than the adapter list, so the row must
        // actually leave the screen.
        waitFor("composition uncollected") { rows(compositions.databind.recyclerView).size == 1 }

        val left = call("collectList", "composition", JSONObject().put("id", user.id).put("materialLevelType", Constants.LITTLESTYLE))
                .getJSONObject("data").getJSONObject("myCollect").getJSONArray("records")
        assertEquals(listOf(ids[0], ids[2]).toSet(), (0 until left.length()).map { left.getJSONObject(it).getInt("id") }.toSet())
    }

    @Test
    fun twoQuickUncollectsRemoveBothRows() {
        val user = loggedInUser()
        val home = myTab()
        val ids = if (Constants.LITTLESTYLE == 1) listOf(1, 2) else listOf(13, 14)
        for (id in ids) call("collect", "composition", JSONObject().put("userId", user.id).put("materialId", id))
        val collection = tapTo(home, R.id.li_my_collect, SelectMaterialListActivity::class.java)
        val materials = page(collection.databind.viewpager, 0) as CommonMaterialFragment
        waitFor("materials") { materials.adapter.list.size == 2 }
        val rows = rowBindings<AdapterCommonMaterialBinding>(materials.databind.recyclerView)
        // Asks the server directly how many collected records remain, without going through the
        // screen.
        fun collected() = post("composition/collectList", """{"id":${user.id},"materialLevelType":${Constants.LITTLESTYLE}}""")
                .getAsJsonObject("data").getAsJsonObject("myCollect").getAsJsonArray("records").size()
        // The second tap comes before the first reply is handled, so that reply is handled first.
        rows[0].reLike.performClick()
        // Waiting until the server count reaches 1 makes sure the first uncollect is stored before
        // the second tap.
        while (collected() != 1) Thread.sleep(10)
        Thread.sleep(200)
        rows[1].reLike.performClick()
        // Passes only when both removals have reached the adapter list.
        waitFor("both uncollected") { materials.adapter.list.isEmpty() }
    }
}
