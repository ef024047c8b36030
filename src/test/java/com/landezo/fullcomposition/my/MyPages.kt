package com.landezo.fullcomposition.my

import android.app.Activity
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView
import android.view.View
import com.landezo.fullcomposition.AppTest
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.HomePageActivity
import com.landezo.fullcomposition.app.SplashActivity
import com.landezo.fullcomposition.app.data.user.UserInfo
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.DIalogUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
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
        return loggedInUser(phone, if (fields.length() > 0) fields.toString() else null)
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

    /** Taps [id] (or [view]) on [from] and launches the activity it starts. */
    fun <T : Activity> tapTo(from: Activity, id: Int, cls: Class<T>, view: View = from.findViewById(id)): T {
        view.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return follow(from, cls).get()
    }

    /** Saves a writing of the user on the stand-in as the editor does (articleType 1 material, 2 composition). */
    fun saveWriting(user: UserInfo, articleType: Int, content: String, title: String = ""): Int =
            call("saveNewComposition", "composition", JSONObject().put("userId", user.id).put("articleType", articleType)
                    .put("title", title).put("content", content).put("literaryStyleType", Constants.LITTLESTYLE)
                    .put("materialLevelType", Constants.LITTLESTYLE)).getJSONObject("data").getInt("id")

    /** The user's writings of [articleType] on the stand-in, newest first. */
    fun writings(user: UserInfo, articleType: Int): List<JSONObject> {
        val records = call("compositionList", "composition", JSONObject().put("userId", user.id).put("articleType", articleType)
                .put("materialLevelType", Constants.LITTLESTYLE).put("size", 100).put("current", 1))
                .getJSONObject("data").getJSONObject("composition").getJSONArray("records")
        return (0 until records.length()).map { records.getJSONObject(it) }
    }

    /** The page fragment of a two-tab pager. */
    fun page(pager: ViewPager, index: Int) = (pager.adapter as FragmentPagerAdapter).getItem(index)

    /** Answers the confirm popup (dialog_popup_tip) that is showing. */
    fun confirm(message: String) {
        val popup = DIalogUtils.popupWindow!!
        assertEquals(message, popup.contentView.findViewById<TextView>(R.id.tv_content_tip).text.toString())
        popup.contentView.findViewById<View>(R.id.tv_yes).performClick()
    }

    /** The first shown TextView under [root] whose text is [text]. */
    fun find(root: View, text: String): TextView = findAll(root).first { it.text.toString() == text && it.isShown }

    private fun findAll(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { findAll(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The bindings of the rows a RecyclerView shows, laid out. */
    fun <T : ViewDataBinding> rowBindings(list: RecyclerView): List<T> = rows(list).mapNotNull { DataBindingUtil.getBinding<T>(it) }

    /** The rows a RecyclerView shows, laid out. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
