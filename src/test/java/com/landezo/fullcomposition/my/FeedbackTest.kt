/*
 * Sends feedback from the my tab. An empty confirm is refused with a toast and keeps the screen
 * open. Once text is typed, the confirm finishes the screen and shows a thank-you toast.
 */
package com.landezo.fullcomposition.my

import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackTest : MyPages() {

    @Test
    fun feedbackIsSentAndEmptyTextRefused() {
        loggedInUser()
        val feedback = tapTo(myTab(), R.id.re_advice_feedback, FeedbackActivity::class.java)
        feedback.databind.tvConfirm.performClick()
        assertEquals("意见不能为空", ShadowToast.getTextOfLatestToast())
        assertFalse(feedback.isFinishing)
        feedback.databind.etThree.setText("希望增加更多记叙文素材")
        feedback.databind.tvConfirm.performClick()
        // Finishing marks the message as sent, so the thanks toast is checked only after it.
        waitFor("sent") { feedback.isFinishing }
        assertEquals("谢谢您的宝贵意见", ShadowToast.getTextOfLatestToast())
    }
}
