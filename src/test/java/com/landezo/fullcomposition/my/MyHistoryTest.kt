/*
 * Checks the history screen, which lists materials and compositions the user has looked at, split
 * over two pager tabs. The test records one view of each kind on the server with lookArticle and
 * opens the screen from the My tab. It then checks that each tab lists that single item and that
 * tapping it opens a DIalogUtils popup with the same text.
 */
package com.landezo.fullcomposition.my

import android.widget.TextView
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.fragment.common.my.HistoryCommonCompositionFragment
import com.landezo.fullcomposition.app.fragment.common.my.HistoryCommonMaterialFragment
import com.landezo.fullcomposition.app.my.MyHistoryActivity
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.databinding.AdapterCommonCompositionBinding
import com.landezo.fullcomposition.databinding.AdapterCommonMaterialBinding
import com.landezo.fullcomposition.library.utils.DIalogUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyHistoryTest : MyPages() {

    @Test
    fun lookedAtMaterialsAndCompositionsAreListedAndOpenTheirDetails() {
        val user = loggedInUser()
        val home = myTab()
        // seed materials of the style the app now shows: a quote (type 1) and a model composition (type 3)
        val (material, composition) = if (Constants.LITTLESTYLE == 1) 1 to 8 else 13 to 20
        // Each lookArticle call records one viewed material for this user, so each history tab
        // should end up with exactly one entry.
        for (id in listOf(material, composition)) call("lookArticle", "composition", JSONObject().put("userId", user.id).put("materialId", id))
        val history = tapTo(home, R.id.re_my_composition, MyHistoryActivity::class.java)

        val materials = page(history.databind.viewpager, 0) as HistoryCommonMaterialFragment
        waitFor("materials") { materials.adapter.list.size == 1 }
        // The materials tab holds the material id only, not the composition id.
        assertEquals(material, materials.adapter.list[0].id)
        val row = rowBindings<AdapterCommonMaterialBinding>(materials.databind.recyclerView)[0]
        row.reMaterial.performClick()
        val popup = DIalogUtils.popupWindow!!
        assertTrue(popup.isShowing)
        // The popup's sentence must equal the text shown in the row that was tapped.
        assertEquals(row.tvMaterialContent.text.toString(), popup.contentView.findViewById<TextView>(R.id.tv_sentence).text.toString())
        popup.dismiss()
        // Clearing the field makes the later popupWindow!! read fail unless the composition card
        // opens a new popup.
        DIalogUtils.popupWindow = null

        history.databind.liComposition.performClick()
        val compositions = page(history.databind.viewpager, 1) as HistoryCommonCompositionFragment
        waitFor("compositions") { compositions.adapter.list.size == 1 }
        // The card title comes from the item's materialCode field, not from a title field.
        val title = compositions.adapter.list[0].materialCode!!
        val card = rowBindings<AdapterCommonCompositionBinding>(compositions.databind.recyclerView)[0]
        assertEquals(title, card.tvCompositionTitle.text.toString())
        card.reCommonTop.performClick()
        assertEquals(title, DIalogUtils.popupWindow!!.contentView.findViewById<TextView>(R.id.tv_new_title).text.toString())
    }
}
