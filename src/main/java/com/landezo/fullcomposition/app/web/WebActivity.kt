/*
 * Shows a web page in a WebView under a custom white title bar, taking the title, a content type
 * and a url from the launching intent. onCreate sets up the status bar, inflates the binding, and
 * sizes the title frame so it can sit under the status bar. It then loads either raw HTML (type 1)
 * or a remote address (type 2). onResume pads the root layout's bottom so content is not covered
 * by the navigation bar. The back button finishes the screen through AppManager, which also drops
 * it from the shared activity stack.
 */
package com.landezo.fullcomposition.app.web

import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.base.BaseActivity
import com.landezo.fullcomposition.application.MainApplication
import com.landezo.fullcomposition.databinding.ActivityWebBinding
import com.landezo.fullcomposition.library.utils.AppManager
import com.landezo.fullcomposition.library.utils.AppUtils
import com.landezo.fullcomposition.library.utils.OnNavigationStateListener
import com.landezo.fullcomposition.library.utils.Utils

/**
 * 加载网页
 */

class WebActivity : BaseActivity(), View.OnClickListener {
    /**
     * 1 data
     * 2 url
     */
    var type: Int = 0
    var url: String? = null

    lateinit var databind: ActivityWebBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startStatus(savedInstanceState, R.color.ffffff)
        // When Utils.getStateBar() reports 0, the common_dp20 dimension is used as the status
        // height instead.
        setStatusHeight(if (Utils.getStateBar() == 0)
            resources.getDimensionPixelOffset(R.dimen.common_dp20)
        else
            Utils.getStateBar())

        databind = DataBindingUtil.setContentView(this, R.layout.activity_web)
        if (databind.frame != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // On KitKat and later the frame extends under the status bar: a 120px bar with a
                // 60px status height gives a 180px frame, and the 60px top padding pushes the
                // title below the status bar.
                databind.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower) + getStatusHeight()
                databind.frame!!.setPadding(0, getStatusHeight(), 0, 0)
            } else {
                databind.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
            }
        }


        databind.frame!!.setBackgroundColor(resources.getColor(R.color.ffffff))
        val imageBack = databind.frame!!.findViewById<TextView>(R.id.title_bar_title)
        // A missing "title" extra leaves the title empty.
        imageBack.text = intent.getStringExtra("title")
        imageBack.setTextColor(resources.getColor(R.color.text_color_black))
        imageBack.setTypeface(MainApplication.INSTANCE.typefaceM)

        databind.frame!!.findViewById<LinearLayout>(R.id.li_back).visibility = View.VISIBLE

        // A missing extra defaults to 0, which matches neither branch below, so the WebView stays
        // blank.
        type = intent.getIntExtra("type", 0)
        url = intent.getStringExtra("url")
        when (type) {
            1 -> {
                // For type 1 the "url" extra carries the HTML markup itself, not an address.
                databind.web.loadData(url,"text/html","UTF-8")
            }
            2 -> {
                databind.web.loadUrl(url)
            }
        }
        initClick()
    }

    /**
     * 点击事件
     */
    fun initClick() {
        databind.frame!!.findViewById<LinearLayout>(R.id.li_back).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {

            // Finishing through AppManager also removes this activity from its stack, so later
            // lookups do not see it.
            R.id.li_back -> {
                //返回
                AppManager.appManager.finishActivity(this@WebActivity)
            }
        }
    }

    override fun onResume() {
        // API 20 and later asks AppUtils through a callback, while older versions use the
        // navigation-bar helpers on BaseActivity.
        if (Build.VERSION.SDK_INT >= 20) {
            AppUtils.isNavigationBarExist(this@WebActivity, object : OnNavigationStateListener {
                override fun onNavigationState(isShow: Boolean, height: Int) {
                    // Resetting the padding to 0 when the bar is hidden clears padding left over
                    // from an earlier resume.
                    if (isShow) {
                        //显示底部导航栏
                        databind.liAll.setPadding(0, 0, 0, height)
                    } else {
                        //隐藏底部导航栏
                        databind.liAll.setPadding(0, 0, 0, 0)
                    }
                }
            })
        } else {
            if (isNavigationBarShow()) {
                databind.liAll.setPadding(0, 0, 0, getNavigationBarHeight(this))
            } else {
                //隐藏底部导航栏
                databind.liAll.setPadding(0, 0, 0, 0)
            }
        }
        super.onResume()
    }
}
