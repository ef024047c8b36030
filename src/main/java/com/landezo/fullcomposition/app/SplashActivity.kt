/*
 * Shows a one-page splash ViewPager, then after 1500 ms opens HomePageActivity when the "USER"
 * preferences hold a positive "USERID", or LoginActivity otherwise. Either way the splash is then
 * closed through AppManager. onDestroy removes the pending message so that leaving early does not
 * start the next screen.
 */
package com.landezo.fullcomposition.app

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Handler
import android.os.Message

import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.adapter.viewpager.HomePageAdapter
import com.landezo.fullcomposition.app.base.BaseActivity
import com.landezo.fullcomposition.app.fragment.BaseFragment
import com.landezo.fullcomposition.app.fragment.SplashOneFragment
import com.landezo.fullcomposition.app.login.LoginActivity
import com.landezo.fullcomposition.databinding.ActivitySplashBinding
import com.landezo.fullcomposition.library.utils.AppManager

class SplashActivity : BaseActivity() {
    lateinit var databind: ActivitySplashBinding
    lateinit var list: ArrayList<BaseFragment>
    lateinit var userSharedPreferences: SharedPreferences
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * handleMessage runs on the UI thread.
     */
    internal var handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 0) {

                // A missing "USERID" reads as 0, so a first launch goes to LoginActivity.
                if (userSharedPreferences.getInt("USERID", 0) > 0) {
                    var intent: Intent = Intent(this@SplashActivity, HomePageActivity::class.java)
                    startActivity(intent)
                    AppManager.getAppManager().finishActivity(this@SplashActivity::class.java)
                } else {
                    var intent: Intent = Intent(this@SplashActivity, LoginActivity::class.java)
                    startActivity(intent)
                    AppManager.getAppManager().finishActivity(this@SplashActivity::class.java)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databind = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        list = ArrayList()
        list.add(SplashOneFragment())
        databind.viewpager.adapter = HomePageAdapter(supportFragmentManager, list)
        // This must be assigned before the delayed message fires, because handleMessage reads it;
        // here that holds because it is set just before the message is sent.
        userSharedPreferences = getSharedPreferences("USER", Context.MODE_PRIVATE)
        handler.sendEmptyMessageDelayed(0, 1500)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Message 0 is removed so that a splash destroyed within 1500 ms does not start another
        // activity afterwards.
        handler.removeMessages(0)
    }
}
