/*
 * Shows the user's uploads as two pages in a ViewPager, materials at index 0 and compositions at
 * index 1, under a custom title bar sized around the status bar. onCreate builds the title bar and
 * fragment list, then initClick routes the back button and both tab headers to onClick, which
 * swaps indicator visibility and text colour and moves the pager. isMaterial holds the selected
 * tab between clicks. onResume pads the root layout above the navigation bar, and the activity
 * stays registered with EventBus from onCreate until onDestroy.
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
import com.landezo.fullcomposition.app.fragment.common.my.UploadCommonCompositionFragment
import com.landezo.fullcomposition.app.fragment.common.my.UploadCommonMaterialFragment
import com.landezo.fullcomposition.application.MainApplication
import com.landezo.fullcomposition.databinding.ActivityMyUploadBinding
import com.landezo.fullcomposition.library.utils.AppManager
import com.landezo.fullcomposition.library.utils.AppUtils
import com.landezo.fullcomposition.library.utils.OnNavigationStateListener
import com.landezo.fullcomposition.library.utils.Utils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述:我的上传
 **/
class MyUploadActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, UMShareListener {

    lateinit var databind: ActivityMyUploadBinding
    var isBottom = false
    lateinit var list: ArrayList<BaseFragment>
    var parentId: Int = 0
    var type: Int = 0
    var typeCallback: Int = 0
    var size = 10
    var current = 1
    /**
     * True while the material tab is highlighted; it starts true to match the pager's first page,
     * and onClick reads it to skip redundant switches.
     */
    var isMaterial = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startStatus(savedInstanceState, R.color.ffffff)
        // A status bar height of 0 from Utils.getStateBar is treated as unknown and replaced by
        // the common_dp20 dimension.
        setStatusHeight(if (Utils.getStateBar() == 0) resources.getDimensionPixelOffset(R.dimen.common_dp20) else Utils.getStateBar())
        EventBus.getDefault().register(this)

        databind = DataBindingUtil.setContentView(this, R.layout.activity_my_upload)
        if (databind.frame != null) {
            // On KitKat and later the bar grows by the status bar height and pads its top by the
            // same amount, so the title sits below the status bar; older versions keep only the
            // base height.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //  绑定的view占的总高度 =  加上状态栏高度  +  状态栏下的高度
                databind.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower) + getStatusHeight()
                //  设置参数
                databind.frame!!.setPadding(0, getStatusHeight(), 0, 0)
            } else {
                databind.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
            }
        }
        databind.frame!!.setBackgroundColor(resources.getColor(R.color.ffffff))
        type = intent.getIntExtra("type", 0)
        val tv = databind.frame!!.findViewById(R.id.title_bar_title) as TextView
        tv.text = "我的上传"
        tv.setTextColor(resources.getColor(R.color.text_color_black))
        tv.typeface = MainApplication.INSTANCE.typefaceM
        databind.tvComposition.typeface = MainApplication.INSTANCE.typeface
        databind.tvMaterial.typeface = MainApplication.INSTANCE.typeface
        val back = databind.frame!!.findViewById(R.id.li_back) as LinearLayout
        back.visibility = View.VISIBLE
        // Order matters: onClick maps page 0 to materials and page 1 to compositions, so this list
        // must keep that order.
        list = ArrayList<BaseFragment>()
        list.add(UploadCommonMaterialFragment())
        list.add(UploadCommonCompositionFragment())
        databind.viewpager.adapter = CommonTwoAdapter(supportFragmentManager, list)
        // A limit of 2 keeps both fragments alive, so switching tabs does not recreate them.
        databind.viewpager.offscreenPageLimit = 2
        initView()

    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onRefresh() {

    }

    fun initView() {
        initClick()
    }

    fun initClick() {
        val back = databind.frame!!.findViewById(R.id.li_back) as LinearLayout
        // Passing this works because onClick below overrides the View.OnClickListener method
        // inherited through BaseActivity.
        back.setOnClickListener(this)
        databind.liMaterial.setOnClickListener(this)
        databind.liComposition.setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to the Umeng share SDK so share flows started from this screen can
        // reach their listener callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Receives Int events posted on EventBus, delivered on the main thread; it depends on the
     * register call in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Int) {

    }

    override fun onResult(platform: SHARE_MEDIA?) {
    }

    override fun onCancel(platform: SHARE_MEDIA?) {

    }

    override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {

    }

    override fun onStart(platform: SHARE_MEDIA?) {

    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.li_back -> {
                AppManager.getAppManager().finishActivity(MyUploadActivity::class.java)
            }
            R.id.li_material -> {
                // Switches when the flag says compositions or the pager is not on page 0, so the
                // header is re-synced even if the flag is already true.
                if (!isMaterial || databind.viewpager.currentItem != 0) {
                    isMaterial=true
                    databind!!.viewComposition.visibility = View.GONE
                    databind!!.viewMaterial.visibility = View.VISIBLE
                    databind!!.tvMaterial.setTextColor(resources.getColor(R.color.black))
                    databind!!.tvComposition.setTextColor(resources.getColor(R.color.black_565656))
                    databind!!.viewpager.setCurrentItem(0)
                }
            }
            R.id.li_composition ->{
                // Only the flag is checked here, so a click while it is already false does
                // nothing.
                if (isMaterial) {
                    isMaterial=false
                    databind!!.viewComposition.visibility = View.VISIBLE
                    databind!!.viewMaterial.visibility = View.GONE
                    databind!!.tvMaterial.setTextColor(resources.getColor(R.color.black_565656))
                    databind!!.tvComposition.setTextColor(resources.getColor(R.color.black))
                    databind!!.viewpager.setCurrentItem(1)
                }
            }
        }
    }

    override fun onResume() {
        // On API 20 and later the navigation bar state comes back through a listener, and the
        // padding is applied inside it.
        if (Build.VERSION.SDK_INT >= 20) {
            AppUtils.isNavigationBarExist(this, object : OnNavigationStateListener {
                override fun onNavigationState(isShow: Boolean, height: Int) {
                    if (isShow) {
                        // Bottom padding equal to the navigation bar height keeps the layout's
                        // content above the bar.
                        databind.liAll.setPadding(0, 0, 0, height)
                    } else {
                        databind.liAll.setPadding(0, 0, 0, 0)
                    }
                }
            })
        } else {
            if (isNavigationBarShow())
                databind!!.liAll.setPadding(0, 0, 0, getNavigationBarHeight(this))
            else
                databind!!.liAll.setPadding(0, 0, 0, 0)
        }
        super.onResume()
    }

}
