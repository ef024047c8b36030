package com.landezo.fullcomposition.library.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import com.landezo.fullcomposition.app.data.market.MarketInfoBean
import com.landezo.fullcomposition.application.MainApplication

class AppUtils {
    companion object {

        /**
         * versionName of this app, e.g. "1.0"; null when the manifest sets none.
         */
        fun getVisionName(): String? {
            val context = MainApplication.INSTANCE
            return context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }

        /**
         * Package name of this app.
         */
        fun getPackageName(): String {
            return MainApplication.INSTANCE.packageName
        }

        /**
         * Whether the system is configured with an on-screen navigation bar (framework bool
         * "config_showNavigationBar"); false when that resource is missing.
         */
        fun hasNavigationBar(context: Context): Boolean {
            val resources = context.resources
            val resourceId = resources.getIdentifier("config_showNavigationBar", "bool", "android")
            return resourceId > 0 && resources.getBoolean(resourceId)
        }

        /**
         * Whether a navigation bar takes part of the display now: the real display size is larger
         * than the size left to apps.
         */
        fun isNavigationBarShow(windowManager: WindowManager): Boolean {
            val display = windowManager.defaultDisplay
            val size = Point()
            val realSize = Point()
            display.getSize(size)
            display.getRealSize(realSize)
            return realSize.y != size.y || realSize.x != size.x
        }

        /**
         * Reports the navigation bar through listener each time the window insets of the activity
         * are applied: shown with its height in px when the bottom inset is above 0, hidden with 0
         * otherwise. A later call on the same activity replaces the earlier listener.
         */
        fun isNavigationBarExist(activity: Activity, listener: OnNavigationStateListener) {
            val decorView = activity.window.decorView
            decorView.setOnApplyWindowInsetsListener(object : View.OnApplyWindowInsetsListener {
                override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
                    val bottom = insets.systemWindowInsetBottom
                    listener.onNavigationState(bottom > 0, bottom)
                    // The decor view still handles the insets itself.
                    return v.onApplyWindowInsets(insets)
                }
            })
            decorView.requestApplyInsets()
        }

        /**
         * The installed app markets (activities in Intent.CATEGORY_APP_MARKET), each with its
         * label and package name; empty when there is none.
         */
        fun loadApps(context: Context): MutableList<MarketInfoBean> {
            val packageManager = context.packageManager
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_APP_MARKET)
            val list = mutableListOf<MarketInfoBean>()
            for (resolveInfo in packageManager.queryIntentActivities(intent, 0)) {
                val bean = MarketInfoBean()
                bean.name = resolveInfo.loadLabel(packageManager).toString()
                bean.packageName = resolveInfo.activityInfo.packageName
                list.add(bean)
            }
            return list
        }

        /**
         * Opens the page of appPkg in the market app marketPkg; with a null or empty marketPkg
         * the system lets the user pick one.
         */
        fun toMarket(context: Activity, appPkg: String, marketPkg: String?) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPkg"))
            if (!StringUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
