/*
 * Tests WeChat sign-in from the login screen. The tap must hand WeChat a SendAuth request. The
 * answer comes back through WXEntryActivity, built by weChatAnswer, which finishes itself at once.
 * For an account the server does not know, a phone prompt appears, a valid phone leads to
 * InputCodeActivity and the right code logs in. A rejected code yields some toast, and a cancelled
 * answer leaves the login screen unchanged.
 */
package com.landezo.fullcomposition.login

import android.app.Application
import android.support.v7.app.AlertDialog
import android.widget.EditText
import com.landezo.fullcomposition.app.HomePageActivity
import com.landezo.fullcomposition.app.login.InputCodeActivity
import com.landezo.fullcomposition.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WeChatLoginTest : LoginFlow() {

    @Test
    fun unknownWeChatAccountBindsAPhoneAndLogsIn() {
        knownUser("13800000031", 7, "44", "4401")
        val login = openLogin()
        login.databind.imgWxLogin.performClick()
        // The request is read from the application's started activities, not the login screen's,
        // and its extras rebuild the SendAuth.Req that was sent.
        val request = shadowOf(context as Application).nextStartedActivity
        val sent = SendAuth.Req(request.extras!!)
        assertEquals("snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact", sent.scope)
        assertEquals("none", sent.state)

        // Answer code 31 turns into unionId union-31 below, and the phone given belongs to a user
        // set up with grade id 7, expected to be saved as 初一.
        val entry = start(WXEntryActivity::class.java, weChatAnswer(BaseResp.ErrCode.ERR_OK, "31")).get()
        assertTrue(entry.isFinishing)

        waitFor("phone prompt") { login.bean?.alertDialog?.isShowing == true }
        val alert = login.bean!!.alertDialog!!
        val phone = all(alert.window!!.decorView, EditText::class.java).single()
        assertEquals("输入手机号", phone.hint.toString())
        phone.setText("138000")
        // A six-digit phone is refused with a toast, and the same prompt is then used again with a
        // valid number.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("请输入正确手机号", toast())
        phone.setText("13800000031")
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val next = waitForStart(login)
        assertFalse(alert.isShowing)
        assertEquals("union-31", next.getStringExtra("unionId"))
        val input = follow(login, InputCodeActivity::class.java).get()
        assertEquals("验证码已发送至 13800000031", input.databind.tvSendPhoneTip.text.toString())
        input.databind.etVerifyCode.setText(server.lastSmsCode("13800000031"))
        // There is no login tap: entering the code alone is expected to start HomePageActivity.
        assertEquals(HomePageActivity::class.java.name, waitForStart(input).component!!.className)
        assertTrue(input.isFinishing && login.isFinishing)
        assertEquals("union-31", savedUser().getString("USERUNIONID", null))
        assertEquals("初一", savedUser().getString("USERGRADENAME", null))
    }

    @Test
    fun aCodeTheSignInServiceRejectsIsReported() {
        openLogin()
        start(WXEntryActivity::class.java, weChatAnswer(BaseResp.ErrCode.ERR_OK, ""))
        // An empty code only has to produce some toast; its text is not checked.
        waitFor("a message") { toast() != null }
    }

    @Test
    fun cancelledWeChatAnswerLeavesTheLoginScreen() {
        val login = openLogin()
        login.databind.imgWxLogin.performClick()
        assertEquals("com.tencent.mm", shadowOf(context as Application).nextStartedActivity.component!!.packageName)
        val entry = start(WXEntryActivity::class.java, weChatAnswer(BaseResp.ErrCode.ERR_USER_CANCEL, null)).get()
        assertTrue(entry.isFinishing)
        assertNull(shadowOf(entry).nextStartedActivity)
        later(1000)
        assertFalse(login.isFinishing)
        assertNull(shadowOf(login).nextStartedActivity)
        assertNull(login.bean)
    }
}
