/*
 * Checks that both links, tvUseService and tvUsePromiss, open WebActivity with the same title and
 * loaded text, and that its back button finishes it.
 */
package com.landezo.fullcomposition.login

import android.widget.TextView
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TermsTest : LoginFlow() {

    @Test
    fun termsAndPrivacyLinksOpenTheText() {
        val login = openLogin()
        for (link in listOf(login.databind.tvUseService, login.databind.tvUsePromiss)) {
            link.performClick()
            // The wait comes first in each pass, so the WebActivity this link started exists
            // before it is followed.
            waitForStart(login)
            val web = follow(login, WebActivity::class.java).get()
            assertEquals("使用条款和隐私政策", web.findViewById<TextView>(R.id.title_bar_title).text.toString())
            assertTrue(shadowOf(web.databind.web).lastLoadData.data.contains("用户协议与隐私政策"))
            web.findViewById<android.view.View>(R.id.li_back).performClick()
            assertTrue(web.isFinishing)
        }
    }
}
