package com.landezo.fullcomposition

import android.content.Intent
import com.landezo.fullcomposition.app.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command: launches the manifest's launcher activity under Robolectric, with the
 * server stand-in, and prints the activity it lands on and the texts it shows. Not part of `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
class RunApp : AppTest() {
    @Test
    fun start() {
        val pm = context.packageManager
        val launch = pm.getLaunchIntentForPackage(context.packageName)
                ?: Intent(context, SplashActivity::class.java)
        var activity: android.app.Activity = Robolectric.buildActivity(
                Class.forName(launch.component!!.className) as Class<android.app.Activity>, launch).setup().get()
        println("started: " + activity.javaClass.name)
        later(1500)
        val next = shadowOf(activity).nextStartedActivity
        if (next != null) {
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next).setup().get()
            waitFor { true }
        }
        println("landed on: " + activity.javaClass.name)
        println("shows: " + texts(activity.window.decorView).joinToString(" | "))
    }
}
