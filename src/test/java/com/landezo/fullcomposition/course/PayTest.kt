package com.landezo.fullcomposition.course

import android.os.Looper
import com.landezo.fullcomposition.app.HomePageActivity
import com.landezo.fullcomposition.app.my.MyCourseActivity
import com.landezo.fullcomposition.app.pay.PayOrderActivity
import com.landezo.fullcomposition.app.pay.PayOrderDetailsActivity
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PayTest : CourseSteps() {
    lateinit var home: HomePageActivity
    lateinit var courses: MyCourseActivity
    lateinit var details: PayOrderDetailsActivity

    /** Senior-school user (议论文 courses) → My courses → locked step 3 video → buy. */
    fun checkout(phone: String): PayOrderActivity {
        logIn(phone, gradeId = 10)
        home = home()
        courses = myCourses(home)
        row(courses.databind.recyclerView, "第三步 选择论据").performClick()
        details = follow(courses, PayOrderDetailsActivity::class.java).get()
        waitFor("course details") { details.adapter.itemCount > 0 }
        details.databind.tvBuy.performClick()
        return follow(details, PayOrderActivity::class.java).get()
    }

    /** Taps buy and handles the main thread's messages one at a time until the order's reply is handled. */
    fun buy(pay: PayOrderActivity) {
        pay.databind.tvBuy.performClick()
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 10_000
        while (pay.dialog!!.isShowing) {
            assertTrue("no answer to the order", System.currentTimeMillis() < end)
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
        }
    }

    /** Gives the Alipay SDK's answer (from its own thread) and the server check that follows a second. */
    fun alipayAnswered() {
        val end = System.currentTimeMillis() + 1000
        while (System.currentTimeMillis() < end) later(10)
    }

    fun bought() = Constants.userInfoStore.videoGroupIds!!.contains(1)

    @Test
    fun payIsUnpaidUntilTheServerHasThePayment() {
        val pay = checkout("13800000103")

        // WeChat Pay (the default): the order is made and handed to WeChat; its answer comes back
        // through WXPayEntryActivity, here "cancelled"
        buy(pay)
        val answer = start(WXPayEntryActivity::class.java).get()
        answer.onResp(PayResp().apply { errCode = -2 })
        later(0)
        assertTrue(ShadowToast.showedToast("支付取消"))
        assertTrue(answer.isFinishing)
        assertFalse(pay.isFinishing || bought())

        // Alipay: the SDK answers "not paid" here, the app asks the server, which has no payment
        pay.databind.rePayAlipay.performClick()
        buy(pay)
        alipayAnswered()
        assertFalse(pay.isFinishing || bought())

        // the same again, but the payment reaches the server before the app asks it (the SDK's
        // answer waits on the main thread)
        buy(pay)
        server.recordPayment(user.id!!, 1)
        waitFor("course unlocked") { pay.isFinishing }
        assertFalse(ShadowToast.showedToast("支付成功")) // the SDK itself never answered "paid"
        assertTrue(bought() && details.isFinishing && courses.isFinishing)
        // the bought step video's writing page opens (argumentative: page 5)
        assertEquals(5, home.databind.viewpager.currentItem)
    }

    @Test
    fun courseBoughtMeanwhileIsReportedAndUnlocksThroughAlipayOnly() {
        val pay = checkout("13800000104")
        server.recordPayment(user.id!!, 1)

        buy(pay) // WeChat Pay: the server reports it bought, nothing else happens
        assertTrue(ShadowToast.showedToast("您已购买过该课程"))
        assertFalse(pay.isFinishing || bought())

        pay.databind.rePayAlipay.performClick()
        pay.databind.tvBuy.performClick() // Alipay: reported, then confirmed with the server
        waitFor("course unlocked") { pay.isFinishing }
        assertTrue(bought())
    }
}
