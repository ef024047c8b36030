/*
 * Logs out from MyInfoActivity. It expects the USER preferences emptied, Constants.userInfoStore
 * cleared to null, both the info and home screens finished and the login form showing.
 */
package com.landezo.fullcomposition.my

import android.content.Context
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.MyInfoActivity
import com.landezo.fullcomposition.app.login.LoginActivity
import com.landezo.fullcomposition.constants.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogoutTest : MyPages() {

    @Test
    fun logoutClearsTheSavedUserAndShowsLogin() {
        loggedInUser()
        val home = myTab()
        val info = tapTo(home, R.id.re_account_safe, MyInfoActivity::class.java)
        val login = tapTo(info, R.id.tv_login_out, LoginActivity::class.java)
        // Zero entries means every key was removed, not only the user id.
        assertEquals(0, context.getSharedPreferences("USER", Context.MODE_PRIVATE).all.size)
        assertNull(Constants.userInfoStore)
        assertTrue(info.isFinishing && home.isFinishing)
        // isShown confirms the phone field is actually on screen, not just created.
        assertTrue(login.databind.etPhone.isShown)
    }
}
