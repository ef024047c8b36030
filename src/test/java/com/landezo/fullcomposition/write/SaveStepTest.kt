/*
 * Checks step 3's two save buttons against the server's record list. An empty paragraph saves
 * nothing. The first save of a paragraph creates a record, and a later save of the same paragraph
 * replaces that record's content instead of adding one. A second paragraph gets its own record.
 * `saved()` reads the list straight from the server with `post`, so the check does not depend on
 * the app's own display.
 */
package com.landezo.fullcomposition.write

import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.fragment.composition.CompositionWriteFragment
import com.landezo.fullcomposition.constants.Constants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SaveStepTest : Writing() {

    /** The user's saved paragraphs (articleType 1) on the stand-in, newest first. */
    fun saved(): List<String> = post("composition/compositionList",
            """{"userId":${Constants.userInfoStore.id},"articleType":1,"materialLevelType":2,"size":10,"current":1}""")
            .getAsJsonObject("data").getAsJsonObject("composition").getAsJsonArray("records")
            .map { it.asJsonObject.get("content").asString }

    @Test
    fun eachParagraphSavesOnceThenUpdatesItsRecord() {
        val home = home("13800000003")
        click(home.databind.mainThree)
        val write = home.list[2] as CompositionWriteFragment
        later(100)
        fun page() = write.listView[write.databind.viewPager.currentItem].requireView()
        type(page().findViewById(R.id.et_four), "中心句")
        click(write.databind.imgNext)
        type(page().findViewById(R.id.et_one), "选材")
        click(write.databind.imgNext)
        assertEquals(2, write.databind.viewPager.currentItem)

        click(page().findViewById(R.id.re_save_one))
        // The empty paragraph's save must leave the list empty: the second assertion below would
        // show a third record otherwise.
        assertEquals(emptyList<String>(), saved())
        type(page().findViewById(R.id.et_one), "清晨的雾")
        click(page().findViewById(R.id.re_save_one))
        waitFor("first save") { ShadowToast.getTextOfLatestToast() == "保存成功" }
        type(page().findViewById(R.id.et_one), "清晨的雾散了")
        // The toast is cleared so the next wait cannot be met by the previous "保存成功".
        ShadowToast.reset()
        click(page().findViewById(R.id.re_save_one))
        waitFor("second save") { ShadowToast.getTextOfLatestToast() == "保存成功" }
        type(page().findViewById(R.id.et_two), "回家的路")
        ShadowToast.reset()
        click(page().findViewById(R.id.re_save_two))
        waitFor("other paragraph") { ShadowToast.getTextOfLatestToast() == "保存成功" }
        // Only two records, newest first. The absence of "清晨的雾" proves the second save updated the
        // first record rather than adding one.
        assertEquals(listOf("回家的路", "清晨的雾散了"), saved())
    }
}
