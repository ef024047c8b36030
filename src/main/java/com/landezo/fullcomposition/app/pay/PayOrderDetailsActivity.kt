/*
 * Shows the purchase details for one video group and opens the payment screen when the buy button
 * is tapped. onCreate reads the ids and media strings from the launching Intent, creates the
 * loading dialog and then calls initView, which wires the list, the scroll listener and the clicks
 * before initData sends the request. A successful response fills the adapter and the price label
 * and stores the raw "data" JSON text. onClick later forwards that text with the Intent values to
 * PayOrderActivity. While scrolling, the title bar and the tab highlight change according to where
 * two marker views of the first list item sit.
 */
package com.landezo.fullcomposition.app.pay

import android.app.Dialog
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.umeng.analytics.MobclickAgent
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.adapter.recyclerview.PayOrderDetailsAdapter
import com.landezo.fullcomposition.app.base.BaseActivity
import com.landezo.fullcomposition.app.data.VideoBean
import com.landezo.fullcomposition.application.MainApplication
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.constants.UmengAccountConstants
import com.landezo.fullcomposition.databinding.ActivityPayOrderDetailsBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.AppManager
import com.landezo.fullcomposition.library.utils.AppUtils
import com.landezo.fullcomposition.library.utils.DIalogUtils
import com.landezo.fullcomposition.library.utils.OnNavigationStateListener
import com.landezo.fullcomposition.library.utils.StringUtils
import com.landezo.fullcomposition.library.utils.SystemStyleStatusUtils
import com.landezo.fullcomposition.library.utils.Utils

import java.lang.reflect.Type
import java.util.LinkedList

import org.json.JSONObject

/**
 * 功能：付款详情
 */
class PayOrderDetailsActivity : BaseActivity() {

    /**
     * Assigned in onCreate before anything else runs; every other method reads views through it.
     */
    lateinit var databind : ActivityPayOrderDetailsBinding
    /**
     * Created in onCreate before initView so that initData can show it; each request callback
     * dismisses it.
     */
    var dialog : Dialog ?= null
    var heightOne = 0
    var heightTwo = 0
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Read from the launching Intent with 0 as the default; only videoGroupId goes into the
     * request, and all three are passed on to PayOrderActivity.
     */
    var videoGroupId = 0
    var videoId = 0
    var videoStep = 0
    var payType = 1
    private val SDK_PAY_FLAG = 1
    lateinit var adapter: PayOrderDetailsAdapter
    var videoUrl = ""
    var videoPicture = ""
    /**
     * Raw text of the response's "data" field, initially "[]"; onClick ignores the buy tap while
     * it still equals "[]".
     */
    var data = "[]"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView inflates the layout and returns the generated binding for it.
        databind = DataBindingUtil.setContentView<ActivityPayOrderDetailsBinding>(this,
            R.layout.activity_pay_order_details
        ) as ActivityPayOrderDetailsBinding
        // When Utils.getStateBar() returns 0, the common_dp20 dimension is used as the status bar
        // height.
        setStatusHeight(
            if (Utils.getStateBar() == 0) resources
                .getDimensionPixelOffset(R.dimen.common_dp20) else Utils
                .getStateBar()
        )
        SystemStyleStatusUtils.setLightStatusBar(this,false)
        videoId = intent.getIntExtra("videoId",0)
        videoStep = intent.getIntExtra("videoStep",0)
        videoGroupId = intent.getIntExtra("videoGroupId",0)
        videoUrl = intent.getStringExtra("videoUrl")
        videoPicture = intent.getStringExtra("videoPicture")
        dialog = DIalogUtils.createLoadingDialog(this,null,width,heigth)
        initView()
    }

    fun initView(){
        // On API 19 and above the bar is made taller by statusHeight and padded by the same
        // amount, so its content sits below the status bar.
        if (databind.frame != null) {
            if (Build.VERSION.SDK_INT >= 19) {
                databind.frame.layoutParams.height = (resources
                    .getDimensionPixelOffset(R.dimen.common_top_height_lower)
                        + statusHeight)
                databind.frame.setPadding(0, statusHeight, 0, 0)
            } else {
                databind.frame.layoutParams.height = resources
                    .getDimensionPixelOffset(R.dimen.common_top_height_lower)
            }
        }
        databind.frame.setBackgroundColor(resources.getColor(
            R.color.ffffff
        ))
        val title: TextView = databind.frame.findViewById(R.id.title_bar_title)
        // A LITTLESTYLE of 1 selects the first title and any other value the second; onClick picks
        // its analytics event the same way.
        when(Constants.LITTLESTYLE){
            1 -> title.text = "7步满分议论文"
            else -> title.text = "7步满分记叙文"
        }
        title.setTextColor(resources.getColor(
            R.color.text_color_black
        ))
        title.typeface = MainApplication.INSTANCE.typeface
        val llBack: LinearLayout = databind.frame.findViewById(R.id.li_back)
        llBack.setVisibility(View.VISIBLE)
        // The bar starts invisible and becomes opaque only once the scroll passes the first
        // marker. The back button checks for alpha 1 before it finishes the screen.
        databind.frame.alpha = 0F
        linearLayoutManager = LinearLayoutManager(this)
        databind.recyclerView.layoutManager = linearLayoutManager
        adapter = PayOrderDetailsAdapter(this)
        databind.recyclerView.adapter = adapter
        databind.nestedScrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener{
            override fun onScrollChange(
                view: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Nothing happens while the first list item is not laid out, because both markers
                // live inside it.
                val firstView: View? = linearLayoutManager.findViewByPosition(0)
                if (firstView != null) {
                    val viewOne: View = firstView.findViewById(R.id.view_course_info_tip)
                    val viewTwo: View = firstView.findViewById(R.id.view_chapter_info_tip)
                    // top plus height is the bar's bottom edge. For example, with liFrame from 0
                    // to 150 and viewOne.top at 800, positionOne is 650.
                    val tempHeight = databind.liFrame.top + (databind.liFrame.bottom - databind.liFrame.top)
                    val positionOne = viewOne.top - tempHeight
                    val positionTwo = viewTwo.top - tempHeight
                    // Continuing the example, any scrollY of 650 or more shows both bars fully.
                    // Below it, the else branch hides them and restores the earlier status bar
                    // style.
                    if (scrollY >= positionOne) {
                        databind.frame.alpha = 1F
                        databind.liFrame.alpha = 1F
                        SystemStyleStatusUtils.setLightStatusBar(this@PayOrderDetailsActivity,true)
                        // Past the second marker, the second tab is highlighted instead of the
                        // first.
                        if (scrollY >= positionTwo){
                            databind.imgOne.visibility = View.GONE
                            databind.imgTwo.visibility = View.VISIBLE
                            databind.tvOne.setTextColor(resources.getColor(R.color.black_92))
                            databind.tvTwo.setTextColor(resources.getColor(R.color.text_color_blue))
                        }else{
                            databind.imgOne.visibility = View.VISIBLE
                            databind.imgTwo.visibility = View.GONE
                            databind.tvTwo.setTextColor(resources.getColor(R.color.black_92))
                            databind.tvOne.setTextColor(resources.getColor(R.color.text_color_blue))
                        }
                    } else {
                        SystemStyleStatusUtils.setLightStatusBar(this@PayOrderDetailsActivity,false)
                        databind.frame.alpha = 0F
                        databind.liFrame.alpha = 0F
                    }
                }
            }

        })
        initClick()
        initData()
    }

    /**
     * 拿到数据
     */
    fun initData(){
        // The request body carries the stored user id and the group id taken from the Intent.
        val jsonObject = JSONObject()
        jsonObject.put("userId", Constants.userInfoStore.id)
        jsonObject.put("videoGroupId",videoGroupId)
        dialog!!.show()
        DataSubscribe. requstTwo (
            "findVideoInfo", "video", jsonObject,
            OnSuccessAndFaultSub(object : OnSuccessAndFaultListener{
                override fun onSuccess(resultString: String) {
                    dialog!!.dismiss()
                    if (!StringUtils.isEmpty(resultString)){
                        val resultJsonObject = JSONObject(resultString)
                        // A missing code becomes -1, so only an explicit 0 counts as success.
                        val code = resultJsonObject.optInt("code", -1)
                        if (code == 0) {
                            // Stored before parsing, so an empty list that is not written exactly
                            // as "[]" still lets the buy tap through.
                            data = resultJsonObject.optString("data")
                            var gson = Gson()
                            val type: Type = object : TypeToken<LinkedList<VideoBean>>() {}.type
                            // The price label uses parentVideoMoney from the first element only; a
                            // null or empty list leaves the label and the adapter unchanged.
                            val list : List<VideoBean>? = gson.fromJson(resultJsonObject.optString("data"),type)
                            if (list != null && list.size > 0){
                                databind.tvBuy.text = "购买: ￥"+ list.get(0).parentVideoMoney
                                adapter.refreshList(list)
                            }
                        }
                    }
                }

                // A failure only closes the dialog, so data keeps its earlier value.
                override fun onFault(errorMsg: String) {
                    dialog!!.dismiss()
                }
            })
        )
    }

    /**
     * 点击事件
     */
    fun initClick(){
        // The activity itself is the listener; onClick tells the views apart by id.
        databind.frame.findViewById<View>(R.id.li_back).setOnClickListener(this)
        databind.liOne.setOnClickListener(this)
        databind.liTwo.setOnClickListener(this)
        databind.tvBuy.setOnClickListener(this)

    }

    /**
     * The dialog is dismissed and cleared only when it is still showing at destroy time.
     */
    override fun onDestroy() {
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
                dialog = null
            }
        }
        super.onDestroy()
    }

    override fun onResume() {
        // From API 20 the listener reports whether a navigation bar is present. liAll then gets
        // that bar's height as bottom padding, or 0 when there is none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            AppUtils.isNavigationBarExist(this,object : OnNavigationStateListener{
                override fun onNavigationState(isShow: Boolean, navigationBarHeight: Int) {
                    if (isShow){
                        databind.liAll.setPadding(0,0,0,navigationBarHeight)
                    }else{
                        databind.liAll.setPadding(0,0,0,0)
                    }
                }
            })
        }else {
            // Below API 20 the same padding comes from the base class checks.
            if (isNavigationBarShow()){
                databind.liAll.setPadding(0,0,0,getNavigationBarHeight(this))
            }else{
                databind.liAll.setPadding(0,0,0,0)
            }
        }
        super.onResume()
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.li_back -> {
                if(databind.frame.alpha == 1F) {
                    AppManager.getAppManager().finishActivity(this)
                }
            }
            R.id.tv_buy -> {
                // Blocks the purchase until a response other than exactly "[]" has been stored.
                if ("[]".equals(data)){
                    return
                }
                when(Constants.LITTLESTYLE){
                    1 -> MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.VIDEO_BUY_DISCCUSS)
                    else -> MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.VIDEO_BUY)
                }
                // The JSON text and the Intent values are forwarded unchanged, so PayOrderActivity
                // receives the same list the adapter shows.
                val intent = Intent(this, PayOrderActivity::class.java)
                intent.putExtra("data", data)
                intent.putExtra("videoId", videoId)
                intent.putExtra("videoGroupId", videoGroupId)
                intent.putExtra("videoStep", videoStep)
                intent.putExtra("videoUrl", videoUrl)
                intent.putExtra("videoPicture", videoPicture)
                startActivity(intent)
            }
        }
    }
}
