/*
 * Checks the narrative editor flow with the default style, where the write tab opens the steps at
 * home page 2. The test types in step 1 and jumps to the editor at page 3. It checks the title and
 * content prompts, then saves twice and expects a single server record that has been updated and
 * carries the step data. Finally it clears the editor and checks that the next save creates a
 * second record.
 */
package com.landezo.fullcomposition.write

import android.widget.LinearLayout
import com.google.gson.JsonObject
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.fragment.composition.CompositionWriteFragment
import com.landezo.fullcomposition.app.fragment.composition.new_.NewCompositionWriteFragment
import com.landezo.fullcomposition.constants.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EditorTest : Writing() {

    /** The user's compositions (articleType 2) on the stand-in, newest first. */
    fun compositions(): List<JsonObject> = post("composition/compositionList",
            """{"userId":${Constants.userInfoStore.id},"articleType":2,"size":10,"current":1}""")
            .getAsJsonObject("data").getAsJsonObject("composition").getAsJsonArray("records")
            .map { it.asJsonObject }

    /**
     * The toast is reset first, so the wait only passes on this save's 保存成功 and not on an earlier
     * one.
     */
    fun save(editor: NewCompositionWriteFragment) {
        ShadowToast.reset()
        click(editor.databind.reCompositionSave)
        waitFor("save") { ShadowToast.getTextOfLatestToast() == "保存成功" }
    }

    @Test
    fun editorSavesWithStepDataAndClearResetsTheSteps() {
        val home = home("13800000004")
        click(home.databind.mainThree)
        val steps = home.list[2] as CompositionWriteFragment
        // A short wait lets the step pages be created before requireView is called on the first
        // one.
        later(100)
        type(steps.listView[0].requireView().findViewById(R.id.et_four), "成长的滋味")
        click(steps.databind.imgNext)
        assertEquals(1, steps.databind.viewPager.currentItem)
        // The bar's right button jumps from the steps straight to the editor tab at index 3.
        click(steps.databind.frame.findViewById<LinearLayout>(R.id.li_bar_right))
        assertEquals(3, home.databind.viewpager.currentItem)
        val editor = home.list[3] as NewCompositionWriteFragment
        assertEquals("请输入作文题目", editor.databind.etTitle.hint.toString())
        assertEquals("从这里开始写作，先想好中心，再动笔吧……", editor.databind.etContent.hint.toString())

        click(editor.databind.reCompositionSave)
        // The empty title is reported first, and after the title is typed the empty content is
        // reported.
        assertEquals("请输入作文标题", ShadowToast.getTextOfLatestToast())
        type(editor.databind.etTitle, "成长")
        click(editor.databind.reCompositionSave)
        assertEquals("请输入作文内容", ShadowToast.getTextOfLatestToast())
        // Neither refused save reached the server.
        assertEquals(0, compositions().size)
        type(editor.databind.etContent, "那一年")
        save(editor)
        type(editor.databind.etContent, "那一年，我十二岁")
        // The second save updates the same record, so there is still one record, holding the
        // latest content.
        save(editor)
        var saved = compositions()
        assertEquals(1, saved.size)
        assertEquals("那一年，我十二岁", saved[0].get("content").asString)
        // saveJson holds the step data, so the topic typed in step 1 appears in it.
        assertTrue(saved[0].get("saveJson").asString.contains("成长的滋味"))

        click(editor.databind.reCompositionUpload)
        confirm()
        assertEquals("", editor.databind.etTitle.text.toString())
        assertEquals("", editor.databind.etContent.text.toString())
        // Clearing empties the narrative step data and returns the steps pager to index 0.
        assertTrue(Constants.narrate.one?.twoOneEditString.isNullOrEmpty())
        assertEquals(0, steps.databind.viewPager.currentItem)
        type(editor.databind.etTitle, "新的一篇")
        type(editor.databind.etContent, "重新开始")
        save(editor)
        saved = compositions()
        // After a clear, saving creates a new record; newest first, so the new title comes before
        // 成长.
        assertEquals(listOf("新的一篇", "成长"), saved.map { it.get("title").asString })
    }
}
