/*
 * Checks how DataSubscribe.requstTwo delivers a reply through OnSuccessAndFaultSub. A normal reply
 * must reach onSuccess with code 0. An unreachable server must reach onFault with the network
 * message. Both must arrive on the main looper's thread. Recorder keeps whichever callback ran and
 * the thread it ran on.
 */
package com.landezo.fullcomposition.library.net

import android.os.Looper
import com.landezo.fullcomposition.AppTest
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataSubscribeTest : AppTest() {

    /**
     * A request is expected to call back once. If both callbacks ran, thread would hold the later
     * one's thread.
     */
    private class Recorder : OnSuccessAndFaultListener {
        var result: String? = null
        var fault: String? = null
        var thread: Thread? = null
        override fun onSuccess(resultString: String) {
            result = resultString
            thread = Thread.currentThread()
        }
        override fun onFault(errorMsg: String) {
            fault = errorMsg
            thread = Thread.currentThread()
        }
    }

    @Test
    fun replyReachesOnSuccessOnTheMainThread() {
        val r = Recorder()
        DataSubscribe.requstTwo("findGrade", "user", JSONObject().put("materialLevelType", 2), OnSuccessAndFaultSub(r))
        waitFor("reply") { r.result != null || r.fault != null }
        assertNull(r.fault)
        assertEquals(0, JSONObject(r.result).optInt("code", -1))
        assertSame(Looper.getMainLooper().thread, r.thread)
    }

    @Test
    fun transportFailureReachesOnFault() {
        val r = Recorder()
        // The server address is pointed at port 1 on the local host, where nothing listens.
        // finally restores server.baseUrl() so that later requests reach the server again, even
        // when the wait fails.
        System.setProperty("app.server", "http://127.0.0.1:1/")
        try {
            DataSubscribe.requstTwo("findGrade", "user", JSONObject(), OnSuccessAndFaultSub(r))
            waitFor("fault") { r.result != null || r.fault != null }
        } finally {
            System.setProperty("app.server", server.baseUrl())
        }
        assertNull(r.result)
        assertEquals("网络连接失败，请检查网络", r.fault)
        assertSame(Looper.getMainLooper().thread, r.thread)
    }
}
