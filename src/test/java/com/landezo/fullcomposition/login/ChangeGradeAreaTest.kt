/*
 * Drives a known user's change of grade and area from start to finish. A user with grade 10 and
 * city 3101 is created on the server, logged in by SMS and followed from the home screen into
 * MyInfoActivity, then on to SelectAreaGradeActivity. The edit screen must open showing the saved
 * values. A new grade and area are then picked and confirmed. After that, the info screen,
 * Constants.userInfoStore and the USER preferences must all carry the new values.
 */
package com.landezo.fullcomposition.login

import android.content.Intent
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.HomePageActivity
import com.landezo.fullcomposition.app.MyInfoActivity
import com.landezo.fullcomposition.app.SelectAreaGradeActivity
import com.landezo.fullcomposition.constants.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChangeGradeAreaTest : LoginFlow() {

    @Test
    fun myInfoChangesGradeAndAreaAndShowsTheNewValues() {
        knownUser("13800000021", 10, "31", "3101")
        val login = openLogin()
        smsLogin(login, "13800000021")
        waitForStart(login)
        val home = follow(login, HomePageActivity::class.java).get()
        home.startActivity(Intent(home, MyInfoActivity::class.java))
        val info = follow(home, MyInfoActivity::class.java).get()
        assertEquals("高一", info.databind.tvGrade.text.toString())
        info.findViewById<android.view.View>(R.id.re_change_gradle).performClick()
        val edit = follow(info, SelectAreaGradeActivity::class.java).get()
        val b = edit.databind
        assertEquals(listOf("上海市", "黄浦区"), texts(b.liSelectArea))
        waitFor("grades") { b.tvGradeTen.text == "高一" }
        assertEquals(edit.resources.getColor(R.color.ffffff), b.tvGradeTen.currentTextColor)

        b.tvGradeNine.performClick()
        later(1000)
        waitFor("areas") { areasLoaded(edit) }
        // Province index 0 with city index 1 is the pair the later assertions expect to be
        // 北京市/海淀区, with city id 1108.
        pickArea(b.reSelectArea, 0, 1)
        b.tvOpen.performClick()
        waitForToast("更新成功")
        assertTrue(edit.isFinishing)
        assertEquals("初三", info.databind.tvGrade.text.toString())
        assertEquals("北京市海淀区", info.databind.tvArea.text.toString())
        assertEquals("1108", Constants.userInfoStore.cityId)
        assertEquals(9, savedUser().getInt("USERGRADEID", 0))
        assertEquals("海淀区", savedUser().getString("USERCITYNAME", null))
    }
}
