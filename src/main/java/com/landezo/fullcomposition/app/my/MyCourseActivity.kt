/*
 * Shows the user's courses as a paged list of videos with pull-to-refresh and load-more. onCreate
 * sizes the title bar for the status bar, attaches MyCourseAdapter, wires the listeners through
 * initView, then loads page 1 with initData. Scrolling to the very end raises current and requests
 * the next page, while pull-to-refresh resets current to 1. Each reply replaces the list on page 1
 * and appends otherwise; a short page sets isBottom, and a failed reply steps current back so the
 * same page is asked for again.
 */
package com.landezo.fullcomposition.app.my

import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.adapter.recyclerview.MyCourseAdapter
import com.landezo.fullcomposition.app.base.BaseActivity
import com.landezo.fullcomposition.app.data.VideoBean
import com.landezo.fullcomposition.application.MainApplication
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.databinding.ActivityMyCourseBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.AppManager
import com.landezo.fullcomposition.library.utils.AppUtils
import com.landezo.fullcomposition.library.utils.OnNavigationStateListener
import com.landezo.fullcomposition.library.utils.StringUtils
import com.landezo.fullcomposition.library.utils.Utils

import org.json.JSONObject

import java.util.LinkedList

class MyCourseActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Page size sent with each request; a reply with fewer items marks the last page, so 7 items
     * against 10 sets isBottom.
     */
    var size : Int = 10
    /**
     * One-based number of the page last requested; onRefresh resets it to 1, the scroll listener
     * raises it, and a failed reply lowers it again but never below 1.
     */
    var current : Int = 1
    lateinit var databind : ActivityMyCourseBinding
    var adapter : MyCourseAdapter? = null
    /**
     * Set when the last reply held fewer than size items; while set, reaching the end of the
     * scroll view loads nothing more, and a full page clears it.
     */
    var isBottom : Boolean = false
    /**
     * Set while the request for the current page is pending.
     */
    private var isLoading : Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startStatus(savedInstanceState,R.color.ffffff)
        setStatusHeight(if (Utils.stateBar == 0) resources.getDimensionPixelOffset(R.dimen.common_dp20) else Utils.stateBar)
        databind = DataBindingUtil.setContentView(this,R.layout.activity_my_course)
        if(databind?.frame != null){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // From KitKat on, the bar is made taller by the status height and its content is
                // padded down by the same amount, so the title sits below the status bar.
                databind!!.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower) + getStatusHeight()
                //占位即可
                databind!!.frame!!.setPadding(0, getStatusHeight(), 0, 0)
            } else {
                databind!!!!.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
            }
        }

        databind!!.frame!!.setBackgroundColor(resources.getColor(R.color.ffffff))
        val title = databind!!.frame!!.findViewById(R.id.title_bar_title) as TextView
        title.text = "我的课程"
        title.setTextColor(resources.getColor(R.color.text_color_black))
        title.typeface = MainApplication.INSTANCE.typeface
        val back = databind!!.frame!!.findViewById(R.id.li_back) as LinearLayout
        back.visibility = View.VISIBLE
        val lm = LinearLayoutManager(this)
        databind!!.recyclerView.layoutManager = lm
        adapter = MyCourseAdapter(this)
        databind!!.recyclerView.adapter = adapter
        initView()
        initData()
    }

    fun initView(){
        //设置下拉刷新监听
        databind!!.refreshLayout.setOnRefreshListener(this)

        databind!!.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            //这里说明
            // scrollY 总滚动距离
            // v.getChildAt(0).measuredHeight 获取的是NestedScrollView子控件的高度
            /**
             * 当 scrollY 滚动到子控件高度减去 NestedScrollView 高度时 就可以认为RecycleView已经滑动到底部了
             * 注意  最好判断一下标志位。防止重复请求数据，也免去了一些逻辑判断。
             */
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight){
                // Skipping when isBottom or isLoading is set stops requests past the last page and
                // a second request for a page that is still pending.
                if(!isBottom && !isLoading){
                    current += 1
                    initData()
                }
            }
        })
        initClick()
    }

    /**
     * 功能描述: 绑布局点击事件
     */
    fun initClick(){
        val back = databind!!.frame!!.findViewById(R.id.li_back) as LinearLayout
        back.setOnClickListener(this)
    }

    fun initData(){
        // The requested page is captured so a reply can tell whether current has moved on, through
        // refresh or another load, before it arrived; such stale replies are dropped.
        val page = current
        isLoading = true
        val params = JSONObject()
        params.put("id", Constants.userInfoStore.id)
        params.put("videoType", Constants.LITTLESTYLE)
        params.put("size", size)
        params.put("current", current)
        DataSubscribe.requstTwo("videoList","video",params,OnSuccessAndFaultSub(object :
                OnSuccessAndFaultListener {
            override fun onSuccess(resultString: String) {
                if(page != current) return
                isLoading = false
                databind!!.refreshLayout.isRefreshing = false
                val gson = Gson()
                val res = JSONObject(resultString)
                val typeToken = object : TypeToken<LinkedList<VideoBean>>() {}
                val type = typeToken.type
                // Only code 0 counts as success; a missing code reads as -1 and takes the failure
                // branch.
                if(res.optInt("code",-1) == 0){
                    val responStyleBeanString = res.optString("data")
                    if(!StringUtils.isEmpty(responStyleBeanString)){
                        val list = gson.fromJson<LinkedList<VideoBean>>(responStyleBeanString, type)
                        if(list != null){
                            if(list.size < size){
                                isBottom = true
                            }else{
                                isBottom = false
                            }
                            // Page 1 replaces the adapter's list, which is how a refresh clears
                            // old items; later pages are appended.
                            if(current == 1){
                                adapter!!.refreshList(list)
                            }else{
                                adapter!!.addList(list)
                            }
                        }
                    }
                }else{
                    // Rolling current back lets the next scroll to the end ask for the same page
                    // again; on page 1 it drops to 0 and is clamped back to 1.
                    current -= 1
                    if(current < 1){
                        current = 1
                    }
                }
            }
            override fun onFault(errorMsg: String) {
                if(page != current) return
                isLoading = false
                // Failures reported by the request roll the page back the same way as an error
                // code.
                current -= 1
                if(current < 1){
                    current = 1
                }
                databind!!.refreshLayout.isRefreshing = false
            }
        }))
    }

    override fun onResume() {
        // From KitKat Watch on, the navigation bar state arrives through a callback; either way
        // the root view gets bottom padding equal to the bar height so the list is not covered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            AppUtils.isNavigationBarExist(this, object : OnNavigationStateListener {
                override fun onNavigationState(isShow: Boolean, height: Int) {
                    if (isShow) {
                        databind!!.liAll.setPadding(0,0,0,height)
                    } else {
                        databind!!.liAll.setPadding(0,0,0,0)
                    }
                }
            })
        }else{
            if(isNavigationBarShow()){
                databind!!.liAll.setPadding(0,0,0,getNavigationBarHeight(this))
            }else{
                databind!!.liAll.setPadding(0,0,0,0)
            }
        }
        super.onResume()
    }
    override fun onClick(v: View) {
        if(v.id == R.id.li_back){
            AppManager.getAppManager().finishActivity(MyCourseActivity::class.java)
        }
    }

    override fun onRefresh() {
        // Refresh always restarts at page 1 so the reply replaces the whole list; it does not
        // check isLoading.
        current = 1
        databind!!.refreshLayout.isRefreshing = true
        initData()
    }
}
