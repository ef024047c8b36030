package com.landezo.fullcomposition.my

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import com.google.gson.Gson
import com.landezo.fullcomposition.AppTest
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.HomePageActivity
import com.landezo.fullcomposition.app.SplashActivity
import com.landezo.fullcomposition.app.data.user.UserInfo
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.DIalogUtils
import com.landezo.fullcomposition.library.utils.SharedPreferencesUtils
import org.json.JSONObject
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.atomic.AtomicInteger

/** Shared steps of the My-page tests: a logged-in user, the start through Splash to the My tab. */
open class MyPages : AppTest() {
    companion object {
        private val phones = AtomicInteger(0)
    }

    @Before fun noPopupLeft() {
        DIalogUtils.popupWindow = null
    }

    /** A request to the stand-in through the app's own client; the raw reply. */
    fun call(method: String, one: String, body: JSONObject): JSONObject {
        var reply: String? = null
        DataSubscribe.requstTwo(method, one, body, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            override fun onSuccess(resultString: String) { reply = resultString }
            override fun onFault(errorMsg: String) { reply = "{\"code\":-1,\"msg\":\"$errorMsg\"}" }
        }))
        waitFor("$one/$method") { reply != null }
        return JSONObject(reply)
    }

    /** A user logged in as LoginActivity does (SMS code), given [fields] via user/update, saved as Splash reads it. */
    fun loggedInUser(fields: JSONObject = JSONObject()): UserInfo {
        val phone = "139%08d".format(phones.incrementAndGet() + System.nanoTime() % 1000000 * 100)
        call("getCode", "wechat", JSONObject().put("userPhone", phone))
        var user = call("login", "wechat", JSONObject().put("userPhone", phone)
                .put("smsCode", server.lastSmsCode(phone)).put("registerType", 2).put("type", 2)).getJSONObject("data")
        if (fields.length() > 0) {
            user = call("update", "user", fields.put("id", user.getInt("id"))).getJSONObject("data")
        }
        val info = Gson().fromJson(user.toString(), UserInfo::class.java)
        SharedPreferencesUtils.saveUser(info, context)
        return info
    }

    /** Splash, then home, then the My tab (main_five). */
    fun myTab(): HomePageActivity {
        val splash = start(SplashActivity::class.java).get()
        later(1500)
        val home = follow(splash, HomePageActivity::class.java).get()
        home.findViewById<View>(R.id.main_five).performClick()
        waitFor("My tab") { home.findViewById<View>(R.id.re_account_safe)?.isShown == true }
        return home
    }

    /** Taps [id] on [from] and launches the activity it starts. */
    fun <T : Activity> tapTo(from: Activity, id: Int, cls: Class<T>): T {
        from.findViewById<View>(id).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return follow(from, cls).get()
    }

    /** The rows a RecyclerView shows, laid out. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
