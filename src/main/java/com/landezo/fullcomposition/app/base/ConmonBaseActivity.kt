/*
 * Common base for the app's activities. On create it makes the status bar transparent with content
 * drawn under it, works out the status bar height, locks portrait orientation and registers the
 * activity with AppManager. Several helpers read hidden platform classes through reflection, and
 * each falls back to a default when the lookup fails. The class also owns a single loading dialog,
 * debounces one title-bar button and makes a back press finish the current activity only once.
 */
package com.landezo.fullcomposition.app.base

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.Menu
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.library.utils.AppManager
import com.landezo.fullcomposition.library.utils.AppUtils
import com.landezo.fullcomposition.library.utils.DIalogUtils

open class ConmonBaseActivity : AppCompatActivity(), View.OnClickListener {
    private var editText: EditText? = null
    protected var isSearch = false

    private var liBackOne: LinearLayout? = null
    private var textViewOne: TextView? = null

    private var li_bar_right: LinearLayout? = null
    private var title_bar_right: TextView? = null
    private var image_bar_right: ImageView? = null

    protected var isBackClick = false

    private var isFirstCommont = 0

    private var dialog: Dialog? = null

    /**
     * Time of the last accepted click on image_bar_right, used for the 1000 ms debounce in
     * onClick.
     */
    private var startTime: Long = System.currentTimeMillis()
    /**
     * The JvmName on both accessors stops them clashing on the JVM with the explicit
     * getStatusHeight and setStatusHeight below.
     */
    protected var statusHeight: Int = 0
        @JvmName("statusHeight") get
        @JvmName("statusHeight") set

    fun getStatusHeight(): Int = statusHeight

    fun setStatusHeight(height: Int) {
        statusHeight = height
    }

    @SuppressLint("NewApi", "ObsoleteSdkInt")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On Lollipop and later the app draws the status bar background itself, in a transparent
        // colour with a stable layout flag. On KitKat the translucent flag is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            val decorView = window.decorView
            val option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = option
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

        // When reflection fails, stateBar is 0 and the app's common_dp20 dimension is used as the
        // height instead.
        statusHeight = if (stateBar == 0) this.resources.getDimensionPixelOffset(R.dimen.common_dp20) else stateBar

        // android 8.0透明主题bug特殊处理
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O || !isTranslucentOrFloating) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            fixOrientation()
        }
        // Registering lets AppManager finish this activity later, as onBackPressed does.
        AppManager.getAppManager().addActivity(this)

    }


    // 获取导航栏高度
    fun getNavigationBarHeight(context: Context): Int {
        // Returns 0 when no navigation bar is detected or the platform dimension is absent.
        var result = 0
        if (hasNavBar(context)) {
            val res = context.resources
            val resourceId = res.getIdentifier("navigation_bar_height",
                    "dimen", "android")
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId)
            }
        }
        return result
    }

    // 判断手机是否有导航栏
    @TargetApi(14)
    fun hasNavBar(context: Context): Boolean {
        val res = context.resources
        val resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android")
        // getIdentifier returns 0 when the resource is missing, which sends control to the
        // menu-key fallback.
        if (resourceId != 0) {
            var hasNav = res.getBoolean(resourceId)
            // check override flag
            val sNavBarOverride = navBarOverride
            // The qemu.hw.mainkeys property overrides the config value: "1" turns the bar off, "0"
            // turns it on, and any other value or null keeps the config.
            if ("1" == sNavBarOverride) {
                hasNav = false
            } else if ("0" == sNavBarOverride) {
                hasNav = true
            }
            return hasNav
        } else { // fallback
            // Without the config value, a device with no permanent menu key is assumed to have an
            // on-screen bar.
            return !ViewConfiguration.get(context).hasPermanentMenuKey()
        }
    }

    private val navBarOverride: String?
        get() {
            // Reads the property through the hidden SystemProperties.get. Any failure, including a
            // null result failing the String cast, leaves null.
            var sNavBarOverride: String? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try {
                    val c = Class.forName("android.os.SystemProperties")
                    val m = c.getDeclaredMethod("get", String::class.java)
                    m.isAccessible = true
                    sNavBarOverride = m.invoke(null, "qemu.hw.mainkeys") as String
                } catch (e: Throwable) {
                }

            }
            return sNavBarOverride
        }

    //获取状态栏高度
    private val stateBar: Int
        get() {
            // Looks up the platform's status_bar_height dimension id in the internal R.dimen class
            // and converts it to pixels. Any exception leaves 0.
            var statusBarHeight = 0
            try {
                val c = Class.forName("com.android.internal.R\$dimen")
                val o = c.newInstance()
                val field = c.getField("status_bar_height")
                val x = field.get(o).toString().toInt()
                statusBarHeight = resources.getDimensionPixelSize(x)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return statusBarHeight
        }

    /**
     * Before Jelly Bean MR1, a device lacking both a menu key and a back key is treated as showing
     * an on-screen bar.
     */
    fun isNavigationBarShow(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            AppUtils.hasNavigationBar(this)
                    || AppUtils.isNavigationBarShow(windowManager)
        } else {
            val hasMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey()
            val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
            !hasMenuKey && !hasBackKey
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Any dialog already showing is dismissed before the new one replaces the reference, so at
     * most one is left on screen.
     */
    fun showDialog(message: String, width: Int, height: Int) {
        dismissCommonDialog()
        dialog = DIalogUtils.createLoadingDialog(this,
                message, width, height)
        this.dialog!!.show()
    }

    fun dismissCommonDialog() {
        if (this.dialog != null && dialog!!.isShowing) {
            this.dialog!!.dismiss()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Clicks within 1000 ms of the last accepted one are ignored. An accepted click only
            // records the new time.
            R.id.image_bar_right -> if (System.currentTimeMillis() - startTime > 1000) {
                startTime = System.currentTimeMillis()
            }
            R.id.li_back -> onBackPressed()
        }
    }

    override fun onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog's window from outliving the activity.
        dismissCommonDialog()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // isBackClick lets only the first press finish the top activity tracked by AppManager.
        // Later presses do nothing unless the flag is reset elsewhere.
        if (!isBackClick) {
            AppManager.getAppManager()
                    .finishActivity(AppManager.getAppManager().currentActivity())
            isBackClick = true
        }
    }

    /**
     * 为解决Only fullscreen opaque activities can request orientation报错的解决方案，
     * 用以在 Android O 的设备上规避这个问题
     */
    private fun fixOrientation(): Boolean {
        // Writes SCREEN_ORIENTATION_UNSPECIFIED straight into Activity's private mActivityInfo, so
        // no fixed orientation is requested. Returns false when the field cannot be read.
        try {
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val o = field.get(this) as ActivityInfo
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * 检查这个Activity是否是透明的，如果是的话，就返回true
     */
    private val isTranslucentOrFloating: Boolean
        get() {
            // Resolves the internal Window styleable array, reads this theme's attributes with it
            // and passes them to the hidden static ActivityInfo.isTranslucentOrFloating. Any
            // exception leaves false, so the activity is treated as opaque and gets portrait.
            var isTranslucentOrFloating = false
            try {
                val styleableClass = Class.forName("com.android.internal.R\$styleable")
                val windowStyleableField = styleableClass.getField("Window")
                val windowStyleable = windowStyleableField.get(null) as IntArray
                val a = this.obtainStyledAttributes(windowStyleable)
                val isTranslucentOrFloatingField = ActivityInfo::class.java
                        .getMethod("isTranslucentOrFloating", TypedArray::class.java)
                isTranslucentOrFloatingField.isAccessible = true
                isTranslucentOrFloating = isTranslucentOrFloatingField.invoke(null, a) as Boolean
                a.recycle()
                isTranslucentOrFloatingField.isAccessible = false
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return isTranslucentOrFloating
        }

}
