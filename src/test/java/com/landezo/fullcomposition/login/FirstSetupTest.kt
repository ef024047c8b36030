/*
 * Checks first-time setup for a phone the server has not seen: the SMS login leads to
 * SelectAreaGradeActivity instead of home. Confirming is refused twice, first with no grade and
 * then with a grade but no area, each with its own toast. Only once both are chosen does it start
 * HomePageActivity, finish itself and the login screen, and write the user, grade and area into
 * the USER preferences.
 */
package com.landezo.fullcomposition.login

import android.view.View
import com.landezo.fullcomposition.app.HomePageActivity
import com.landezo.fullcomposition.app.SelectAreaGradeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirstSetupTest : LoginFlow() {

    @Test
    fun newUserChoosesGradeAndAreaThenGoesHomeWithThemSaved() {
        val login = openLogin()
        smsLogin(login, "13800000011")
        waitForStart(login)
        val setup = follow(login, SelectAreaGradeActivity::class.java).get()
        val b = setup.databind
        val buttons = listOf(b.tvGradeOne, b.tvGradeTwo, b.tvGradeThree, b.tvGradeFour, b.tvGradeFive, b.tvGradeSix,
                b.tvGradeSeven, b.tvGradeEight, b.tvGradeNine, b.tvGradeTen, b.tvGradeEleven, b.tvGradeTwlve)
        waitFor("grades") { b.tvGradeOne.text.isNotEmpty() }
        assertEquals(listOf("一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "初一", "初二", "初三", "高一", "高二", "高三"),
                buttons.map { it.text.toString() })

        // The first confirm, with nothing chosen, must name the grade, so the grade check is
        // expected to come before the area check.
        b.tvOpen.performClick()
        assertEquals("请选择所属年级", toast())
        b.tvGradeEight.performClick()
        b.tvOpen.performClick()
        assertEquals("请选择地区", toast())

        later(1000)
        waitFor("areas") { areasLoaded(setup) }
        // Province index 2 with city index 1 must give 浙江省/宁波市, saved below as ids 33 and 3302,
        // and making the choice must hide the please-select hint.
        pickArea(b.reSelectArea, 2, 1)
        assertEquals(View.GONE, b.tvPleaseSelectArea.visibility)
        assertEquals(listOf("浙江省", "宁波市"), texts(b.liSelectArea))

        b.tvOpen.performClick()
        assertEquals(HomePageActivity::class.java.name, waitForStart(setup).component!!.className)
        assertTrue(setup.isFinishing && login.isFinishing)
        val saved = savedUser()
        assertEquals(8, saved.getInt("USERGRADEID", 0))
        assertEquals("初二", saved.getString("USERGRADENAME", null))
        assertEquals("8", saved.getString("SPUSERGRADECODE", null))
        assertEquals("33", saved.getString("USERPROVINCEID", null))
        assertEquals("浙江省", saved.getString("USERPROVINCENAME", null))
        assertEquals("3302", saved.getString("USERCITYID", null))
        assertEquals("宁波市", saved.getString("USERCITYNAME", null))
        assertTrue(saved.getInt("USERID", 0) > 0)
    }

}
