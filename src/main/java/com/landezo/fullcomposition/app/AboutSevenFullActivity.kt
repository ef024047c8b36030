/*
 * Shows an about screen with the app's version and a link that opens the terms page. onCreate
 * sizes the title bar under the status bar, fills in the title, the version and two underlined
 * labels, then calls initClick so that onClick receives taps. A back tap closes the screen through
 * AppManager. A popup-row tap requests "useClause" from the "user" service and opens WebActivity
 * only when the reply carries a non-empty data.clauseDetailed. onResume pads the bottom of the
 * root layout by the navigation bar height whenever that bar is shown.
 */
package com.landezo.fullcomposition.app

import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.base.BaseActivity
import com.landezo.fullcomposition.app.web.WebActivity
import com.landezo.fullcomposition.application.MainApplication
import com.landezo.fullcomposition.databinding.ActivityAboutSevenFullBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.AppManager
import com.landezo.fullcomposition.library.utils.AppUtils
import com.landezo.fullcomposition.library.utils.OnNavigationStateListener
import com.landezo.fullcomposition.library.utils.StringUtils
import com.landezo.fullcomposition.library.utils.Utils

import org.json.JSONObject

class AboutSevenFullActivity : BaseActivity(){

    lateinit var databind: ActivityAboutSevenFullBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        startStatus(savedInstanceState, R.color.ffffff)
        // Utils.getStateBar() returning 0 is treated as unknown, so the common_dp20 dimension is
        // passed instead and the title bar below still reserves room for the status bar.
        setStatusHeight(if (Utils.getStateBar() == 0) resources.getDimensionPixelOffset(R.dimen.common_dp20) else Utils.getStateBar())
        databind = DataBindingUtil.setContentView(this, R.layout.activity_about_seven_full) as ActivityAboutSevenFullBinding
        if (databind.frame != null) {
            //标题栏高度加上状态栏高度
            if (Build.VERSION.SDK_INT >= 19) {
                // On API 19+ the bar is made taller by the status height and padded at the top by
                // the same amount, so its content sits just under the status bar; e.g. a 60px
                // status bar and a 120px common_top_height_lower give a 180px bar with 60px of top
                // padding.
                databind.frame.layoutParams.height = statusHeight + resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
                databind.frame.setPadding(0, statusHeight, 0, 0)
            } else {
                // Below API 19 the bar gets only the title height and no top padding.
                databind.frame.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
            }
        }

        databind.frame.setBackgroundColor(resources.getColor(R.color.ffffff))
        // The title and back views come from the layout included in frame, so they are found by id
        // rather than through the binding.
        var view: TextView? = databind.frame.findViewById(R.id.title_bar_title)
        view!!.text = "关于一品高分作文"
        view.setTextColor(resources.getColor(R.color.text_color_black))
        var application:MainApplication = MainApplication.INSTANCE
        view.typeface = application.typefaceM
        var imgView = databind.frame.findViewById<LinearLayout>(R.id.li_back)
        imgView.visibility = View.VISIBLE

        databind.tvCurrent.text = "当前版本：" + AppUtils.getVisionName()
        // Assigning flags replaces every existing paint flag with the underline alone, which is
        // why anti-aliasing is switched back on in the next line.
        databind.tvUsePromiss.paint.flags= Paint.UNDERLINE_TEXT_FLAG //下划线
        databind.tvUsePromiss.paint.isAntiAlias = true//抗锯齿
        databind.tvUseService.paint.flags=Paint.UNDERLINE_TEXT_FLAG //下划线
        databind.tvUseService.paint.isAntiAlias = true//抗锯齿

        initClick()
    }

    /**
     * Inside with(databind) a bare this would be the binding, so this@AboutSevenFullActivity is
     * needed to register the activity as the listener for both views.
     */
    fun initClick() = with(databind) {
        frame.findViewById<LinearLayout>(R.id.li_back).setOnClickListener(this@AboutSevenFullActivity)
        liPopup.setOnClickListener(this@AboutSevenFullActivity)
    }

    override fun onClick(v: View) {

        when (v.getId()) {
            R.id.li_back -> AppManager.getAppManager().finishActivity(AboutSevenFullActivity::class.java)
            R.id.li_popup -> {
                // The request sends an empty JSON body; onFault is empty, so a failed request
                // leaves the screen unchanged.
                DataSubscribe.requstTwo("useClause", "user", JSONObject(), OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                    override fun onSuccess(resultString: String) {
                        // Each guard must pass before navigating: a non-empty reply, a data
                        // object, and a non-empty clauseDetailed; if any is missing, nothing
                        // happens.
                        if (!StringUtils.isEmpty(resultString)) {
                            val jsonObject = JSONObject(resultString)
                            if (jsonObject.optJSONObject("data") != null) {
                                if (!StringUtils.isEmpty(jsonObject.optJSONObject("data").optString("clauseDetailed"))) {
                                    val intent = Intent(this@AboutSevenFullActivity, WebActivity::class.java)
                                    intent.putExtra("title", "使用条款和隐私政策")
                                    intent.putExtra("type", 1)
                                    // The clause string from the reply is handed to WebActivity as
                                    // its url extra, with a fixed title and type 1.
                                    intent.putExtra("url", jsonObject.optJSONObject("data").optString("clauseDetailed"))
                                    startActivity(intent)
                                }
                            }
                        }
                    }

                    override fun onFault(errorMsg: String) {

                    }
                }))
            }
        }
    }

    override fun onResume() {
        //适配全面屏
        if (Build.VERSION.SDK_INT >= 20) {
            // On API 20+ the padding is set inside the callback, so it reflects whatever isShow
            // and height AppUtils reports rather than a value read at this point.
            AppUtils.isNavigationBarExist(this, object : OnNavigationStateListener {
                override fun onNavigationState(isShow: Boolean, height: Int) {
                    if (isShow) {
                        databind.liAll.setPadding(0, 0, 0, height)
                    } else {
                        // Padding is reset to zero when the bar is hidden, so a bar that
                        // disappears between resumes leaves no gap.
                        databind.liAll.setPadding(0, 0, 0, 0)
                    }
                }
            })
        } else {
            // Before API 20 the BaseActivity helpers are read directly and applied at once.
            if (isNavigationBarShow()) {
                databind.liAll.setPadding(0, 0, 0, getNavigationBarHeight(this))
            } else {
                databind.liAll.setPadding(0, 0, 0, 0)
            }
        }

        super.onResume()
    }
}
