/*
 * Checks the first launch with no saved user: the splash shows one page, waits, then opens the
 * login screen and finishes.
 */
package com.landezo.fullcomposition

import com.landezo.fullcomposition.app.SplashActivity
import com.landezo.fullcomposition.app.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    @Test
    fun splashOpensLoginWithoutSavedUser() {
        val splash = start(SplashActivity::class.java).get()
        assertEquals(1, splash.databind.viewpager.adapter!!.count)
        later(1400)
        // Nothing is started after 1400 ms, yet the login intent is there by 1600 ms, so the
        // hand-off falls between the two.
        assertNull(shadowOf(splash).nextStartedActivity)
        later(200)
        val login = follow(splash, LoginActivity::class.java).get()
        assertTrue(splash.isFinishing)
        val shown = texts(login.window.decorView)
        assertTrue(shown.toString(), shown.contains("登录"))
        assertTrue(login.databind.etPhone.isShown && login.databind.etPhoneCode.isShown)
        // No toast means no error was reported along the way.
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
