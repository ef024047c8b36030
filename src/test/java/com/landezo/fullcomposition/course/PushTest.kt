/*
 * Checks that tapping a push notification opens the pushed page. open() starts PushActivity, hands
 * it the message built by message(), and expects it to finish once it has passed the message on.
 * The test runs this twice. With no home screen running, both the home screen and the web page are
 * started, and the page takes its title from the body and its url from the extra's pushContents.
 * Once home() has started the app, only the web page is started.
 */
package com.landezo.fullcomposition.course

import android.content.Intent
import android.widget.TextView
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.HomePageActivity
import com.landezo.fullcomposition.app.push.PushActivity
import com.landezo.fullcomposition.app.web.WebActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest : CourseSteps() {

    /** The message as Umeng hands it to onMessage once it has read the notification click. */
    fun message(): Intent = Intent().putExtra("body", JSONObject()
            .put("msg_id", "uMsg1").put("display_type", "notification")
            .put("body", JSONObject().put("title", "新课上线").put("text", "议论文七步写作法").put("after_open", "go_custom"))
            .put("extra", JSONObject().put("pushContents", "<p>议论文七步写作法课程已上线</p>")).toString())

    fun open(): PushActivity {
        val push = start(PushActivity::class.java).get()
        push.onMessage(message())
        assertTrue(push.isFinishing)
        return push
    }

    @Test
    fun notificationOpensHomeIfNeededAndThePushedPage() {
        logIn("13800000106")
        var push = open()
        val web = follow(push, WebActivity::class.java).get() // the last one started, above home
        assertEquals(HomePageActivity::class.java.name, shadowOf(push).nextStartedActivity.component!!.className)
        assertEquals("新课上线", web.databind.frame!!.findViewById<TextView>(R.id.title_bar_title).text.toString())
        assertEquals("<p>议论文七步写作法课程已上线</p>", web.url)

        home() // the app is running: only the pushed page opens
        push = open()
        follow(push, WebActivity::class.java)
        // Null here means PushActivity started nothing beyond the web page picked up above, so a
        // running app does not get a second home screen.
        assertNull(shadowOf(push).nextStartedActivity)
    }
}
