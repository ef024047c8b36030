/*
 * Drives the screen that lists the user's own writings, with its two pager tabs: materials on page
 * 0 and compositions on page 1. Each test first puts writings on the server with saveWriting or
 * call. It then enters the screen from the My tab through tapTo and polls with waitFor until the
 * adapters reach the expected counts. Next it reads the laid-out rows through rowBindings, and it
 * finally checks the server again through writings or call. The counts used (10, then 11 or 12)
 * show lists that load 10 rows first and the rest on a second load.
 */
package com.landezo.fullcomposition.my

import android.support.v7.widget.RecyclerView
import android.view.View
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.fragment.common.my.UploadCommonMaterialFragment
import com.landezo.fullcomposition.app.my.MyUploadActivity
import com.landezo.fullcomposition.databinding.AdapterMyUploadMaterialBinding
import com.landezo.fullcomposition.library.utils.DIalogUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import com.landezo.fullcomposition.app.fragment.common.my.MyCreateCompositionFragment
import com.landezo.fullcomposition.app.fragment.common.my.MyCreateMaterialFragment
import com.landezo.fullcomposition.app.my.MyCreateActivity
import com.landezo.fullcomposition.app.my.NewCompositionWriteActivity
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.databinding.AdapterMyCreateCompositionBinding
import com.landezo.fullcomposition.databinding.AdapterMyCreateMaterialBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MyCreateTest : MyPages() {

    @Test
    fun bothTabsPageAndAnOpenedCompositionIsSavedInPlace() {
        // Each test logs in a fresh user, so no writings from other tests appear in these lists.
        val user = loggedInUser()
        val home = myTab()
        // Twelve materials are more than the first load of 10, so the 11th and 12th rows only
        // arrive with the second load.
        for (i in 1..12) saveWriting(user, 1, "素材第${i}段")
        val id = saveWriting(user, 2, "第一段。", "我的老师")
        val create = tapTo(home, R.id.li_my_creat, MyCreateActivity::class.java)

        val materials = page(create.databind.viewpager, 0) as MyCreateMaterialFragment
        waitFor("page 1") { materials.adapter.itemCount == 10 }
        // rows lays the list out on every check, and the wait passes only once all 12 items are in
        // the adapter.
        waitFor("page 2") { rows(materials.databind.recyclerView).isNotEmpty() && materials.adapter.itemCount == 12 }
        val first = rowBindings<AdapterMyCreateMaterialBinding>(materials.databind.recyclerView)[0]
        // Rows come newest first, so row 0 holds the last material saved, number 12, and not
        // number 1.
        assertEquals("素材第12段", first.tvMaterialContent.text.toString())

        // Tapping the compositions header switches the pager to page 1, and the fragment is then
        // read from the adapter at index 1.
        create.databind.liComposition.performClick()
        val compositions = page(create.databind.viewpager, 1) as MyCreateCompositionFragment
        waitFor("compositions") { compositions.adapter.itemCount == 1 }
        val row = rowBindings<AdapterMyCreateCompositionBinding>(compositions.databind.recyclerView)[0]
        assertEquals("我的老师", row.tvCompositionTitle.text.toString())
        // The type label follows the current style: with LITTLESTYLE 1 the row shows 议论文, with any
        // other value it shows 记叙文.
        assertEquals(if (Constants.LITTLESTYLE == 1) "议论文" else "记叙文", row.tvCompositionType.text.toString())

        // The id argument is 0 because the row's own reCommonTop view is passed in, so tapTo
        // clicks that view and never looks the id up.
        val editor = tapTo(create, 0, NewCompositionWriteActivity::class.java, row.reCommonTop)
        assertEquals("我的老师", editor.databind.etTitle.text.toString())
        // Appending keeps the loaded text, so the expected content is the two sentences joined:
        // "第一段。" + "第二段。".
        editor.databind.etContent.append("第二段。")
        editor.databind.reCompositionSave.performClick()
        waitFor("saved") { ShadowToast.getTextOfLatestToast() == "保存成功" }
        val saved = writings(user, 2)
        // One record that keeps the original id shows the editor updated the opened composition
        // rather than adding a second one.
        assertEquals(1, saved.size)
        assertEquals(id, saved[0].getInt("id"))
        assertEquals("第一段。第二段。", saved[0].getString("content"))
    }

    @Test
    fun afterAReloadScrollingToTheEndReachesTheLastDraftAgain() {
        val user = loggedInUser()
        val home = myTab()
        for (i in 1..11) { saveWriting(user, 1, "素材$i"); saveWriting(user, 2, "内容$i", "题$i") }
        val create = tapTo(home, R.id.li_my_creat, MyCreateActivity::class.java)
        val materials = page(create.databind.viewpager, 0) as MyCreateMaterialFragment
        create.databind.liComposition.performClick()
        val compositions = page(create.databind.viewpager, 1) as MyCreateCompositionFragment
        // The helper waits for all 11 items, triggers a reload, expects the list to drop back to
        // the first 10, then expects the 11th again once the list is laid out.
        fun pagesToTheEnd(list: RecyclerView, count: () -> Int, reload: () -> Unit) {
            waitFor("page 2") { rows(list).isNotEmpty() && count() == 11 }
            reload()
            waitFor("page 1 again") { count() == 10 }
            waitFor("page 2 again") { rows(list).isNotEmpty() && count() == 11 }
        }
        // The materials tab reloads through its onRefresh method.
        pagesToTheEnd(materials.databind.recyclerView, { materials.adapter.itemCount }) { materials.onRefresh() }
        // The compositions tab reloads when this string is posted on the default EventBus. The
        // test relies on that post to bring the count back to 10.
        pagesToTheEnd(compositions.databind.recyclerView, { compositions.adapter.itemCount }) { EventBus.getDefault().post("0x0059") }
    }

    @Test
    fun aNewCompositionFromAddIsSavedOnceThenUpdated() {
        val user = loggedInUser()
        val create = tapTo(myTab(), R.id.li_my_creat, MyCreateActivity::class.java)
        create.databind.liComposition.performClick()
        // The add button on the compositions tab opens an empty editor, so etTitle must be shown
        // for input.
        val editor = tapTo(create, R.id.tv_add, NewCompositionWriteActivity::class.java)
        assertTrue(editor.databind.etTitle.isShown)
        editor.databind.etContent.setText("春天来了。")
        editor.databind.reCompositionSave.performClick()
        // Saving without a title only shows the prompt, which is why the server later holds
        // exactly one record.
        assertEquals("请输入作文标题", ShadowToast.getTextOfLatestToast())
        editor.databind.etTitle.setText("春")
        // The first pass appends nothing and creates the record. The second pass appends "花开了。"
        // and saves again, and that save has to update the same record.
        for (more in listOf("", "花开了。")) {
            // The toast is reset before each save, so the wait cannot pass on the previous pass's
            // 保存成功.
            ShadowToast.reset()
            editor.databind.etContent.append(more)
            editor.databind.reCompositionSave.performClick()
            waitFor("saved") { ShadowToast.getTextOfLatestToast() == "保存成功" }
        }
        val saved = writings(user, 2)
        // One record holding both sentences shows that the second save updated the first.
        assertEquals(1, saved.size)
        assertEquals("春" to "春天来了。花开了。", saved[0].getString("title") to saved[0].getString("content"))
    }

    @Test
    fun deletingACreationRemovesItsRow() {
        val user = loggedInUser()
        val home = myTab()
        saveWriting(user, 1, "留下的素材")
        // Saved last, this material is newest and so sits in row 0, the row that gets deleted.
        saveWriting(user, 1, "要删的素材")
        val create = tapTo(home, R.id.li_my_creat, MyCreateActivity::class.java)
        val materials = page(create.databind.viewpager, 0) as MyCreateMaterialFragment
        waitFor("rows") { materials.adapter.itemCount == 2 }
        rowBindings<AdapterMyCreateMaterialBinding>(materials.databind.recyclerView)[0].reDelete.performClick()
        // confirm checks the popup's message before it taps yes, so a different popup would fail
        // the test here.
        confirm("确认删除素材？")
        waitFor("deleted") { materials.adapter.itemCount == 1 }
        assertEquals("留下的素材", rowBindings<AdapterMyCreateMaterialBinding>(materials.databind.recyclerView)[0].tvMaterialContent.text.toString())
        // The server list must match the screen: only the kept material remains.
        assertEquals(listOf("留下的素材"), writings(user, 1).map { it.getString("content") })
    }

    @Test
    fun aMaterialPublishedWithIdeaAndContentShowsInMyUploads() {
        val user = loggedInUser()
        val home = myTab()
        saveWriting(user, 1, "滴水穿石，非一日之功。")
        val create = tapTo(home, R.id.li_my_creat, MyCreateActivity::class.java)
        val materials = page(create.databind.viewpager, 0) as MyCreateMaterialFragment
        waitFor("row") { materials.adapter.itemCount == 1 }
        rowBindings<AdapterMyCreateMaterialBinding>(materials.databind.recyclerView)[0].liMaterialUpload.performClick()
        confirm("确认上传素材？")
        // The panel is ready only when reRight is shown and liContent has been filled with
        // choices; tapping before that would find no views.
        waitFor("panel") { create.databind.reRight.isShown && create.databind.liContent.childCount > 0 }
        // Choices are found by their shown text, because find returns only TextViews that are
        // visible.
        find(create.databind.liIdea, "坚持").performClick()
        find(create.databind.liContent, "古代名人").performClick()
        create.databind.tvConfirm.performClick()
        waitFor("published") { ShadowToast.getTextOfLatestToast() == "发布成功" }
        // After publishing, the list reloads and row 0's releaseType becomes 1.
        waitFor("reloaded") { materials.adapter.list[0].releaseType == 1 }

        val uploads = tapTo(home, R.id.li_my_send, MyUploadActivity::class.java)
        val uploaded = page(uploads.databind.viewpager, 0) as UploadCommonMaterialFragment
        waitFor("uploads") { uploaded.adapter.itemCount == 1 }
        val row = rowBindings<AdapterMyUploadMaterialBinding>(uploaded.databind.recyclerView)[0]
        // The upload row shows the content name, the idea tag, the pending-review state and the
        // material text, in that order.
        assertEquals(listOf("古代名人", "坚持", "待审核", "滴水穿石，非一日之功。"),
                listOf(row.tvMaterial, row.tvTagOne, row.tvUploadState, row.tvMaterialContent).map { it.text.toString() })
    }

    @Test
    fun republishingKeepsTheIdeaAndContentTheMaterialHad() {
        val user = loggedInUser()
        val home = myTab()
        val id = saveWriting(user, 1, "绳锯木断。")
        // The material is released straight through the API with an idea id and a content id,
        // without using the panel.
        call("releaseArticle", "composition", JSONObject().put("id", user.id).put("articleId", id).put("combinationTypeId", 101).put("contentId", 301))
        // The upload list (materialType 4) is read to get the id of the upload record, which
        // differs from the material's id.
        val upload = call("findMyUploadList", "composition", JSONObject().put("id", user.id).put("materialType", 4))
                .getJSONObject("data").getJSONObject("contentList").getJSONArray("records").getJSONObject(0)
        // Deleting that upload record frees the material so it can be published a second time from
        // its row.
        call("deleteComposition", "composition", JSONObject().put("userId", user.id).put("articleId", upload.getInt("id")))
        val create = tapTo(home, R.id.li_my_creat, MyCreateActivity::class.java)
        val materials = page(create.databind.viewpager, 0) as MyCreateMaterialFragment
        waitFor("row") { materials.adapter.itemCount == 1 }
        rowBindings<AdapterMyCreateMaterialBinding>(materials.databind.recyclerView)[0].liMaterialUpload.performClick()
        confirm("确认上传素材？")
        // No idea or content is tapped before confirming, so the republished record can only carry
        // choices the panel kept from the first release.
        waitFor("panel") { create.databind.liContent.childCount > 0 }
        create.databind.tvConfirm.performClick()
        waitFor("published") { ShadowToast.getTextOfLatestToast() == "发布成功" }
        val again = call("findMyUploadList", "composition", JSONObject().put("id", user.id).put("materialType", 4))
                .getJSONObject("data").getJSONObject("contentList").getJSONArray("records").getJSONObject(0)
        // Republishing through the panel gives the same content name and idea that the first
        // release had.
        assertEquals("古代名人", again.getString("contentName"))
        assertEquals("坚持", again.getJSONArray("list").getJSONObject(0).getString("name"))
    }

    @Test
    fun aCompositionCanBeSharedFromItsRow() {
        val user = loggedInUser()
        val home = myTab()
        saveWriting(user, 2, "秋天的校园很美。", "秋")
        val create = tapTo(home, R.id.li_my_creat, MyCreateActivity::class.java)
        create.databind.liComposition.performClick()
        val compositions = page(create.databind.viewpager, 1) as MyCreateCompositionFragment
        waitFor("row") { compositions.adapter.itemCount == 1 }
        rowBindings<AdapterMyCreateCompositionBinding>(compositions.databind.recyclerView)[0].reShared.performClick()
        // The @Before step in MyPages clears popupWindow, so the value read here can only be the
        // share sheet this row just opened.
        val sheet = DIalogUtils.popupWindow!!
        assertTrue(sheet.isShowing)
        // Tapping the share target closes the sheet and also clears DIalogUtils.popupWindow.
        sheet.contentView.findViewById<View>(R.id.li_shared_wx).performClick()
        assertFalse(sheet.isShowing)
        assertNull(DIalogUtils.popupWindow)
    }
}
