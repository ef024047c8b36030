/*
 * Plays a free narrative video from My courses and checks the player page's title bar. It then
 * checks how back behaves around full screen. Both the system back and the title bar's li_back
 * first only leave full screen and keep the page open. A back press outside full screen finishes
 * the page.
 */
package com.landezo.fullcomposition.course

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.VideoPlayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoPlayTest : CourseSteps() {

    @Test
    fun fullScreenAndBackLeavesFullScreenFirst() {
        logIn("13800000105")
        val courses = myCourses(home())
        row(courses.databind.recyclerView, "环境描写").performClick()
        val play = follow(courses, VideoPlayActivity::class.java).get()
        val player = play.databind.niceVideoPlayer

        assertEquals("我的视频", title(play.databind.frame))
        assertEquals("返回", play.databind.frame.findViewById<TextView>(R.id.title_bar_return_text).text.toString())
        assertTrue(player.thumbImageView is ImageView)
        assertTrue(player.isInPlayingState)

        player.fullscreenButton.performClick()
        assertTrue(player.isIfCurrentIsFullscreen)
        play.onBackPressed()
        assertFalse(player.isIfCurrentIsFullscreen)
        assertFalse(play.isFinishing)

        // Full screen is entered again so the title bar's back button goes through the same case
        // as onBackPressed above. Its first click must only leave full screen, and its second
        // click closes the page.
        player.fullscreenButton.performClick()
        val back = play.databind.frame.findViewById<View>(R.id.li_back)
        back.performClick()
        assertFalse(player.isIfCurrentIsFullscreen)
        assertFalse(play.isFinishing)
        back.performClick()
        assertTrue(play.isFinishing)
    }
}
