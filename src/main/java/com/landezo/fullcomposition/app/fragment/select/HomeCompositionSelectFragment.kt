/*
 * Shows a paged list of compositions, filtered by a "central idea" picked in a dropdown panel
 * whose chips are built in code. onLazyLoad sets up the RecyclerView and a scroll listener, then
 * initData sends a findContentList request. Its callback either replaces the list or appends to
 * it, and keeps track of the page, the last-page flag and the loading flag. Chip taps change only
 * the pending "moment" fields in Constants. tv_complete copies those into the committed fields and
 * posts an UpdateTypeBean of type 26 on EventBus, which this fragment's own updateBean receives to
 * reload from page 1. The paging fields, listGeneration and the static Constants selection fields
 * are the state shared between these paths.
 */
package com.landezo.fullcomposition.app.fragment.select

import android.databinding.DataBindingUtil
import android.graphics.Typeface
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
import com.landezo.fullcomposition.app.adapter.recyclerview.HomeCompositionTwoAdapter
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
 * The fragment is its own listener: onLazyLoad hands it to refreshLayout for pull-to-refresh, and
 * initListener sends every panel click to onClick.
 */
class HomeCompositionSelectFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener {
    /**
     * Assigned in onCreateView; every other method reads it, so they all assume the view has
     * already been created.
     */
    lateinit var databind: FragmentHomeMaterialSelectBinding

    var typeface: Typeface? = null

    /**
     * Set true before each request and cleared only by a callback whose generation still matches;
     * the scroll listener asks for no new page while it is true.
     */
    var isLoading = false
    /**
     * True once a page comes back with fewer than size records; it stops scroll-triggered paging
     * until a later page-1 reply sets it again.
     */
    var isBottom = false


    /**
     * Sent as materialTypes with every list request; onLazyLoad appends 3 and 5, and nothing here
     * clears it.
     */
    var materialListType = JSONArray()
    /**
     * Page size sent as "size", and also the threshold for spotting the last page: with 10, a
     * reply of 7 records marks the bottom.
     */
    var size = 10
    /**
     * One-based page number; it goes up before a scroll load and down again when that load fails.
     */
    var current = 1
    /**
     * Once any page has been parsed, later failures no longer show liLoadError or touch the
     * loading view, so the existing list stays on screen.
     */
    var isHadData: Boolean = false

    /**
     * Bumped whenever the list restarts from page 1, so responses to earlier requests are ignored.
     */
    private var listGeneration = 0

    /**
     * Created in onLazyLoad; the request callbacks dereference it with !!, so they rely on
     * onLazyLoad having run.
     */
    var adapter: HomeCompositionTwoAdapter? = null

    /**
     * Going back to page 1 makes initData bump listGeneration, so replies to any requests still in
     * flight are dropped.
     */
    override fun onRefresh() {
        current = 1
        databind.refreshLayout.isRefreshing = true
        initData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it.
        databind = DataBindingUtil.inflate<FragmentHomeMaterialSelectBinding>(
            inflater,
            R.layout.fragment_home_material_select,
            container,
            false
        )
        databind.tvCompositionCenter.typeface = MainApplication.INSTANCE.typeface
        databind.tvSelect.typeface = MainApplication.INSTANCE.typeface
        databind.tvReset.typeface = MainApplication.INSTANCE.typeface
        databind.tvComplete.typeface = MainApplication.INSTANCE.typeface


        return databind.root
    }

    //判断是否到了底部
    protected fun isSlideToBottom(recyclerView: RecyclerView?): Boolean {
        if (recyclerView == null) return false
        // The visible window reaches the end of the content when extent plus offset covers the
        // range. For example, range 2000, extent 800 and offset 1200 give 2000 >= 2000, which is
        // true. It is also true when the content is shorter than the view, because offset 0 and
        // extent >= range.
        return if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            true
        else
            false

    }

    /**
     * Registers for EventBus here, to match the unregister in onDestroy; the adapter is installed
     * right after, before any event or request result can arrive on the main thread.
     */
    override fun onLazyLoad() {
        EventBus.getDefault().register(this)

        val manager: LinearLayoutManager = LinearLayoutManager(context)
        databind.recyclerView.layoutManager = manager

        adapter = HomeCompositionTwoAdapter(activity!!)
        databind.recyclerView.adapter = adapter
        materialListType.put(3)
        materialListType.put(5)
        // Called with false, so the label colour reflects whether a committed idea filter exists
        // (selectIdeaCompositionId > 0).
        showPopupChangeColor(false)
        databind.refreshLayout.setOnRefreshListener(this)

        databind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // The next page loads only when four things hold: the view is at the bottom, the last
            // page has not been reached, the adapter reports bottom, and no request is pending.
            // current goes up first so initData asks for the next page, and the failure paths undo
            // it.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (isSlideToBottom(recyclerView) && !isBottom) {
                    if (adapter!!.isBottom() && !isLoading) {
                        isLoading = true
                        current++
                        initData()
                    }
                }
            }
        })



        // First load for page 1; only the central-idea selector row is shown, and the material and
        // composition type rows are hidden.
        initData()
        databind.liMaterialType.visibility = View.GONE
        databind.liCompositionType.visibility = View.GONE
        databind.liCompositionCenterOut.visibility = View.VISIBLE
        initListener()
    }

    /**
     * Every listener goes to this fragment's onClick, which tells the sources apart by view id.
     */
    fun initListener() {
        databind.reSelectDraw.setOnClickListener(this)
        databind.liCompositionCenter.setOnClickListener(this)
        databind.viewSelectDraw.setOnClickListener(this)
        databind.liSelectDraw.setOnClickListener(this)
        databind.tvReset.setOnClickListener(this)
        databind.tvComplete.setOnClickListener(this)
        databind.tvRetry.setOnClickListener(this)

    }

    /**
     * 加载作文列表（分页）
     */
    fun initData(){
        val json = JSONObject()
        json.put(
            "id",
            Constants.userInfoStore.id
        )
        json.put("materialLevelType", Constants.LITTLESTYLE)
        // 0 means no committed idea, so combinationTypeId is left out and the list is unfiltered.
        if (Constants.selectIdeaCompositionId != 0) {
            json.put("combinationTypeId", Constants.selectIdeaCompositionId)
        }
        json.put("size", size)
        json.put("current", current)
        // Only a page-1 request starts a new generation; later pages share it, so a refresh or
        // filter change makes every older page reply stale.
        if (current == 1)
            listGeneration++
        isLoading = true
        // page and generation are copied into locals, so the callback sees the values for this
        // request even if current or listGeneration have changed since.
        val page = current
        val generation = listGeneration
        json.put("materialTypes", materialListType)
        // Putting the same key again replaces the earlier value, so the request carries one
        // materialLevelType.
        json.put("materialLevelType", Constants.LITTLESTYLE)


        // Posts to the findContentList endpoint of the composition module; the listener gets the
        // raw response body as a string.
        DataSubscribe.requstTwo(
            "findContentList", "composition",
            json,
            OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                override fun onSuccess(resultString: String) {
                    // A reply from an older generation is dropped without touching isLoading or
                    // the views, because a newer request owns them now.
                    if (generation != listGeneration) return
                    isLoading = false
                    adapter!!.setBottom(false)
                    databind.refreshLayout.isRefreshing = false
                    // The loading view is hidden only before the first successful data; after that
                    // it is assumed to be gone already.
                    if(!isHadData)
                        databind.kawaiiLoadingView.visibility = View.GONE
                    val gson = Gson()
                    val jsonObject = JSONObject(resultString)
                    val type = object : TypeToken<LinkedList<RecommendCompositionBean>>() {
                    }.type
                    // Code 0 means success; the records array is read from
                    // data.contentList.records and parsed as a list of RecommendCompositionBean.
                    if (jsonObject.optInt("code", -1) == 0) {
                        val jsonData: JSONObject =
                            jsonObject.optJSONObject("data").optJSONObject("contentList")
                        val dataString = jsonData.optString("records")
                        if (!StringUtils.isEmpty(dataString)) {
                            val list =
                                gson.fromJson<List<RecommendCompositionBean>>(dataString, type)
                            if (null != list) {
                                // A short page means there is nothing more to load. With size 10,
                                // a 10-record reply keeps paging open and calls
                                // isBottomFrom(true), while a 4-record reply sets isBottom.
                                if (list.size < size) {
                                    isBottom = true
                                } else {
                                    isBottom = false
                                    adapter!!.isBottomFrom(true)
                                }
                                // The captured page, not current, decides between replacing and
                                // appending, so a page-1 reply always resets the list.
                                if (page == 1) {
                                    databind.recyclerView.smoothScrollBy(0, 0)
                                    adapter!!.refreshList(list)
                                } else {
                                    adapter!!.addList(list)
                                }
                                isHadData = true
                            }else{
                                if(!isHadData)
                                    databind.liLoadError.visibility = View.VISIBLE

                            }
                        } else {
                            if(!isHadData)
                                databind.liLoadError.visibility = View.VISIBLE
                        }

                    } else {
                        // A non-zero code undoes the page bump, so the next scroll asks for the
                        // same page again. For example, current 3 goes back to 2, and page 1 would
                        // go to 0 and be clamped back to 1.
                        current--
                        if (current < 1)
                            current = 1
                        if(!isHadData)
                            databind.liLoadError.visibility = View.VISIBLE
                        // Passes the inverse of isBottom to the adapter, the same value the
                        // onFault branch below picks with an if/else.
                        adapter!!.setBottom(!isBottom)
                    }
                }

                // Network or parse failure: the same rollback as a non-zero code, plus stopping
                // the refresh spinner. The generation check first keeps stale failures from
                // touching the state.
                override fun onFault(errorMsg: String) {
                    if (generation != listGeneration) return
                    isLoading = false
                    if(!isHadData){
                        databind.kawaiiLoadingView.visibility = View.GONE
                        databind.liLoadError.visibility = View.VISIBLE
                    }
                    current--
                    if (current < 1)
                        current = 1
                    if (isBottom)
                        adapter!!.setBottom(false)
                    else
                        adapter!!.setBottom(true)
                    databind.refreshLayout.isRefreshing = false
                }
            })
        )
    }

    /**
     * Unregisters before super.onDestroy so no more EventBus events reach this fragment once it is
     * destroyed.
     */
    override fun onDestroy() {

        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateBean(bean: UpdateTypeBean) {
        // Type 26 is posted by tv_complete after a selection is committed, type 25 also by the
        // style switch. It updates the label, falling back to "中心思想" when no name is set, and
        // reloads from page 1 with the current filter and style.
        when (bean.type) {
            25, 26 -> {
                databind.tvCompositionCenter.text =
                    if (StringUtils.isEmpty(Constants.selectIdeaCompositionName)) "中心思想" else Constants.selectIdeaCompositionName
                current = 1
                initData()
            }
            // Type 12 passes bean.data to the adapter's refreshCollect; data must be non-null
            // here, or the !! throws.
            12 -> {
                // Reads the adapter back from the RecyclerView and casts it, which relies on
                // onLazyLoad having installed a HomeCompositionTwoAdapter.
                val adapter = databind.recyclerView.adapter as HomeCompositionTwoAdapter
                adapter.refreshCollect(bean.data!!)
            }
        }
    }

    //加载 首页主题引导
    fun initIdeaContent(isIdea: Boolean,isFirstShow:Boolean) {
        // The panel is rebuilt from scratch on every call, including each chip tap, so old rows
        // must be cleared first or they would pile up.
        databind.liSelect.removeAllViews()

        // Width of one chip, four to a row: Constants.WIDTH minus the common_dp60 dimension,
        // divided by 4. If WIDTH were 1080 and the dimension came to 180 px, each chip would be
        // 225 px.
        val itemWidth = (Constants.WIDTH - resources.getDimensionPixelOffset(R.dimen.common_dp60)) / 4
        // Uses the cached JSON from an earlier initType call; if nothing is cached, the else
        // branch fetches it, and initType calls back here once it has data.
        if (!StringUtils.isEmpty(Constants.SAVECENTRIALCONTENTLIST)) {
            val data = Gson().fromJson<HomeTypeAllBean>(
                Constants.SAVECENTRIALCONTENTLIST,
                HomeTypeAllBean::class.java
            )
            if (data != null && isIdea) {
                // On the first show of a panel opening, the pending selection is reset to the
                // committed one, so unconfirmed picks from last time are dropped; redraws after
                // taps pass false to keep the pending pick.
                if(isFirstShow) {
                    Constants.selectIdeaCompositionMomentId = Constants.selectIdeaCompositionId
                    Constants.selectIdeaCompositionMomentName = Constants.selectIdeaCompositionName
                }
                // Each idea group becomes a vertical block: a title, rows of up to four chips, and
                // a divider line after it.
                if (data.ideaList != null) {
                    data.ideaList!!.forEach {
                        val mLinearLayout = LinearLayout(context)
                        mLinearLayout.orientation = LinearLayout.VERTICAL
                        val linearLayoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        linearLayoutParams.setMargins(
                            resources.getDimensionPixelOffset(R.dimen.common_dp12),
                            resources.getDimensionPixelOffset(R.dimen.common_dp15),
                            resources.getDimensionPixelOffset(R.dimen.common_dp8),
                            0
                        )

                        mLinearLayout.layoutParams = linearLayoutParams
                        val view = TextView(context)
                        view.includeFontPadding = false
                        view.typeface = MainApplication.INSTANCE.typeface
                        view.setTextColor(resources.getColor(R.color.black))
                        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        view.alpha = 0.8f
                        view.text = it.name
                        val mLayoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        view.layoutParams = mLayoutParams
                        mLinearLayout.addView(view)
                        // Each group's list must be non-null or the !! throws; an empty list gives
                        // a title and a divider with no chip rows.
                        val list = it.list!!
                        if (list.size != 0) {
                            // Row count is the chip count divided by 4, rounded up: 8 chips give 2
                            // rows, and 9 give 3, the last holding a single chip.
                            var listSize = if (list.size % 4 == 0) list.size / 4 else list.size / 4 + 1
                            for (i in 1..listSize) {
                                val mLinearLayoutCh = LinearLayout(context)
                                mLinearLayoutCh.orientation = LinearLayout.HORIZONTAL
                                val linearLayoutCh = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                                linearLayoutCh.setMargins(
                                    0,
                                    resources.getDimensionPixelOffset(R.dimen.common_dp12),
                                    0,
                                    0
                                )

                                mLinearLayoutCh.layoutParams = linearLayoutCh
                                // rowStart is the index of the first child in row i. Row 1 starts at 0
                                // and row 3 starts at 8.
                                val rowStart = (i - 1) * 4
                                // Each row tries four slots; an index past the end of the list
                                // adds nothing, so the last row can be short and left-aligned.
                                for (j in 0..3) {
                                    val index = rowStart + j
                                    if (index < list.size) {
                                        // The chip matching the pending id is drawn highlighted,
                                        // as a LinearLayout wrapping a blue label. Tapping it
                                        // clears the pending selection to 0 and "" and redraws,
                                        // which works as a deselect.
                                        if(Constants.selectIdeaCompositionMomentId==list[index].childId){
                                            val mLinearLayoutChs = LinearLayout(context)
                                            mLinearLayoutChs.setOnClickListener {
                                                Constants.selectIdeaCompositionMomentId = 0
                                                Constants.selectIdeaCompositionMomentName = ""
                                                initIdeaContent(isIdea,isFirstShow=false)
                                            }
                                            mLinearLayoutChs.orientation = LinearLayout.HORIZONTAL
                                            val mLinearLayoutChsParams = LinearLayout.LayoutParams(
                                                itemWidth,
                                                LinearLayout.LayoutParams.WRAP_CONTENT
                                            )
                                            mLinearLayoutChs.gravity = Gravity.CENTER
                                            // Every chip after the first in a row gets a 10dp left
                                            // gap; the first sits flush with the row start.
                                            if (j != 0) {
                                                mLinearLayoutChsParams.setMargins(
                                                    resources.getDimensionPixelOffset(R.dimen.common_dp10),
                                                    0,
                                                    0,
                                                    0
                                                )
                                            }

                                            mLinearLayoutChs.setBackgroundResource(R.drawable.new_select_0899e6)
                                            val selectedLabel = TextView(context)
                                            selectedLabel.typeface = MainApplication.INSTANCE.typefaceM
                                            selectedLabel.setTextColor(resources.getColor(R.color.common_new_0899e6))
                                            selectedLabel.setTextSize(
                                                TypedValue.COMPLEX_UNIT_SP,
                                                13.33f
                                            )
                                            selectedLabel.includeFontPadding = false
                                            selectedLabel.text =list[index].childName
                                            val selectedLabelParams = LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                                LinearLayout.LayoutParams.WRAP_CONTENT
                                            )

                                            selectedLabel.gravity = Gravity.CENTER
                                            selectedLabel.layoutParams = selectedLabelParams
                                            selectedLabel.setPadding(
                                                0, resources.getDimensionPixelOffset(R.dimen.common_dp7),
                                                0, resources.getDimensionPixelOffset(R.dimen.common_dp7)
                                            )
                                            mLinearLayoutChs.layoutParams = mLinearLayoutChsParams
                                            mLinearLayoutChs.addView(selectedLabel)
                                            mLinearLayoutCh.addView(mLinearLayoutChs)
                                        }else {
                                            val views = TextView(context)
                                            views.typeface = MainApplication.INSTANCE.typeface
                                            // Tapping an unselected chip only sets the pending id
                                            // and name and redraws the panel; nothing is committed
                                            // or reloaded until tv_complete. childName must be
                                            // non-null or the !! throws.
                                            views.setOnClickListener {
                                                Constants.selectIdeaCompositionMomentId = list[index].childId
                                                Constants.selectIdeaCompositionMomentName = list[index].childName!!
                                                initIdeaContent(isIdea,isFirstShow=false)
                                            }
                                            views.setTextColor(resources.getColor(R.color.black_565656))
                                            views.setTextSize(
                                                TypedValue.COMPLEX_UNIT_SP,
                                                13.33f
                                            )
                                            views.includeFontPadding = false

                                            views.setBackgroundResource(R.drawable.new_select_e5)
                                            views.text = list[index].childName
                                            val viewsParams = LinearLayout.LayoutParams(
                                                itemWidth,
                                                LinearLayout.LayoutParams.WRAP_CONTENT
                                            )

                                            views.gravity = Gravity.CENTER
                                            if (j != 0) {

                                                viewsParams.setMargins(
                                                    resources.getDimensionPixelOffset(R.dimen.common_dp10),
                                                    0,
                                                    0,
                                                    0
                                                )

                                            }

                                            views.layoutParams = viewsParams
                                            views.setPadding(
                                                0, resources.getDimensionPixelOffset(R.dimen.common_dp7),
                                                0, resources.getDimensionPixelOffset(R.dimen.common_dp7)
                                            )
                                            mLinearLayoutCh.addView(views)
                                        }
                                    }

                                }
                                mLinearLayout.addView(mLinearLayoutCh)
                            }

                        }
                        // Divider under each group, with the group's left and right margins and
                        // its height taken from common_dp_0_67.
                        val viewLine = View(context)
                        val lineLayoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            resources.getDimensionPixelOffset(R.dimen.common_dp_0_67)
                        )
                        viewLine.setBackgroundColor(resources.getColor(R.color.common_e8))
                        lineLayoutParams.setMargins(
                            resources.getDimensionPixelOffset(R.dimen.common_dp12),
                            resources.getDimensionPixelOffset(R.dimen.common_dp12),
                            resources.getDimensionPixelOffset(R.dimen.common_dp8),
                            0
                        )
                        viewLine.layoutParams = lineLayoutParams
                        // The group goes in first and its divider after it, so each divider sits
                        // below the group it closes.
                        databind.liSelect.addView(mLinearLayout)
                        databind.liSelect.addView(viewLine)
                    }
                }
            }
        } else {
            initType()
        }
    }
    //加载主题
    fun initType() {
        val json = JSONObject()
        json.put(
            "id",
            Constants.userInfoStore.id
        )
        json.put("materialLevelType", Constants.LITTLESTYLE)
        DataSubscribe.requstTwo("centrialContentList", "composition", json,
            OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                override fun onSuccess(resultString: String) {
                    val gson = Gson()
                    val jsonObject = JSONObject(resultString)
                    if (jsonObject.optInt("code", -1) == 0) {
                        Constants.SAVECENTRIALCONTENTLIST = jsonObject.optString("data")
                        if (!StringUtils.isEmpty(Constants.SAVECENTRIALCONTENTLIST))
                            initIdeaContent(true,isFirstShow =true)

                    }
                    val typeList = gson.fromJson<HomeTypeAllBean>(
                        jsonObject.optString("data"),
                        HomeTypeAllBean::class.java
                    )
                }

                // Failure is only logged, so the panel stays empty until the next time it is
                // opened, which tries the fetch again.
                override fun onFault(errorMsg: String) {
                    Log.d(
                        HomePageFragment::class.java.name,
                        "HomePageFragment====================NETCENTRIALCONTENTLIST/--errorMsg--$errorMsg"
                    )
                }
            })
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Retry hides the error, shows the loading view and reloads current; after a failed
            // first load the rollback has left current at 1.
            R.id.tv_retry -> {
                databind.liLoadError.visibility = View.GONE
                databind.kawaiiLoadingView.visibility = View.VISIBLE
                initData()
            }

            // Commit: the pending pick becomes the committed filter before showPopupChangeColor
            // runs, so the label colour sees the new id. Posting type 26 then makes updateBean
            // reload from page 1.
            R.id.tv_complete -> {
                Constants.selectIdeaCompositionId = Constants.selectIdeaCompositionMomentId
                Constants.selectIdeaCompositionName = Constants.selectIdeaCompositionMomentName
                databind.reSelectDraw.visibility = View.GONE
                databind.liTriangleCenter.visibility = View.GONE
                showPopupChangeColor(false)
                val bean = UpdateTypeBean()
                bean.type = 26
                EventBus.getDefault().post(bean)

            }
            // Reset clears only the pending pick and redraws; the committed filter and the list
            // stay as they are until tv_complete.
            R.id.tv_reset -> {
                Constants.selectIdeaCompositionMomentId = 0
                Constants.selectIdeaCompositionMomentName = ""
                initIdeaContent(true,isFirstShow = false)

            }

            // Collapses the panel without committing, and the pending pick is left in Constants.
            R.id.view_select_draw -> { //折叠
                databind.reSelectDraw.visibility = View.GONE
                databind.liTriangleCenter.visibility = View.GONE
                showPopupChangeColor(false)
            }
            // Also collapses without committing, then posts the string event "0x0032" to other
            // subscribers and records an analytics click.
            R.id.li_select_draw -> {//折叠
                databind.reSelectDraw.visibility = View.GONE
                databind.liTriangleCenter.visibility = View.GONE
                showPopupChangeColor(false)
                EventBus.getDefault().post("0x0032")
                MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.SELECTCLICK)
            }
            // Toggles the panel. Opening it logs an analytics event and rebuilds the chips with
            // isFirstShow true, so the panel starts from the committed selection.
            R.id.li_composition_center -> { //选择 中心思想
                if (databind.reSelectDraw.visibility == View.VISIBLE) {
                    databind.reSelectDraw.visibility = View.GONE
                    databind.liTriangleCenter.visibility = View.GONE
                    showPopupChangeColor(false)
                } else {
                    MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.IDEACLICK)
                    databind.reSelectDraw.visibility = View.VISIBLE
                    databind.liTriangleCenter.visibility = View.VISIBLE
                    showPopupChangeColor(true)
                    initIdeaContent(true,isFirstShow = true)
                }

            }

        }
    }

    //点击改变颜色
    fun showPopupChangeColor(isTrue: Boolean) {
        if (isTrue) {
            databind.tvCompositionCenter.setTextColor(
                resources.getColor(R.color.common_new_0899e6)
            )
            databind.tvCompositionTypeCenter.setImageResource(R.mipmap.ic_home_new_arrow_up_blue)
        } else {
            if (Constants.selectIdeaCompositionId <= 0) {
                databind.tvCompositionCenter.setTextColor(
                    resources.getColor(R.color.black_262626)
                )
                databind.tvCompositionTypeCenter.setImageResource(R.mipmap.ic_home_new_arrow_down_new)
            } else {
                databind.tvCompositionCenter.setTextColor(
                    resources.getColor(R.color.common_new_0899e6)
                )
                databind.tvCompositionTypeCenter.setImageResource(R.mipmap.ic_home_new_arrow_down_blue)
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(data: Int) {

    }
}
