/*
 * Checks that the profile screen, opened from the My tab, shows the fields that were given to the
 * user at login. These are nickname, school, grade, area and signature, along with the fixed row
 * labels and the avatar view.
 */
package com.landezo.fullcomposition.my

import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.MyInfoActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyInfoTest : MyPages() {

    @Test
    fun profileShowsTheSavedUser() {
        // The test expects gradeId 8 to show as 初二 and provinceId 33 with cityId 3301 to show as
        // 浙江省杭州市. The avatar URL points at a file on the test server.
        loggedInUser(JSONObject().put("userName", "小明").put("school", "实验中学").put("personalitySignature", "天天向上")
                .put("gradeId", 8).put("provinceId", "33").put("cityId", "3301").put("headImgUrl", server.baseUrl() + "files/sample.png"))
        val info = tapTo(myTab(), R.id.re_account_safe, MyInfoActivity::class.java)
        val b = info.databind
        assertEquals("小明", b.tvNick.text.toString())
        assertEquals("实验中学", b.tvSchool.text.toString())
        assertEquals("初二", b.tvGrade.text.toString())
        assertEquals("浙江省杭州市", b.tvArea.text.toString())
        assertEquals("天天向上", b.tvPersionailyAlone.text.toString())
        // texts gathers every text under the window, so this checks the row labels without knowing
        // their view ids.
        assertTrue(texts(info.window.decorView).containsAll(listOf("头像", "昵称", "学校", "年级", "地区", "个性签名", "退出登录")))
        assertTrue(b.imageHeader.isShown)
    }
}
