/*
 * Shows a two-page browsing history screen: a title bar sized for the status bar, and a view pager
 * holding a material fragment at page 0 and a composition fragment at page 1. onCreate sets up the
 * binding, title bar and pager before initView wires the clicks, so the click handlers rely on the
 * binding already existing. onClick keeps the isMaterial flag, the underline views, the tab text
 * colours and the pager page in step. onResume pads the root layout above the navigation bar. The
 * activity is registered with EventBus from onCreate to onDestroy and passes activity results on
 * to the UMeng share API.
 */
package com.landezo.fullcomposition.app.my

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.adapter.viewpager.CommonTwoAdapter
import com.landezo.fullcomposition.app.base.BaseActivity
import com.landezo.fullcomposition.app.fragment.BaseFragment
import com.landezo.fullcomposition.app.fragment.common.my.HistoryCommonCompositionFragment
import com.landezo.fullcomposition.app.fragment.common.my.HistoryCommonMaterialFragment
import com.landezo.fullcomposition.application.MainApplication
import com.landezo.fullcomposition.databinding.ActivityMyHistoryBinding
import com.landezo.fullcomposition.library.utils.AppManager
import com.landezo.fullcomposition.library.utils.AppUtils
import com.landezo.fullcomposition.library.utils.OnNavigationStateListener
import com.landezo.fullcomposition.library.utils.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Passes itself to setOnClickListener and overrides onClick without declaring View.OnClickListener
 * here, so that interface has to come from BaseActivity.
 */
class MyHistoryActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, UMShareListener {

    override fun onStart(p0: SHARE_MEDIA?) {
    }

    override fun onResult(p0: SHARE_MEDIA?) {
    }

    override fun onCancel(p0: SHARE_MEDIA?) {
    }

    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
    }

    override fun onRefresh() {
    }

    var type: Int = 0
    var parentId: Int = 0

    var isBottom: Boolean = false
    var typeCallback: Int = 0

    lateinit var list: ArrayList<BaseFragment>

    var size = 1 * 10
    var current = 1
    /**
     * True means the material tab is selected, which matches page 0, the pager's starting item.
     */
    var isMaterial = true

    lateinit var databind: ActivityMyHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startStatus(savedInstanceState, R.color.ffffff)
        // Uses the cached Utils.stateBar height when it is nonzero and otherwise falls back to the
        // common_dp20 dimension.
        setStatusHeight(if (Utils.stateBar == 0) resources.getDimensionPixelOffset(R.dimen.common_dp20) else Utils.stateBar)
        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        databind = DataBindingUtil.setContentView(this, R.layout.activity_my_history)

        if (databind.frame != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The bar grows by the status height and its content is padded down by the same
                // amount, so a 48 px bar with a 24 px status height becomes 72 px tall with its
                // content starting at 24.
                databind.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower) + getStatusHeight()
                databind.frame!!.setPadding(0, getStatusHeight(), 0, 0)
            } else {
                databind.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
            }
        }

        databind.frame!!.setBackgroundColor(resources.getColor(R.color.ffffff))

        // Falls back to 0 when the launching intent has no "type" extra.
        type = intent.getIntExtra("type", 0)


        databind.frame!!.findViewById<TextView>(R.id.title_bar_title).apply {
            text = "浏览历史"
            setTextColor(resources.getColor(R.color.text_color_black))
            typeface = MainApplication.INSTANCE.typefaceM
        }

        databind.tvMaterial!!.typeface = MainApplication.INSTANCE.typeface
        databind.tvComposition!!.typeface = MainApplication.INSTANCE.typeface

        databind.frame!!.findViewById<LinearLayout>(R.id.li_back).visibility = View.VISIBLE

        list = ArrayList()
        list.add(HistoryCommonMaterialFragment())
        list.add(HistoryCommonCompositionFragment())
        // The order of the list sets the page indices, material at 0 and composition at 1, and
        // onClick relies on those indices.
        databind.viewpager!!.adapter = CommonTwoAdapter(supportFragmentManager, list)
        // Keeps both pages attached so that switching tabs does not rebuild either fragment.
        databind.viewpager!!.offscreenPageLimit = 2

        initView()
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so that no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    //处理接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Int) {

    }

    fun initView() {
        initClick()
    }

    fun initClick() {
        databind.frame!!.findViewById<LinearLayout>(R.id.li_back).setOnClickListener(this)

        databind.liMaterial!!.setOnClickListener(this)
        databind.liComposition!!.setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to UMShareAPI so that share flows started from this screen receive
        // their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.li_back -> {
                AppManager.appManager.finishActivity(MyHistoryActivity::class.java)
            }
            //素材
            R.id.li_material -> {
                // Also runs when the flag is still true but the pager shows another page. For
                // example, a swipe to page 1 leaves the flag true, and tapping material still
                // restores page 0.
                if (!isMaterial || databind.viewpager!!.currentItem != 0) {
                    isMaterial = true
                    databind.viewComposition!!.visibility = View.GONE
                    databind.viewMaterial!!.visibility = View.VISIBLE
                    databind.tvMaterial!!.setTextColor(resources.getColor(R.color.black))
                    databind.tvComposition!!.setTextColor(resources.getColor(R.color.black_565656))

                    databind.viewpager!!.currentItem = 0
                }
            }
            R.id.li_composition -> {
                // Acts only while the flag says material is selected. It then reverses the
                // underline and colour changes of the material branch and moves to page 1.
                if (isMaterial) {
                    isMaterial = false
                    databind.viewComposition!!.visibility = View.VISIBLE
                    databind.viewMaterial!!.visibility = View.GONE
                    databind.tvMaterial!!.setTextColor(resources.getColor(R.color.black_565656))
                    databind.tvComposition!!.setTextColor(resources.getColor(R.color.black))

                    databind.viewpager!!.currentItem = 1
                }
            }
        }
    }


    override fun onResume() {
        // On KITKAT_WATCH and newer, AppUtils reports the navigation bar state through a callback.
        // Older versions query isNavigationBarShow directly. Both paths pad only the bottom of
        // liAll, by the bar height when the bar is shown and by zero when it is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH)
            AppUtils.isNavigationBarExist(this, object : OnNavigationStateListener {
                override fun onNavigationState(isShow: Boolean, height: Int) {
                    if (isShow)
                        databind.liAll!!.setPadding(0, 0, 0, height)
                    else
                        databind.liAll!!.setPadding(0, 0, 0, 0)
                }
            })
        else
            if (isNavigationBarShow())
                databind.liAll!!.setPadding(0, 0, 0, getNavigationBarHeight(this))
            else
                databind.liAll!!.setPadding(0, 0, 0, 0)
        super.onResume()
    }

}
