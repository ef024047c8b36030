/*
 * Checks the My uploads screen. One material and one composition are saved and released through
 * the API, so each upload tab holds exactly one row with its review state. The composition's
 * upload is then deleted from its row, and the test checks the server: only the material upload
 * remains, and the composition's releaseType is back to 0.
 */
package com.landezo.fullcomposition.my

import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.fragment.common.my.UploadCommonCompositionFragment
import com.landezo.fullcomposition.app.fragment.common.my.UploadCommonMaterialFragment
import com.landezo.fullcomposition.app.my.MyUploadActivity
import com.landezo.fullcomposition.databinding.AdapterMyUploadCompositionBinding
import com.landezo.fullcomposition.databinding.AdapterMyUploadMaterialBinding
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyUploadTest : MyPages() {

    @Test
    fun uploadsShowTheirReviewStatusAndOneCanBeDeleted() {
        val user = loggedInUser()
        val home = myTab()
        // Each pair gives an articleType (1 for material, 2 for composition) and the idea id it is
        // released with. All releases use content id 301.
        for ((type, idea) in listOf(1 to 101, 2 to 112)) {
            val id = saveWriting(user, type, "内容$type", "题目$type")
            call("releaseArticle", "composition", JSONObject().put("id", user.id).put("articleId", id)
                    .put("combinationTypeId", idea).put("contentId", 301))
        }
        val uploads = tapTo(home, R.id.li_my_send, MyUploadActivity::class.java)
        val materials = page(uploads.databind.viewpager, 0) as UploadCommonMaterialFragment
        waitFor("materials") { materials.adapter.itemCount == 1 }
        val material = rowBindings<AdapterMyUploadMaterialBinding>(materials.databind.recyclerView)[0]
        // A fresh release shows 待审核 as its upload state.
        assertEquals(listOf("内容1", "待审核"), listOf(material.tvMaterialContent, material.tvUploadState).map { it.text.toString() })

        uploads.databind.liComposition.performClick()
        val compositions = page(uploads.databind.viewpager, 1) as UploadCommonCompositionFragment
        waitFor("compositions") { compositions.adapter.itemCount == 1 }
        val composition = rowBindings<AdapterMyUploadCompositionBinding>(compositions.databind.recyclerView)[0]
        // The composition row shows its title, its state and the idea tag; the test expects idea
        // 112 to appear as 感恩.
        assertEquals(listOf("题目2", "待审核", "感恩"),
                listOf(composition.tvCompositionTitle, composition.tvUploadState, composition.tvTagOne).map { it.text.toString() })

        composition.imageDelete.performClick()
        confirm("确认删除作文？")
        waitFor("deleted") { compositions.adapter.itemCount == 0 }
        // Without a materialType filter the list holds all of the user's uploads, so one left
        // means only the composition's upload was removed.
        val left = call("findMyUploadList", "composition", JSONObject().put("id", user.id))
                .getJSONObject("data").getJSONObject("contentList").getJSONArray("records")
        assertEquals(1, left.length())
        // Deleting the upload also resets the original composition's releaseType to 0.
        assertEquals(0, writings(user, 2)[0].getInt("releaseType"))
    }
}
