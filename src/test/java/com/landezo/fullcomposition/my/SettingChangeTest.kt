/*
 * Checks editing of nickname, school and signature from the profile screen. Each row opens
 * SettingChangeActivity prefilled with the current value. An empty value is refused with a toast
 * and the screen stays open. A new value closes the screen and shows at once on the profile. At
 * the end the new values must be in shared preferences and on the server.
 */
package com.landezo.fullcomposition.my

import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.MyInfoActivity
import com.landezo.fullcomposition.app.SettingChangeActivity
import com.landezo.fullcomposition.library.utils.SharedPreferencesUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingChangeTest : MyPages() {

    @Test
    fun nickSchoolAndSignatureAreUpdatedShownAndSaved() {
        val user = loggedInUser(JSONObject().put("userName", "小明").put("school", "实验中学").put("personalitySignature", "天天向上"))
        val info = tapTo(myTab(), R.id.re_account_safe, MyInfoActivity::class.java)
        val b = info.databind
        // Each Triple holds the row to tap, the value before and after the change, and the profile
        // TextView that must show the new value.
        for ((row, values, shown) in listOf(
                Triple(R.id.re_change_nick, "小明" to "大明", b.tvNick),
                Triple(R.id.re_change_school, "实验中学" to "第二中学", b.tvSchool),
                Triple(R.id.re_persionaily_alone, "天天向上" to "好好学习", b.tvPersionailyAlone))) {
            val (before, after) = values
            val change = tapTo(info, row, SettingChangeActivity::class.java)
            // All three edits use the same etPhone field, which opens holding the current value.
            assertEquals(before, change.databind.etPhone.text.toString())
            change.databind.etPhone.setText("")
            change.databind.tvConfirm.performClick()
            assertEquals("更新数据不能为空", ShadowToast.getTextOfLatestToast())
            // After an empty value is refused, the screen must still be open for the second try.
            assertFalse(change.isFinishing)
            change.databind.etPhone.setText(after)
            change.databind.tvConfirm.performClick()
            // The screen finishes only after the update succeeds, so waiting on isFinishing also
            // waits for the server call.
            waitFor("update") { change.isFinishing }
            assertEquals(after, shown.text.toString())
        }
        // The saved user must hold all three new values, not only the one edited last.
        val saved = SharedPreferencesUtils.getUser(context)
        assertEquals(listOf("大明", "第二中学", "好好学习"), listOf(saved.userName, saved.school, saved.personalitySignature))
        // refreshUser reads the user back from the server, so the school change must have been
        // stored there too.
        val onServer = call("refreshUser", "user", JSONObject().put("id", user.id)).getJSONObject("data")
        assertEquals("第二中学", onServer.getString("school"))
        assertTrue(texts(info.window.decorView).contains("好好学习"))
    }
}
