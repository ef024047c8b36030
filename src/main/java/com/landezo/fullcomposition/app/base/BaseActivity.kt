/*
 * Sets up each screen: on create it fills the screen size fields from values cached in Constants,
 * and measures the display only when that cache is empty. It then copies the status bar height
 * worked out by ConmonBaseActivity into Constants. Umeng push and analytics are told about app
 * start, resume and pause. Subclasses call startStatus after setting their content, which makes
 * the first content child fit system windows and then colours the status bar. Screen sizes, status
 * height and the stored user info are written to the saved state and read back into Constants on
 * restore.
 */
package com.landezo.fullcomposition.app.base

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.umeng.analytics.MobclickAgent
import com.umeng.message.PushAgent
import com.landezo.fullcomposition.app.data.user.UserInfo
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.library.utils.SystemStyleStatusUtils

/**
 * 公共的活动
 */
open class BaseActivity : ConmonBaseActivity() {

    /**
     * Screen size in pixels, taken in onCreate either from Constants or from the display metrics.
     */
    protected var width: Int = 0
    protected var heigth: Int = 0
    protected var density: Float = 0f
    protected var densityDpi: Int = 0

    /**
     * super.onCreate must run first, because it computes statusHeight, which is copied into
     * Constants at the end of this method.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PushAgent.getInstance(this).onAppStart()

        // These locals shadow the fields and hold the shared cache, which reads 0 until some
        // activity has measured the display.
        val width = Constants.WIDTH
        val heigth = Constants.HEIGHT
        // 获取宽高等基本信息
        if (width == 0 || heigth == 0) {
            val dm = resources.displayMetrics
            this.heigth = dm.heightPixels
            this.width = dm.widthPixels
            density = dm.density
            densityDpi = dm.densityDpi
            Constants.HEIGHT = dm.heightPixels
            Constants.WIDTH = dm.widthPixels
        } else {
            this.width = width
            this.heigth = heigth
        }
        Constants.STATUSHEIGHT = statusHeight
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
    }

    /**
     * A null bundle skips the content-view step and only colours the status bar.
     */
    fun startStatus(savedInstanceState: Bundle?, color: Int) {
        if (savedInstanceState != null) {
            process(savedInstanceState)
        }
        (setStatusBar(color))
    }

    fun startStatus(color: Int) {
        process()
        (setStatusBar(color))
    }


    /**
     * On Android M and later the first child of the content view is set to fit system windows, so
     * its content is padded clear of the status bar unless full screen mode is on.
     */
    protected fun process(savedInstanceState: Bundle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val mContentView = this.findViewById<View>(Window.ID_ANDROID_CONTENT) as ViewGroup
            var mChildView: View? = mContentView.getChildAt(0)
            if (mChildView != null && !isUseFullScreenMode) {
                mChildView.fitsSystemWindows = true
            }
        }
    }

    protected fun process() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val mContentView = this.findViewById<View>(Window.ID_ANDROID_CONTENT) as ViewGroup
            var mChildView: View? = mContentView.getChildAt(0)
            if (mChildView != null && !isUseFullScreenMode) {
                mChildView.fitsSystemWindows = true
            }
        }

    }

    /**
     * Because isUseFullScreenMode is fixed to false and isUserLightMode to true, every SDK level
     * ends up setting the given colour and requesting light status bar mode through
     * SystemStyleStatusUtils.
     */
    fun setStatusBar(color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isUseFullScreenMode) {
                SystemStyleStatusUtils.transparencyBar(this@BaseActivity)
            } else {
                SystemStyleStatusUtils.setStatusBarColor(this@BaseActivity, setStatusBarColor(color))
            }
            // 如果改变了字体颜色
            if (isUserLightMode) {
                SystemStyleStatusUtils.setLightStatusBar(this@BaseActivity, true)
            }
        } else {
            if (isUseFullScreenMode) {
                SystemStyleStatusUtils.transparencyBar(this@BaseActivity)
            } else {
                SystemStyleStatusUtils.setStatusBarColor(this@BaseActivity, setStatusBarColor(color))
            }
            // 如果改变了字体颜色
            if (isUserLightMode) {
                SystemStyleStatusUtils.setLightStatusBar(this@BaseActivity, true)
            }
        }
    }

    protected val isUseFullScreenMode: Boolean
        get() = false

    /**
     * Returns the colour unchanged.
     */
    protected fun setStatusBarColor(color: Int): Int {
        return color
    }

    protected val isUserLightMode: Boolean
        get() = true

    /**
     * Saves the shared Constants values so they can be put back if the process is recreated. User
     * info is written only when present.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt("height", Constants.HEIGHT)
        outState.putInt("width", Constants.WIDTH)
        outState.putInt("STATUSHEIGHT", Constants.STATUSHEIGHT)
        if (Constants.userInfoStore != null) {
            outState.putSerializable("userInfoStore", Constants.userInfoStore)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // getInt yields 0 for a missing key. This runs after onCreate, so values measured there
        // are replaced by the saved ones.
        Constants.HEIGHT = savedInstanceState.getInt("height")

        Constants.WIDTH = savedInstanceState.getInt("width")

        Constants.STATUSHEIGHT = savedInstanceState.getInt("STATUSHEIGHT")
        if (savedInstanceState.getSerializable("userInfoStore") != null) {
            Constants.userInfoStore = savedInstanceState
                    .getSerializable("userInfoStore") as UserInfo
        }
    }
}
