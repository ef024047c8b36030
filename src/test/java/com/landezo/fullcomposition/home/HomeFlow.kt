package com.landezo.fullcomposition.home

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import com.landezo.fullcomposition.AppTest
import com.landezo.fullcomposition.app.HomePageActivity
import com.landezo.fullcomposition.app.SplashActivity
import com.landezo.fullcomposition.app.data.user.UserInfo
import org.junit.After
import org.robolectric.android.controller.ActivityController

/** Helpers of the home tests: a user made on the server stand-in, the app started as a logged-in user sees it. */
open class HomeFlow : AppTest() {
    private val started = ArrayList<ActivityController<out Activity>>()

    /** A user logged in with an SMS code, in grade 初二 (记叙文), saved the way the login screens save it. */
    fun homeUser(phone: String): UserInfo = loggedInUser(phone, """{"gradeId":8,"provinceId":"11","cityId":"1101"}""")

    /** The app from its start: the splash, and after 1.5 s the home screen it opens. */
    fun startHome(): HomePageActivity {
        val splash = start(SplashActivity::class.java)
        started.add(splash)
        later(1500)
        val home = follow(splash.get(), HomePageActivity::class.java)
        started.add(home)
        return home.get()
    }

    fun click(v: View) {
        v.performClick()
        waitFor { true }
    }

    fun items(list: RecyclerView): Int {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.adapter!!.itemCount
    }

    /** Closes what the test opened, so no screen stays registered on the event bus for the next test. */
    @After
    fun closeAll() {
        started.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
    }
}
