/*
 * Base for the writing tests. `home` resets the static writing state, starts the splash screen,
 * lets 1.5 s pass, follows it to the home screen and waits for the step videos and title tips.
 * `click` refuses views that are not on screen. `click` and `type` both run the main looper's
 * queued work before returning, so assertions see the result of the action.
 */
package com.landezo.fullcomposition.write

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.google.gson.JsonObject
import com.landezo.fullcomposition.AppTest
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.HomePageActivity
import com.landezo.fullcomposition.app.SplashActivity
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.library.utils.DIalogUtils
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Shared steps of the writing tests: a logged-in start, the home screen, clicks and typing. */
abstract class Writing : AppTest() {
    /**
     * Kept so a test can pause, stop and destroy the home screen before building another.
     */
    var homeRun: ActivityController<HomePageActivity>? = null

    /** Splash, 1.5 s, home screen with the step videos loaded; the writing state starts empty. */
    fun home(phone: String): HomePageActivity {
        loggedInUser(phone)
        // Static state survives between tests in one process; without this reset, values typed
        // earlier would satisfy later assertions.
        Constants.narrate.clear()
        Constants.discuss.clear()
        // Nulled so the wait at the end of `home` waits for a fresh load rather than passing on
        // stale values.
        Constants.stepList = null
        Constants.compositionTitleTip = null
        DIalogUtils.popupWindow = null
        val splash = start(SplashActivity::class.java).get()
        later(1500)
        homeRun = follow(splash, HomePageActivity::class.java)
        val home = homeRun!!.get()
        waitFor("step videos and tips") { Constants.stepList != null && Constants.compositionTitleTip != null }
        return home
    }

    fun click(v: View) {
        // `performClick` also works on hidden views, so the visibility check is what makes a click
        // on a hidden control fail.
        assertShown(v)
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun type(v: View, text: String) {
        (v as EditText).setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps 确定 on the open confirm popup. */
    fun confirm() {
        click(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.tv_yes))
    }

    fun assertShown(v: View) {
        var p: View? = v
        while (p != null) {
            // Fails, naming the view, as soon as the view or any ancestor is not VISIBLE. The walk
            // stops at the first parent that is not a View.
            assertEquals("$v hidden", View.VISIBLE, p.visibility)
            p = p.parent as? View
        }
    }
}
