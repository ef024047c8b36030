/*
 * Drives the new-composition editor's material popup end to end. A paragraph of the user's own is
 * saved first by a direct request. The test then opens the fourth tab and types "开头结尾" with the
 * cursor after "开头". It inserts one library entry, narrowed first by an idea chip and then by a
 * content-type chip, and then the user's own saved paragraph. After each insertion it checks the
 * exact editor text and that the popup has closed. `find` locates chips and labels by their
 * visible text, since the test has no ids for them.
 */
package com.landezo.fullcomposition.write

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.fragment.composition.new_.NewCompositionWriteFragment
import com.landezo.fullcomposition.constants.Constants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MaterialPickTest : Writing() {

    /**
     * Depth-first search that returns the first TextView whose text equals `text` exactly. A
     * ViewGroup's children are tried in index order, and the result is null when nothing matches.
     */
    fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { find(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    @Test
    fun libraryOrOwnMaterialGoesInAtTheCursor() {
        val home = home("13800000005")
        // This saved paragraph is the one own material expected later: the "my materials" list
        // must hold exactly 1 entry, "奶奶的蒲扇".
        post("composition/saveNewComposition",
                """{"userId":${Constants.userInfoStore.id},"content":"奶奶的蒲扇","articleType":1,"materialLevelType":2}""")
        click(home.databind.mainFour)
        val editor = home.list[3] as NewCompositionWriteFragment
        val list = editor.databind.recyclerView
        type(editor.databind.etContent, "开头结尾")
        // Index 2 puts the cursor between "开头" and "结尾", so any inserted text must land in the
        // middle.
        editor.databind.etContent.setSelection(2)
        // Picks the first row of whichever list is showing through its upload control, confirms,
        // and expects the popup gone.
        fun choose() {
            later(100)
            click(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.li_material_upload))
            confirm()
            assertEquals(View.GONE, editor.databind.popouMaterial.visibility)
        }

        // The library (texts and quotes of the style), narrowed by an idea and then a content type.
        click(editor.databind.imgAdd)
        waitFor("library, first page") { editor.adapter.list.size == 10 }
        click(editor.databind.liMaterialType)
        waitFor("idea chips") { find(editor.databind.liSelect, "梦想") != null }
        click(find(editor.databind.liSelect, "梦想")!!)
        click(editor.databind.tvComplete)
        assertEquals("梦想", editor.databind.tvMaterialType.text.toString())
        // Each filter narrows the list: 10 on the first page, 5 with 梦想, 4 once 四季时节 is added.
        waitFor("idea filter") { editor.adapter.list.size == 5 }
        click(editor.databind.liCompositionType)
        click(find(editor.databind.liSelect, "四季时节")!!)
        click(editor.databind.tvComplete)
        waitFor("content filter") { editor.adapter.list.size == 4 }
        choose()
        assertEquals("开头春风又绿江南岸，明月何时照我还。结尾", editor.databind.etContent.text.toString())

        // My own materials.
        click(editor.databind.imgAdd)
        click(editor.databind.switch1)
        // The identity check proves the switch swapped the recycler to the own-material adapter,
        // not just that its data arrived.
        waitFor("my materials") { list.adapter === editor.adapterMaterial && editor.adapterMaterial.list.size == 1 }
        choose()
        // The second text follows the first rather than "开头", so the cursor ends after the
        // inserted library text.
        assertEquals("开头春风又绿江南岸，明月何时照我还。奶奶的蒲扇结尾", editor.databind.etContent.text.toString())
    }
}
