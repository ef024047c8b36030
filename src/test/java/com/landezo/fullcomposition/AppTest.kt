/*
 * Base class for Robolectric tests. A StubServer is started once per test class and its URL is put
 * into the system properties app.server and wx.api before any test runs. Helpers start activities,
 * follow the intents they fire, log a user in through the same HTTP endpoints the app posts to,
 * and collect the visible texts of a view tree. Network replies arrive on other threads, so
 * waitFor and later drive the main looper until the UI has caught up.
 */
package com.landezo.fullcomposition

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.landezo.fullcomposition.app.data.user.UserInfo
import com.landezo.fullcomposition.library.utils.SharedPreferencesUtils
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/** Test helpers: the server stand-in on a free port, and waiting on the main looper. */
open class AppTest {
    companion object {
        lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() {
            // Port 0 asks for a free port, which baseUrl then carries.
            server = StubServer.start(0)
            // Set in @BeforeClass, so it is in place before any test in the class starts an
            // activity.
            System.setProperty("app.server", server.baseUrl())
            System.setProperty("wx.api", server.baseUrl())
        }

        @AfterClass @JvmStatic fun stopServer() {
            server.stop()
        }
    }

    val context: Context get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper until [done] holds (network replies arrive from other threads). */
    fun waitFor(what: String = "condition", done: () -> Boolean) {
        // Ten-second limit; each pass idles the main looper and then sleeps 10 ms, so a condition
        // that never holds fails after about 1000 passes with the given message.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One more idle after the condition holds runs whatever was queued when it turned true.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** POST {path} with a JSON body to the stand-in, as the app does; the parsed reply. */
    fun post(path: String, body: String): JsonObject {
        val http = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        // Kotlin's toByteArray defaults to UTF-8, matching the Content-Type header.
        http.outputStream.use { it.write(body.toByteArray()) }
        // Reading inputStream throws IOException for a 4xx or 5xx reply, so a failed request fails
        // the test instead of returning an error body.
        return JsonParser.parseString(http.inputStream.use { String(it.readBytes()) }).asJsonObject
    }

    /**
     * A user logged in on the stand-in with an SMS code, [update] (a user/update body, no id) applied,
     * saved where SplashActivity looks for one.
     */
    fun loggedInUser(phone: String, update: String? = null): UserInfo {
        post("wechat/getCode", """{"userPhone":"$phone"}""")
        // The code StubServer recorded for this phone after getCode is sent back, so login needs
        // no real SMS.
        var reply = post("wechat/login", """{"userPhone":"$phone","smsCode":"${server.lastSmsCode(phone)}","registerType":2,"type":2}""")
        if (update != null) {
            val body = JsonParser.parseString(update).asJsonObject
            // The id comes from the login reply's data; the update reply then replaces it, so the
            // saved user includes the update.
            body.addProperty("id", reply.getAsJsonObject("data").get("id").asInt)
            reply = post("user/update", body.toString())
        }
        val user = Gson().fromJson(reply.get("data"), UserInfo::class.java)
        SharedPreferencesUtils.saveUser(user, context)
        return user
    }

    /**
     * Advances the main looper's clock by ms and runs what falls due; later(0) runs only what is
     * already due.
     */
    fun later(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /**
     * setup() takes the activity through create, start and resume and makes it visible before it
     * is returned.
     */
    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
            (if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)).setup()

    /** The next activity [from] started, launched for real. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): ActivityController<T> {
        // nextStartedActivity removes the intent it returns, so asking again for the same launch
        // gives null.
        val next = shadowOf(from).nextStartedActivity
        assertTrue("expected ${cls.simpleName}, got ${next?.component}", next?.component?.className == cls.name)
        return start(cls, next)
    }

    fun texts(v: View): List<String> = when {
        // A hidden view drops its whole subtree, so texts inside a GONE or INVISIBLE parent never
        // appear.
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        // Children are walked in index order, depth first, so the list follows the order of the
        // view tree.
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
