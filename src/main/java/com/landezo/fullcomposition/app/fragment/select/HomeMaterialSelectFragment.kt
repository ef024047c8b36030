/*
 * Shows a paged list of composition content, filtered by two optional categories (an idea and a
 * content type), with a drop-down panel for choosing them. initData sends a page request built
 * from the applied ids in Constants. It replaces the adapter's list on page 1 and appends on later
 * pages, and reaching the list's bottom bumps current to fetch the next page. initIdeaContent
 * builds the panel from a category JSON string cached in Constants, which initType fetches
 * whenever that cache is empty; chip taps change only the pending Moment id and name, then redraw.
 * Tapping complete copies the pending choice into the applied fields and posts a type 25
 * UpdateTypeBean, which updateBean receives to reset to page 1 and reload. current, isLoading,
 * isBottom and listGeneration are shared by the scroll listener, the network callbacks and the
 * event handler, so every restart from page 1 must set current to 1 before calling initData.
 */
package com.landezo.fullcomposition.app.fragment.select

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.umeng.analytics.MobclickAgent
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.adapter.recyclerview.HomeMaterialTwoAdapter
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.data.respone.home.HomeTypeAllBean
import com.landezo.fullcomposition.app.data.respone.home.RecommendCompositionBean
import com.landezo.fullcomposition.app.fragment.BaseFragment
import com.landezo.fullcomposition.app.fragment.HomePageFragment
import com.landezo.fullcomposition.application.MainApplication
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.constants.UmengAccountConstants
import com.landezo.fullcomposition.databinding.FragmentHomeMaterialSelectBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.StringUtils

import java.util.LinkedList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

/**
 * Serves as its own pull-to-refresh and click listener; initListener points every header, panel
 * and retry view at onClick below.
 */
class HomeMaterialSelectFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Dispatches taps by view id. Both headers toggle the shared panel reSelectDraw. isSelectDraw
     * records which section was opened last, and reset and complete act on that section.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_retry -> {
                // Hides the error view and shows the loading view before asking again for the page
                // current now holds; after a failure, current has already been stepped back.
                databind.liLoadError.visibility = View.GONE
                databind.kawaiiLoadingView.visibility = View.VISIBLE
                initData()
            }
            //内容分类
            R.id.li_composition_type -> {
                // The content type section is the one with isSelectDraw false, and it is marked by
                // the first triangle.
                isSelectDraw = false
                // Closes only when the panel is open on this same section; if the idea section is
                // open instead, the else branch switches the panel over to content types.
                if (databind.reSelectDraw.visibility == View.VISIBLE && databind.liTriangleOne.visibility == View.VISIBLE) {
                    databind.reSelectDraw.visibility = View.GONE
                    databind.liTriangleOne.visibility = View.GONE
                    databind.liTriangleTwo.visibility = View.GONE
                    // Passing false to both recolours each header from whether an applied id is
                    // set for it, not from the pending choice.
                    showPopupChangeColor(false)
                    showPopupChangeContentColor(false)
                } else {
                    // The analytics event is counted only when the section is opened, not when it
                    // is closed.
                    MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.CONTENTCLICK)
                    databind.reSelectDraw.visibility = View.VISIBLE
                    databind.liTriangleOne.visibility = View.VISIBLE
                    databind.liTriangleTwo.visibility = View.GONE
                    showPopupChangeColor(false)
                    showPopupChangeContentColor(true)
                    // isFirstShow true copies the applied content id and name into the pending
                    // Moment fields before drawing, so taps left over from an earlier cancelled
                    // open are dropped.
                    initIdeaContent(false, true)
                }
            }
            //中心思想
            R.id.li_material_type -> {
                // The idea section sets isSelectDraw true and uses the second triangle; otherwise
                // it mirrors the content type branch above.
                isSelectDraw = true
                if (databind.reSelectDraw.visibility == View.VISIBLE && databind.liTriangleTwo.visibility == View.VISIBLE) {
                    databind.reSelectDraw.visibility = View.GONE
                    databind.liTriangleOne.visibility = View.GONE
                    databind.liTriangleTwo.visibility = View.GONE
                    showPopupChangeColor(false)
                    showPopupChangeContentColor(false)
                } else {
                    MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.IDEACLICK)
                    databind.reSelectDraw.visibility = View.VISIBLE
                    databind.liTriangleOne.visibility = View.GONE
                    databind.liTriangleTwo.visibility = View.VISIBLE
                    showPopupChangeColor(true)
                    showPopupChangeContentColor(false)
                    // Redraws the panel with the idea list and reloads the pending idea from the
                    // applied one.
                    initIdeaContent(true, true)
                }
            }
            // Closes the panel and resets both headers to their closed colours before reporting
            // the tap.
            R.id.li_select_draw -> {
                databind.reSelectDraw.visibility = View.GONE
                databind.liTriangleOne.visibility = View.GONE
                databind.liTriangleTwo.visibility = View.GONE
                showPopupChangeColor(false)
                showPopupChangeContentColor(false)
                MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.SELECTCLICK)
                // Posts a plain String on the default EventBus; neither handler in this class
                // takes a String, so this fragment does not receive it.
                EventBus.getDefault().post("0x00010")
            }
            //取消
            R.id.view_select_draw -> {
                // Cancel only closes the panel. The pending Moment fields keep the abandoned taps
                // until the next header open copies the applied values over them.
                databind.reSelectDraw.visibility = View.GONE
                databind.liTriangleOne.visibility = View.GONE
                databind.liTriangleTwo.visibility = View.GONE
                showPopupChangeColor(false)
                showPopupChangeContentColor(false)
            }
            //重置
            R.id.tv_reset -> {
                // Reset clears only the pending choice of the open section. It redraws with
                // isFirstShow false so the applied value is not copied back; the applied id, the
                // header and the list stay unchanged until complete.
                if (isSelectDraw) {
                    Constants.selectIdeaMomentId = 0
                    Constants.selectIdeaMomentName = ""
                    initIdeaContent(true, false)
                } else {
                    Constants.selectContentMomentId = 0
                    Constants.selectContentMomentName = ""
                    initIdeaContent(false, false)
                }
            }
            //完成
            R.id.tv_complete -> {
                databind.reSelectDraw.visibility = View.GONE
                databind.liTriangleOne.visibility = View.GONE
                databind.liTriangleTwo.visibility = View.GONE
                showPopupChangeColor(false)
                showPopupChangeContentColor(false)
                // Commit the open panel's pending choice to the applied one. The type 25 event is also received
                // by this fragment's updateBean, which resets to page 1, updates both headers and
                // reloads.
                if (isSelectDraw) {
                    // If reset cleared the pending id, 0 is applied here. initData then sends no
                    // filter for this section, and updateBean puts the default header label back.
                    Constants.selectIdeaId = Constants.selectIdeaMomentId
                    Constants.selectIdeaName = Constants.selectIdeaMomentName
                } else {
                    Constants.selectContentId = Constants.selectContentMomentId
                    Constants.selectContentName = Constants.selectContentMomentName
                }
                val updateTypeBean = UpdateTypeBean()
                updateTypeBean.type = 25
                //通知刷新数据
                EventBus.getDefault().post(updateTypeBean)
            }
        }
    }


    var startTime: Long = 0
    /**
     * Created in onLazyLoad; the scroll listener, both callbacks and updateBean dereference it
     * with !!, so none of them may run before onLazyLoad.
     */
    var adapter: HomeMaterialTwoAdapter? = null
    /**
     * Turns true after the first non-null page arrives and never goes back. While it is false,
     * failures show the full-screen error view; after that, an existing list stays visible.
     */
    var isHadData = false
    /**
     * True when the last page held fewer than size records, which stops the scroll listener. With
     * size 10, a reply of 7 records sets it and no further page is requested.
     */
    var isBottom = false
    /**
     * Set before every request and cleared in both callbacks for the current generation only; it
     * keeps the scroll listener from sending a second page request while one is pending.
     */
    var isLoading = false
    /**
     * Bumped whenever the list restarts from page 1, so responses to earlier requests are ignored.
     */
    private var listGeneration = 0
    /**
     * Sent as the materialTypes array in every list request; onLazyLoad puts 1 and 4 into it.
     */
    var materialListType = JSONArray()
    /**
     * 1-based page number. The scroll listener advances it, refresh and updateBean reset it to 1,
     * and a failed request steps it back by one, never below 1.
     */
    var current = 1
    /**
     * Page size sent with each request; a reply shorter than this marks the end of the list.
     */
    var size = 10
    /**
     * Set in onCreateView, so every other method that touches views must run after it.
     */
    lateinit var databind: FragmentHomeMaterialSelectBinding
    /**
     * Selects which section reset, complete and the initType callback act on; each header tap sets
     * it before calling initIdeaContent.
     */
    var isSelectDraw = true

    /**
     * Pull-to-refresh restarts from page 1. Because current is 1, initData starts a new
     * generation, and any page still in flight is ignored when it returns.
     */
    override fun onRefresh() {
        current = 1
        databind.refreshLayout.isRefreshing = true
        initData()
    }

    /**
     * Only inflates the binding and applies the shared typeface to the header and panel texts; the
     * list, listeners and first request wait for onLazyLoad.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d(HomeMaterialSelectFragment::class.java.name, "===========================HOmejj:")
        databind = DataBindingUtil.inflate(inflater, R.layout.fragment_home_material_select, container, false)
        databind.tvCompositionType.typeface = MainApplication.INSTANCE.typeface
        databind.tvMaterialType.typeface = MainApplication.INSTANCE.typeface
        databind.tvSelect.typeface = MainApplication.INSTANCE.typeface
        databind.tvReset.typeface = MainApplication.INSTANCE.typeface
        databind.tvComplete.typeface = MainApplication.INSTANCE.typeface
        return databind.root
    }

    /**
     * 列表是否已滑到底部
     */
    protected fun isSlideToBottom(recyclerView: RecyclerView?): Boolean {
        // The visible window reaches the end of the content when extent plus offset is at least
        // range. For example, extent 800, offset 1200 and range 2000 give true; a null view gives
        // false.
        return recyclerView != null && recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()
    }


    /**
     * Registers for events, sets up the list and its paging listener, writes any preset category
     * name into a header, sends the first request and wires the clicks. The register call here
     * pairs with the unregister call in onDestroy.
     */
    override fun onLazyLoad() {
        EventBus.getDefault().register(this)
        val mLayoutManager = LinearLayoutManager(context)
        databind.recyclerView.layoutManager = mLayoutManager
        // activity!! requires the fragment to be attached when this runs.
        adapter = HomeMaterialTwoAdapter(activity!!)
        databind.recyclerView.adapter = adapter
        materialListType.put(1)
        materialListType.put(4)
        databind.refreshLayout.setOnRefreshListener(this)
        databind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // Loads the next page only when the list has hit its bottom, the previous page was
            // full (isBottom false), the adapter's isBottom flag is true and no request is
            // pending.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // current is bumped before initData, so initData sees a page above 1 and keeps the
                // current generation rather than restarting the list.
                if (isSlideToBottom(recyclerView) && !isBottom && adapter!!.isBottom && !isLoading) {
                    current++
                    isLoading = true
                    initData()
                }
            }
        })
        // A name left in Constants (a hot title from the home tab) is shown on its header; it stays
        // with its id, so the panels and the drawer keep the label. If both are set, only the idea
        // name is shown.
        if (!StringUtils.isEmpty(Constants.selectIdeaName)) {
            databind.tvMaterialType.text = Constants.selectIdeaName
        } else {
            if (!StringUtils.isEmpty(Constants.selectContentName)) {
                databind.tvCompositionType.text = Constants.selectContentName
            }
        }
        initData()
        // Headers start in their closed look, which is blue wherever an applied id is already set.
        showPopupChangeColor(false)
        showPopupChangeContentColor(false)
        initListener()
    }

    /**
     * A tap on reSelectDraw matches no branch in onClick and does nothing, while viewSelectDraw
     * closes the panel.
     */
    fun initListener() {
        databind.reSelectDraw.setOnClickListener(this)
        databind.liMaterialType.setOnClickListener(this)
        databind.liCompositionType.setOnClickListener(this)
        databind.viewSelectDraw.setOnClickListener(this)
        databind.liSelectDraw.setOnClickListener(this)
        databind.tvReset.setOnClickListener(this)
        databind.tvComplete.setOnClickListener(this)
        databind.tvRetry.setOnClickListener(this)
    }


    /**
     * Builds the request from the page state and the applied ids in Constants, then hands the
     * reply to the adapter. page and generation are captured in locals so each callback knows
     * which page it answers and can drop replies from an older generation.
     */
    fun initData() {
        startTime = System.currentTimeMillis()
        val jsonObject = JSONObject()
        jsonObject.put("id", Constants.userInfoStore.id)
        jsonObject.put("materialLevelType", Constants.LITTLESTYLE)
        jsonObject.put("size", size)
        jsonObject.put("current", current)
        // Only a page-1 request starts a new generation. For example, if page 3 is in flight and
        // the user refreshes, the generation goes from 4 to 5, and the late page 3 reply returns
        // early instead of appending to the new list.
        if (current == 1)
            listGeneration++
        isLoading = true
        val page = current
        val generation = listGeneration
        // An id of 0 means no filter, so the key is left out of the request entirely.
        if (Constants.selectIdeaId != 0) {
            jsonObject.put("combinationTypeId", Constants.selectIdeaId)
        }
        if (Constants.selectContentId != 0) {
            jsonObject.put("contentId", Constants.selectContentId)
        }
        // Both filter keys and materialTypes are read at send time, so a change to Constants
        // affects only later requests.
        jsonObject.put("materialTypes", materialListType)
        jsonObject.put("materialLevelType", Constants.LITTLESTYLE)
        DataSubscribe.requstTwo("findContentList", "composition",
                jsonObject, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            // The list changes only for code 0 with non-empty records; any other code rolls
            // current back so the next scroll asks for the same page again.
            override fun onSuccess(resultString: String) {
                // This reply comes from before the last restart at page 1, so all state is left to
                // the newer request, including the spinner and isLoading.
                if (generation != listGeneration) return
                databind.refreshLayout.isRefreshing = false
                // The adapter flag is cleared first; isBottomFrom(true) is called below only for a
                // full page.
                adapter!!.isBottom = false
                isLoading = false
                //去除初始Loading页面
                if (!isHadData) {
                    databind.kawaiiLoadingView.visibility = View.GONE
                }
                val gson = Gson()
                val jsonObject = JSONObject(resultString)
                var recommendCompositionList: MutableList<RecommendCompositionBean>? = null
                val type = object : TypeToken<LinkedList<RecommendCompositionBean>>() {

                }.type
                // A missing or non-integer code reads as -1 and takes the failure branch.
                if (jsonObject.optInt("code", -1) == 0) {
                    val dataJson = jsonObject.optJSONObject("data")
                    // A code 0 reply must carry data.contentList; both are read without null
                    // checks.
                    val contentJson = dataJson.optJSONObject("contentList")
                    // records is taken as a raw string and parsed with Gson into a LinkedList; an
                    // empty string skips parsing and counts as no data.
                    val resultJson = contentJson.optString("records")
                    if (!StringUtils.isEmpty(resultJson)) {
                        recommendCompositionList = gson.fromJson(resultJson, type)
                        if (recommendCompositionList != null) {
                            // With size 10, a reply of 10 records keeps paging open and tells the
                            // adapter through isBottomFrom(true), while a reply of 3 records sets
                            // isBottom so the scroll listener stops.
                            if (recommendCompositionList!!.size < size) {
                                isBottom = true
                            } else {
                                isBottom = false
                                adapter!!.isBottomFrom(true)
                            }
                            // The captured page, not current, decides between replace and append,
                            // since current may have moved by the time the reply arrives.
                            if (page == 1) {
                                //设置刷新后第一次滚动的位置
                                databind.recyclerView.smoothScrollBy(0, 0)
                                adapter!!.refreshList(recommendCompositionList)
                            } else {
                                adapter!!.addList(recommendCompositionList)
                            }
                            // Set after both replace and append, so later failures keep the list
                            // on screen instead of the error view.
                            isHadData = true
                        } else {
                            // A null parse result, like empty records below, shows the error view
                            // only when nothing has been shown yet; isBottom keeps its old value.
                            if (!isHadData) {
                                databind.liLoadError.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        if (!isHadData) {
                            databind.liLoadError.visibility = View.VISIBLE
                        }
                    }
                } else {
                    // Steps the page back so it can be requested again; clamping keeps a failed
                    // first page at 1.
                    current--
                    if (current < 1) {
                        current = 1
                    }
                    if (!isHadData) {
                        databind.liLoadError.visibility = View.VISIBLE
                    }
                    // The adapter flag becomes the opposite of isBottom: true while more pages may
                    // exist.
                    adapter!!.isBottom = !isBottom
                }
            }

            // Applies the same stale check, page rollback and adapter flag rule as the error-code
            // path, then stops the refresh spinner.
            override fun onFault(errorMsg: String) {
                if (generation != listGeneration) return
                isLoading = false
                //去除初始Loading页面
                if (!isHadData) {
                    databind.kawaiiLoadingView.visibility = View.GONE
                    databind.liLoadError.visibility = View.VISIBLE
                }
                // For example, a failed page 4 leaves current at 3, so the next bottom scroll
                // requests 4 again.
                current--
                if (current < 1) {
                    current = 1
                }
                if (isBottom) {
                    adapter!!.isBottom = false
                } else {
                    adapter!!.isBottom = true
                }
                databind.refreshLayout.isRefreshing = false
            }

        }))
    }

    /**
     * Unregisters before the superclass teardown, pairing with the register call in onLazyLoad.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(data: Int) {
    }

    /**
     * 更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateBean(data: UpdateTypeBean) {
        // Runs on the main thread. Types 25, 23 and 24 restart the list by setting current to 1
        // before initData; type 12 is passed to the adapter's refreshCollect without reloading. A
        // null type is ignored.
        if (data.type != null) {
            if (data.type == 25) {
                //刷新
                current = 1
                // Both headers return to their closed colours, recoloured from the newly applied
                // ids.
                showPopupChangeColor(false)
                showPopupChangeContentColor(false)
                // An empty applied name puts the default label back, so applying a cleared choice
                // also clears the header text.
                databind.tvCompositionType.text = if (StringUtils.isEmpty(Constants.selectContentName)) "内容分类" else Constants.selectContentName
                databind.tvMaterialType.text = if (StringUtils.isEmpty(Constants.selectIdeaName)) "中心思想" else Constants.selectIdeaName
                initData()
            }
            //更改中心思想
            if (data.type == 23) {
                // Types 23 and 24 set a header straight from data.content; the filter ids sent by
                // initData still come from Constants, not from the event.
                current = 1
                databind.tvMaterialType.text = data.content
                showPopupChangeColor(false)
                showPopupChangeContentColor(false)
                initData()
            }
            if (data.type == 24) {
                current = 1
                databind.tvCompositionType.text = data.content
                showPopupChangeColor(false)
                showPopupChangeContentColor(false)
                initData()
            }
            if (data.type == 12) {
                val recyclerView = databind.recyclerView
                // Casts the list's adapter, which onLazyLoad set to a HomeMaterialTwoAdapter;
                // data.data must be non-null here.
                val homeMaterialTwoAdapter = recyclerView.adapter as HomeMaterialTwoAdapter
                homeMaterialTwoAdapter.refreshCollect(data.data!!)
            }
        }
    }

    /**
     * 初始化弹窗
     */
    fun initIdeaContent(isIdea: Boolean, isFirstShow: Boolean) {
        // Rebuilds the whole panel on each call: every chip tap, re-tap and reset calls this
        // again, and removeAllViews stops old chips from piling up. isIdea picks the idea list or
        // the content type list.
        databind.liSelect.removeAllViews()
        // Four chips share the screen width minus the common_dp60 budget. For example, with WIDTH
        // 1080 and common_dp60 at 180px, each chip is 225px wide.
        val width = (Constants.WIDTH - resources.getDimensionPixelOffset(R.dimen.common_dp60)) / 4
        var bean: HomeTypeAllBean? = null
        // With no cached category JSON, initType fetches it and redraws from its own callback, so
        // this call draws nothing.
        if (!StringUtils.isEmpty(Constants.SAVECENTRIALCONTENTLIST)) {
            bean = Gson().fromJson(Constants.SAVECENTRIALCONTENTLIST, HomeTypeAllBean::class.java)
        } else {
            initType()
            return
        }
        if (bean != null) {
            if (isIdea) {
                // On a header open, the pending choice starts from the applied one; later redraws
                // pass false so pending taps survive.
                if (isFirstShow) {
                    Constants.selectIdeaMomentId = Constants.selectIdeaId
                    Constants.selectIdeaMomentName = Constants.selectIdeaName
                }
                // A null ideaList leaves the panel empty after the removeAllViews above.
                val typeBeans = bean.ideaList
                if (typeBeans != null) {
                    // Each group gets a vertical block holding its name, rows of up to four chips
                    // and then a divider.
                    for (i in typeBeans) {
                        val mLiType = LinearLayout(context)
                        mLiType.orientation = LinearLayout.VERTICAL
                        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        params.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp12), resources.getDimensionPixelOffset(R.dimen.common_dp15),
                                resources.getDimensionPixelOffset(R.dimen.common_dp8), 0)
                        mLiType.layoutParams = params
                        val typeText = TextView(context)
                        typeText.includeFontPadding = false
                        typeText.typeface = MainApplication.INSTANCE.typeface
                        typeText.setTextColor(resources.getColor(R.color.black))
                        typeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        typeText.alpha = 0.8f
                        typeText.text = i.name
                        typeText.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        mLiType.addView(typeText)
                        val liLittleNumber: Int
                        // The row count is the child count divided by 4, rounded up: 9 children
                        // give 2 + 1 = 3 rows, and 8 give 2.
                        if (i.list!!.size % 4 == 0) {
                            liLittleNumber = i.list!!.size / 4
                        } else {
                            liLittleNumber = i.list!!.size / 4 + 1
                        }
                        // A group with no children draws only its name and divider.
                        if (i.list!!.size != 0) {
                            for (j in 1..liLittleNumber) {
                                val mLiLittle = LinearLayout(context)
                                mLiLittle.orientation = LinearLayout.HORIZONTAL
                                val rowParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                rowParams.setMargins(0, resources.getDimensionPixelOffset(R.dimen.common_dp12), 0, 0)
                                mLiLittle.layoutParams = rowParams
                                // rowStart is the index of row j's first child. The last row stops
                                // at the list end, so with 9 children row 3 holds only index 8.
                                val rowStart = (j - 1) * 4
                                for (k in 0..3) {
                                    if (rowStart + k < i.list!!.size) {
                                        Log.d(HomeMaterialSelectFragment::class.java.name, "===========================Constants.selectIdeaMomentId:" + Constants.selectIdeaMomentId + ":" + i.list!![rowStart + k].childId)
                                        // A chip whose childId matches the pending idea id is
                                        // drawn selected, and the rest are drawn plain.
                                        if (Constants.selectIdeaMomentId != i.list!![rowStart + k].childId) {
                                            val tvType = TextView(context)
                                            tvType.typeface = MainApplication.INSTANCE.typeface
                                            tvType.setOnClickListener(object : View.OnClickListener {
                                                override fun onClick(v: View?) {
                                                    // The listener captures i, rowStart and k, so each
                                                    // chip writes back its own child; the redraw then
                                                    // shows it as selected.
                                                    Constants.selectIdeaMomentId = i.list!![rowStart + k].childId
                                                    Constants.selectIdeaMomentName = i.list!![rowStart + k].childName
                                                    initIdeaContent(isIdea, false)
                                                }
                                            })
                                            tvType.setTextColor(resources.getColor(R.color.black_565656))
                                            tvType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.33f)
                                            tvType.includeFontPadding = false
                                            tvType.setBackgroundResource(R.drawable.new_select_e5)
                                            tvType.text = i.list!![rowStart + k].childName
                                            val chipParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                                            tvType.gravity = Gravity.CENTER
                                            // Only the first chip in a row has no left margin, so
                                            // rows line up with the group title.
                                            if (k != 0) {
                                                chipParams.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp10), 0, 0, 0)
                                            }
                                            tvType.layoutParams = chipParams
                                            tvType.setPadding(0, resources.getDimensionPixelOffset(R.dimen.common_dp7), 0,
                                                    resources.getDimensionPixelOffset(R.dimen.common_dp7))
                                            mLiLittle.addView(tvType)
                                        } else {
                                            // A selected chip wraps a centred label inside a
                                            // fixed-width LinearLayout; tapping it sets the
                                            // pending id to 0, meaning none, and redraws.
                                            val mLiSelect = LinearLayout(context)
                                            mLiSelect.setOnClickListener(object : View.OnClickListener {
                                                override fun onClick(v: View?) {
                                                    //再次点击已选项则取消选择
                                                    Constants.selectIdeaMomentId = 0
                                                    Constants.selectIdeaMomentName = ""
                                                    initIdeaContent(isIdea, false)
                                                }
                                            })
                                            mLiSelect.orientation = LinearLayout.HORIZONTAL
                                            val selectedChipParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                                            mLiSelect.gravity = Gravity.CENTER
                                            if (k != 0) {
                                                selectedChipParams.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp10), 0, 0, 0)
                                            }
                                            // The blue background and the typefaceM label are what
                                            // set a selected chip apart from the plain ones.
                                            mLiSelect.setBackgroundResource(R.drawable.new_select_0899e6)
                                            val tvSelect = TextView(context)
                                            tvSelect.typeface = MainApplication.INSTANCE.typefaceM
                                            tvSelect.setTextColor(resources.getColor(R.color.common_new_0899e6))
                                            tvSelect.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.33f)
                                            tvSelect.includeFontPadding = false
                                            tvSelect.text = i.list!![rowStart + k].childName
                                            val selectedLabelParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                            tvSelect.gravity = Gravity.CENTER
                                            tvSelect.layoutParams = selectedLabelParams
                                            tvSelect.setPadding(0, resources.getDimensionPixelOffset(R.dimen.common_dp7), 0,
                                                    resources.getDimensionPixelOffset(R.dimen.common_dp7))
                                            mLiSelect.layoutParams = selectedChipParams
                                            mLiSelect.addView(tvSelect)
                                            mLiLittle.addView(mLiSelect)
                                        }
                                    }
                                }
                                mLiType.addView(mLiLittle)
                            }
                        }
                        // A divider follows every group, including the last one.
                        val view = View(context)
                        val dividerParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelOffset(R.dimen.common_dp_0_67))
                        view.setBackgroundColor(resources.getColor(R.color.common_e8))
                        dividerParams.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp12), resources.getDimensionPixelOffset(R.dimen.common_dp12),
                                resources.getDimensionPixelOffset(R.dimen.common_dp8), 0)
                        view.layoutParams = dividerParams
                        // The group block and its divider are added together, so the panel
                        // alternates block, divider, block.
                        databind.liSelect.addView(mLiType)
                        databind.liSelect.addView(view)
                    }
                }
            } else {
                // The content type half mirrors the idea half, using the selectContent pending and
                // applied fields.
                if (isFirstShow) {
                    Constants.selectContentMomentId = Constants.selectContentId
                    Constants.selectContentMomentName = Constants.selectContentName
                }
                // A null contentTypeList leaves the panel empty.
                val typeBeans = bean.contentTypeList
                if (typeBeans != null) {
                    for (i in typeBeans) {
                        val mLiType = LinearLayout(context)
                        mLiType.orientation = LinearLayout.VERTICAL
                        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        params.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp12), resources.getDimensionPixelOffset(R.dimen.common_dp15),
                                resources.getDimensionPixelOffset(R.dimen.common_dp8), 0)
                        mLiType.layoutParams = params
                        val typeText = TextView(context)
                        typeText.typeface = MainApplication.INSTANCE.typeface
                        typeText.includeFontPadding = false
                        typeText.setTextColor(resources.getColor(R.color.black))
                        typeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        typeText.alpha = 0.8f
                        typeText.text = i.name
                        typeText.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        mLiType.addView(typeText)
                        val liLittleNumber: Int
                        if (i.list!!.size % 4 == 0) {
                            liLittleNumber = i.list!!.size / 4
                        } else {
                            liLittleNumber = i.list!!.size / 4 + 1
                        }
                        if (i.list!!.size != 0) {
                            for (j in 1..liLittleNumber) {
                                val mLiLittle = LinearLayout(context)
                                mLiLittle.orientation = LinearLayout.HORIZONTAL
                                val rowParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                rowParams.setMargins(0, resources.getDimensionPixelOffset(R.dimen.common_dp12), 0, 0)
                                mLiLittle.layoutParams = rowParams
                                val rowStart = (j - 1) * 4
                                for (k in 0..3) {
                                    if (rowStart + k < i.list!!.size) {
                                        // The same selection test, run against the pending content
                                        // id.
                                        if (Constants.selectContentMomentId != i.list!![rowStart + k].childId) {
                                            val tvType = TextView(context)
                                            tvType.typeface = MainApplication.INSTANCE.typeface
                                            tvType.setOnClickListener(object : View.OnClickListener {
                                                override fun onClick(v: View?) {
                                                    // Writes only the pending content fields; the
                                                    // applied id and the list change only when complete
                                                    // is tapped.
                                                    Constants.selectContentMomentId = i.list!![rowStart + k].childId
                                                    Constants.selectContentMomentName = i.list!![rowStart + k].childName
                                                    initIdeaContent(isIdea, false)
                                                }
                                            })
                                            tvType.setTextColor(resources.getColor(R.color.black_565656))
                                            tvType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.33f)
                                            tvType.includeFontPadding = false
                                            tvType.setBackgroundResource(R.drawable.new_select_e5)
                                            tvType.text = i.list!![rowStart + k].childName
                                            val chipParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                                            tvType.gravity = Gravity.CENTER
                                            if (k != 0) {
                                                chipParams.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp10), 0, 0, 0)
                                            }
                                            tvType.layoutParams = chipParams
                                            tvType.setPadding(0, resources.getDimensionPixelOffset(R.dimen.common_dp7), 0,
                                                    resources.getDimensionPixelOffset(R.dimen.common_dp7))
                                            mLiLittle.addView(tvType)
                                        } else {
                                            val mLiSelect = LinearLayout(context)
                                            mLiSelect.setOnClickListener(object : View.OnClickListener {
                                                override fun onClick(v: View?) {
                                                    //再次点击已选项则取消选择
                                                    Constants.selectContentMomentId = 0
                                                    Constants.selectContentMomentName = ""
                                                    initIdeaContent(isIdea, false)
                                                }
                                            })
                                            mLiSelect.orientation = LinearLayout.HORIZONTAL
                                            val selectedChipParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                                            mLiSelect.gravity = Gravity.CENTER
                                            if (k != 0) {
                                                selectedChipParams.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp10), 0, 0, 0)
                                            }
                                            mLiSelect.setBackgroundResource(R.drawable.new_select_0899e6)
                                            val tvSelect = TextView(context)
                                            tvSelect.typeface = MainApplication.INSTANCE.typefaceM
                                            tvSelect.setTextColor(resources.getColor(R.color.common_new_0899e6))
                                            tvSelect.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.33f)
                                            tvSelect.includeFontPadding = false
                                            tvSelect.text = i.list!![rowStart + k].childName
                                            val selectedLabelParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                            tvSelect.gravity = Gravity.CENTER
                                            tvSelect.layoutParams = selectedLabelParams
                                            tvSelect.setPadding(0, resources.getDimensionPixelOffset(R.dimen.common_dp7), 0,
                                                    resources.getDimensionPixelOffset(R.dimen.common_dp7))
                                            mLiSelect.layoutParams = selectedChipParams
                                            mLiSelect.addView(tvSelect)
                                            mLiLittle.addView(mLiSelect)
                                        }
                                    }
                                }
                                mLiType.addView(mLiLittle)
                            }
                        }
                        val view = View(context)
                        val dividerParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelOffset(R.dimen.common_dp_0_67))
                        view.setBackgroundColor(resources.getColor(R.color.common_e8))
                        dividerParams.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp12),
                                resources.getDimensionPixelOffset(R.dimen.common_dp12), resources.getDimensionPixelOffset(R.dimen.common_dp8), 0)
                        view.layoutParams = dividerParams
                        databind.liSelect.addView(mLiType)
                        databind.liSelect.addView(view)
                    }
                }
            }
        }
    }

    /**
     * 初始化classify
     */
    fun initType() {
        // Requests the category lists for the same level as the content list. The reply's data
        // string is both the cache and the source that initIdeaContent parses.
        val jsonObject = JSONObject()
        jsonObject.put("id", Constants.userInfoStore.id)
        jsonObject.put("materialLevelType", Constants.LITTLESTYLE)
        DataSubscribe.requstTwo("centrialContentList", "composition",
                jsonObject, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            override fun onSuccess(resultString: String) {
                var homeTypeAllBean: HomeTypeAllBean? = null
                val gson = Gson()
                val jsonObject = JSONObject(resultString)
                if (jsonObject.optInt("code", -1) == 0) {
                    // Cache the raw data string so later panel opens skip the request, then draw
                    // the panel that is open.
                    Constants.SAVECENTRIALCONTENTLIST = jsonObject.optString("data")
                    // Redraws the section isSelectDraw names at the time the reply arrives, with
                    // isFirstShow true, so the pending choice is reloaded from the applied one.
                    if (!StringUtils.isEmpty(Constants.SAVECENTRIALCONTENTLIST))
                        initIdeaContent(isSelectDraw, true)
                }
                homeTypeAllBean = gson.fromJson(jsonObject.optString("data"), HomeTypeAllBean::class.java)
            }

            // A failure is only logged. The cache stays empty, so the next header open or chip
            // redraw sends the request again.
            override fun onFault(errorMsg: String) {
                Log.d(HomePageFragment::class.java.name, "HomePageFragment====================NETCENTRIALCONTENTLIST/--errorMsg--" + errorMsg)
            }

        }))
    }

    /**
     * 修改选择状态字体颜色
     */
    fun showPopupChangeColor(isTrue: Boolean) {
        // true shows the idea header as open, in blue with an up arrow. false shows it closed:
        // still blue with a down arrow when an applied idea id above 0 exists, otherwise dark with
        // the plain arrow.
        if (isTrue) {
            databind.tvMaterialType.setTextColor(resources.getColor(R.color.common_new_0899e6))
            databind.tvMaterialTypeImg.setImageResource(R.mipmap.ic_home_new_arrow_up_blue)
        } else {
            // Closed colouring follows the applied id, not the pending one, so an unapplied tap in
            // the panel does not turn the header blue.
            if (Constants.selectIdeaId > 0) {
                databind.tvMaterialType.setTextColor(resources.getColor(R.color.common_new_0899e6))
                databind.tvMaterialTypeImg.setImageResource(R.mipmap.ic_home_new_arrow_down_blue)
            } else {
                databind.tvMaterialType.setTextColor(resources.getColor(R.color.black_262626))
                databind.tvMaterialTypeImg.setImageResource(R.mipmap.ic_home_new_arrow_down_new)
            }
        }
    }

    /**
     * 修改选择状态字体颜色
     */
    fun showPopupChangeContentColor(isTrue: Boolean) {
        // The same open and closed rule for the content header, keyed on the applied
        // selectContentId.
        if (isTrue) {
            databind.tvCompositionType.setTextColor(resources.getColor(R.color.common_new_0899e6))
            databind.tvCompositionTypeImg.setImageResource(R.mipmap.ic_home_new_arrow_up_blue)
        } else {
            // An applied content id above 0 keeps the closed header blue; 0 means no filter and
            // gives the dark look.
            if (Constants.selectContentId > 0) {
                databind.tvCompositionType.setTextColor(resources.getColor(R.color.common_new_0899e6))
                databind.tvCompositionTypeImg.setImageResource(R.mipmap.ic_home_new_arrow_down_blue)
            } else {
                databind.tvCompositionType.setTextColor(resources.getColor(R.color.black_262626))
                databind.tvCompositionTypeImg.setImageResource(R.mipmap.ic_home_new_arrow_down_new)
            }
        }
    }
}
