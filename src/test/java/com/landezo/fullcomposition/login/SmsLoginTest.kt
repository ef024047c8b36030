/*
 * Exercises SMS login in two cases. A user already set up on the server goes through a
 * phone-format check, the 60 s countdown and a wrong-code refusal before the right code takes them
 * home with their profile saved. A new phone instead goes to setup with its UserInfo passed in the
 * intent, the login screen kept open and nothing saved.
 */
package com.landezo.fullcomposition.login

import com.landezo.fullcomposition.app.HomePageActivity
import com.landezo.fullcomposition.app.SelectAreaGradeActivity
import com.landezo.fullcomposition.app.data.user.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmsLoginTest : LoginFlow() {

    @Test
    fun knownUserLogsInWithSmsCodeAndGoesHome() {
        val id = knownUser("13800000001", 10, "31", "3101")
        val login = openLogin()
        val b = login.databind

        b.etPhone.setText("1380000")
        b.tvGetCode.performClick()
        assertEquals("请输入正确手机号", toast())
        // A malformed phone sends nothing, so the countdown field second stays at 0.
        assertEquals(0, login.second)

        b.etPhone.setText("13800000001")
        b.tvGetCode.performClick()
        waitFor("countdown") { b.tvGetCode.text == "重新获取 60s" }
        later(1000)
        assertEquals("重新获取 59s", b.tvGetCode.text.toString())

        // Picks a code sure to differ from the real one: 1111 if the server sent 0000, otherwise
        // 0000.
        b.etPhoneCode.setText(if (server.lastSmsCode("13800000001") == "0000") "1111" else "0000")
        b.tvLogin.performClick()
        waitForToast("验证码错误")
        assertNull(shadowOf(login).peekNextStartedActivity())

        b.etPhoneCode.setText(server.lastSmsCode("13800000001"))
        b.tvLogin.performClick()
        assertEquals(HomePageActivity::class.java.name, waitForStart(login).component!!.className)
        assertTrue(login.isFinishing)
        val saved = savedUser()
        // Grade id 10 and city 3101 given to knownUser must come back as the saved names 高一 and
        // 黄浦区.
        assertEquals(id, saved.getInt("USERID", 0))
        assertEquals("13800000001", saved.getString("USERPHONE", null))
        assertEquals("高一", saved.getString("USERGRADENAME", null))
        assertEquals("黄浦区", saved.getString("USERCITYNAME", null))
    }

    @Test
    fun newUserGoesToFirstTimeSetupUnsaved() {
        val login = openLogin()
        smsLogin(login, "13800000002")
        val next = waitForStart(login)
        assertEquals(SelectAreaGradeActivity::class.java.name, next.component!!.className)
        assertEquals("13800000002", (next.getSerializableExtra("user") as UserInfo).phone)
        assertFalse(login.isFinishing)
        assertEquals(0, savedUser().getInt("USERID", 0))
    }
}
