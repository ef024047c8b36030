package com.landezo.fullcomposition.course

import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.VideoPlayActivity
import com.landezo.fullcomposition.app.pay.PayOrderDetailsActivity
import com.landezo.fullcomposition.app.video.SampleCoverVideo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyCourseTest : CourseSteps() {

    @Test
    fun coursesPageRefreshPlayLockAndStep() {
        logIn("13800000101")
        val home = home()
        home.databind.mainThree.performClick() // the writing page has been opened once
        later(100)
        val courses = myCourses(home)
        assertEquals("我的课程", title(courses.databind.frame))
        val list = courses.databind.recyclerView

        // 11 narrative videos: a page of 10, the next page when the list is scrolled to its end
        assertEquals(10, courses.adapter!!.itemCount)
        scrollToBottom(courses.databind.nestedScrollView)
        waitFor("page 2") { courses.adapter!!.itemCount == 11 }
        pullToRefresh(courses.databind.refreshLayout)
        waitFor("refreshed") { !courses.databind.refreshLayout.isRefreshing }
        assertEquals(10, courses.adapter!!.itemCount)

        // a free video plays in the player page
        row(list, "动作描写").performClick()
        val play = follow(courses, VideoPlayActivity::class.java).get()
        assertTrue(play.databind.niceVideoPlayer.isInPlayingState)

        // a video of a paid course not bought opens the course's purchase page
        row(list, "第三步 安排线索").performClick()
        val buy = shadowOf(courses).nextStartedActivity
        assertEquals(PayOrderDetailsActivity::class.java.name, buy.component!!.className)
        assertEquals(3, buy.getIntExtra("videoGroupId", 0))
        assertEquals(3, buy.getIntExtra("videoStep", 0))

        // an unlocked step video closes the list and plays on its step of the narrative writing page
        row(list, "第一步 审题选材").performClick()
        waitFor("step page") { courses.isFinishing }
        assertEquals(2, home.databind.viewpager.currentItem)
        assertTrue(home.findViewById<SampleCoverVideo>(R.id.nice_video_player_one).isInPlayingState)
    }
}
