/*
 * Opens the about screen from the my tab as a logged-in user. It checks that the screen shows
 * 当前版本： followed by AppUtils.getVisionName(), along with the two term links. It then checks that
 * tapping liPopup starts WebActivity with the terms title and text.
 */
package com.landezo.fullcomposition.my

import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.AboutSevenFullActivity
import com.landezo.fullcomposition.app.web.WebActivity
import com.landezo.fullcomposition.library.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutTest : MyPages() {

    @Test
    fun aboutShowsTheVersionAndOpensTheTerms() {
        loggedInUser()
        val about = tapTo(myTab(), R.id.re_about_senven_step, AboutSevenFullActivity::class.java)
        assertEquals("当前版本：" + AppUtils.getVisionName(), about.databind.tvCurrent.text.toString())
        assertTrue(texts(about.window.decorView).containsAll(listOf("《使用条款》", "《隐私政策》")))
        about.databind.liPopup.performClick()
        waitFor("terms") { shadowOf(about).peekNextStartedActivity() != null }
        val web = follow(about, WebActivity::class.java).get()
        assertTrue(texts(web.window.decorView).contains("使用条款和隐私政策"))
        val page = shadowOf(web.databind.web).lastLoadData
        // The page data doubles as the failure message, so a mismatch shows what was actually
        // loaded.
        assertTrue(page.data, page.data.contains("用户协议与隐私政策"))
    }
}
