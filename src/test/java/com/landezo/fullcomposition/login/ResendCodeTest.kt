/*
 * Covers the code screen reached through WeChat sign-in with an unknown account. Its resend button
 * counts down from 60, and taps during the countdown send no new code. Once the count ends, a tap
 * sends a new code and restarts the count, so the first code no longer matches. The help link
 * opens a popup held in DIalogUtils.popupWindow, whose confirm button must be fully on screen.
 * Closing it clears that field, so a second tap can show it again.
 */
package com.landezo.fullcomposition.login

import android.graphics.Rect
import android.widget.TextView
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.library.utils.DIalogUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResendCodeTest : LoginFlow() {

    @Test
    fun codeIsResentOnlyAfterTheCountdownAndHelpIsShown() {
        val input = weChatToInputCode(openLogin(), "union-41", "13800000041")
        val b = input.databind
        assertEquals("重新发送（60）", b.tvSendRefresh.text.toString())
        val first = server.lastSmsCode("13800000041")

        later(30_000)
        assertEquals("重新发送（30）", b.tvSendRefresh.text.toString())
        b.tvSendRefresh.performClick()
        later(100)
        // A tap with 30 seconds left must not send anything: the server's last code is still the
        // first one.
        assertEquals(first, server.lastSmsCode("13800000041"))

        later(30_000)
        assertEquals("重新发送", b.tvSendRefresh.text.toString())
        b.tvSendRefresh.performClick()
        waitForToast("验证码已发送")
        assertEquals("重新发送（60）", b.tvSendRefresh.text.toString())
        later(10_000)
        assertEquals("重新发送（50）", b.tvSendRefresh.text.toString())
        b.etVerifyCode.setText(first)
        // The first code is now refused, so only the most recent code is accepted.
        waitForToast("验证码错误")

        b.tvNoCode.performClick()
        val help = DIalogUtils.popupWindow!!
        assertTrue(help.isShowing)
        assertEquals("温馨提示", help.contentView.findViewById<TextView>(R.id.tv).text.toString())
        assertTrue(help.contentView.findViewById<TextView>(R.id.tv1).text.startsWith("1、请检查手机号输入是否正确"))
        later(100)
        val ok = help.contentView.findViewById<TextView>(R.id.btn_i_ok)
        val shown = Rect()
        val visible = ok.getGlobalVisibleRect(shown)
        assertTrue("确认 ${ok.height} px high, shown $visible $shown", visible && shown.height() == ok.height && ok.height > 0)
        ok.performClick()
        assertTrue(!help.isShowing)
        assertNull(DIalogUtils.popupWindow)
        b.tvNoCode.performClick()
        assertTrue(DIalogUtils.popupWindow!!.isShowing)
    }
}
