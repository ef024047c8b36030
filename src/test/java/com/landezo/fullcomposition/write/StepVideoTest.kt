/*
 * Checks course locking of the step videos. With the course unbought, step 1's free video plays,
 * while step 3's video hides its start button, shows "购买课程后观看" and does not start even when play
 * is called directly. After a payment is recorded on the test server and the home screen is
 * rebuilt, the same step 3 video plays. `stepThree` fills steps 1 and 2 just enough for Next to
 * pass, then returns step 3's player.
 */
package com.landezo.fullcomposition.write

import android.view.View
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.HomePageActivity
import com.landezo.fullcomposition.app.fragment.composition.CompositionWriteFragment
import com.landezo.fullcomposition.app.video.SampleCoverVideo
import com.landezo.fullcomposition.constants.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StepVideoTest : Writing() {

    /** Writing tab: step 1's free video plays; steps 1 and 2 filled; step 3's player. */
    fun stepThree(home: HomePageActivity): SampleCoverVideo {
        click(home.databind.mainThree)
        val write = home.list[2] as CompositionWriteFragment
        later(100)
        fun page() = write.listView[write.databind.viewPager.currentItem].requireView()
        val one = page().findViewById<SampleCoverVideo>(R.id.nice_video_player_one)
        assertEquals("第一步 审题选材", one.titleTextView.text.toString())
        click(one.startButton)
        assertTrue(one.isInPlayingState)
        type(page().findViewById(R.id.et_four), "中心句")
        click(write.databind.imgNext)
        type(page().findViewById(R.id.et_one), "选材")
        click(write.databind.imgNext)
        assertEquals(2, write.databind.viewPager.currentItem)
        return page().findViewById(R.id.nice_video_player)
    }

    @Test
    fun stepVideosOfAnUnpaidCourseStayLocked() {
        val phone = "13800000007"
        val three = stepThree(home(phone))
        assertEquals("第三步 安排线索", three.titleTextView.text.toString())
        assertEquals(View.GONE, three.startButton.visibility)
        assertTrue(texts(three).contains("购买课程后观看"))
        // Calling play directly skips the hidden button, so the lock must hold below the button
        // too.
        three.startPlayLogic()
        assertFalse(three.isInPlayingState)

        // Once the test pays for the course, the same step plays.
        server.recordPayment(Constants.userInfoStore.id!!, 3)
        // The first home screen is torn down before `home()` builds a new one. `home()` clears
        // `Constants.stepList` and waits for it again, so the step data is reloaded after the
        // payment.
        homeRun!!.pause().stop().destroy()
        val paid = stepThree(home(phone))
        assertFalse(texts(paid).contains("购买课程后观看"))
        click(paid.startButton)
        assertTrue(paid.isInPlayingState)
    }
}
