/*
 * Shows the signed-in user's own entries from the "compositionList" service in a pull-to-refresh
 * list that loads more pages as the user scrolls. A 1-based page counter, current, drives each
 * request. A swipe refresh, the EventBus string handler and the first setup reset it to 1, and
 * reaching the list bottom raises it. initData sends that page with size 10 and fixed filter
 * values, and its callback either replaces the adapter list (page 1) or appends to it. isLoading
 * stops scroll loads from overlapping, isBottom stops paging after a short page, and answers for a
 * page that is no longer current are dropped.
 */
package com.landezo.fullcomposition.app.fragment.common.my

import android.databinding.DataBindingUtil
import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.gson.Gson
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.adapter.recyclerview.MyCreateCompositionAdapter
import com.landezo.fullcomposition.app.data.respone.composition.CompositionDataPageBean
import com.landezo.fullcomposition.app.fragment.BaseFragment
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.databinding.FragmentCommonRefreshBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Acts as its own refresh listener: initView registers this, so a swipe gesture arrives in
 * onRefresh.
 */
class MyCreateCompositionFragment : BaseFragment() ,SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onCreateView; every other method reads it, so they must only run after the view
     * exists.
     */
    lateinit var databind: FragmentCommonRefreshBinding
    lateinit var adapter: MyCreateCompositionAdapter
    var typeface: Typeface? = null
    /**
     * Records asked for per request, and also the test for the last page: a page of 7 records is
     * below 10 and marks the end.
     */
    var size = 10
    /**
     * 1-based number of the page in flight or last loaded; reset to 1 for a reload, raised by
     * scrolling, lowered again when a request fails.
     */
    var current = 1
    var isBottom = false
    /**
     * True from the start of a request until its answer or failure for the current page arrives;
     * keeps onScrolled from sending a second request meanwhile.
     */
    var isLoading = false
    override fun onRefresh() {
        current = 1
        // The spinner is cleared again in the request callbacks, whether the page succeeds or
        // fails.
        databind.refreshLayout.isRefreshing = true
        initData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        databind = DataBindingUtil.inflate(inflater, R.layout.fragment_common_refresh, container, false)
        return databind.root
    }

    protected fun isSlideToBottom(recyclerView: RecyclerView?): Boolean {
        if (recyclerView == null) return false
        // Visible height plus scrolled distance reaching the content height counts as bottom, e.g.
        // extent 800 + offset 1200 >= range 2000; a list shorter than the view also counts.
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()
    }

    override fun onLazyLoad() {
        // The adapter must exist before initView attaches it; activity!! throws if the fragment is
        // not attached.
        adapter = MyCreateCompositionAdapter(this.activity!!)
        // EventBus finds the @Subscribe method udpate on this class; onDestroy removes the
        // registration.
        EventBus.getDefault().register(this)
        initView()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun udpate(update: String) {
        // Only this exact string reloads from page 1; any other String posted on the bus is
        // ignored.
        if ("0x0059" == update) {
            current = 1
            initData()
        }
    }

    fun initView() {
        var layoutManager = LinearLayoutManager(context)
        databind.recyclerView.layoutManager = layoutManager
        databind.recyclerView.adapter = adapter

        databind.refreshLayout.setOnRefreshListener(this)
        databind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Once a short page has arrived, isBottom stops further page requests until page 1
                // loads again.
                if (isSlideToBottom(recyclerView)&&(! isBottom)&&(! isLoading)){
                    current ++
                    initData()
                }
            }
        })
        // Loads page 1 on first setup, since current starts at 1.
        initData()
    }

    fun initData() {
        // A load of page 1 (the first, a refresh or a reload) lets paging reach the end again.
        if (current == 1) isBottom = false
        isLoading = true
        val param = JSONObject()
        param.put("userId", Constants.userInfoStore.id)
        param.put("size", size)
        param.put("current", current)
        // This list sends articleType 2; the material list sends 1 to the same service.
        param.put("articleType", 2)
        param.put("materialLevelType", Constants.LITTLESTYLE)
        // Captures the page number so the callbacks can tell if a newer request has since changed
        // current, e.g. page 3 is in flight, the user refreshes to 1, and the page 3 answer then
        // returns early.
        val page = current
        DataSubscribe.requstTwo("compositionList", "composition", param, OnSuccessAndFaultSub(object :OnSuccessAndFaultListener{
            override fun onSuccess(resultString: String) {
                if (page != current) return
                isLoading = false
                databind.refreshLayout.isRefreshing = false
                var gson = Gson()
                var jsonObject = JSONObject(resultString)
                // A code other than 0, or a missing code read as -1, steps current back so the
                // next bottom scroll asks for the same page again: a failing page 3 leaves current
                // at 2.
                if (jsonObject.optInt("code",-1) == 0){
                    var compositionDataPageBean = gson.fromJson<CompositionDataPageBean>(jsonObject.optString("data"),CompositionDataPageBean::class.java)
                    if (compositionDataPageBean != null&&compositionDataPageBean.composition != null&&compositionDataPageBean.composition!!.records != null){
                        // Fewer records than requested means there are no further pages; a full
                        // page of 10 keeps paging open, and an empty next page then sets isBottom.
                        if (compositionDataPageBean.composition!!.records!!.size < size){
                            isBottom = true
                        }
                        // Page 1 replaces the shown list, so a refresh drops earlier pages; later
                        // pages are appended.
                        if (current == 1){
                            adapter.refreshList(compositionDataPageBean.composition!!.records!!)
                        }else{
                            adapter.addList(compositionDataPageBean.composition!!.records!!)
                        }
                    }
                }else{
                    current --
                }

            }

            override fun onFault(errorMsg: String) {
                if (page != current) return
                isLoading = false
                // Takes back the increment made in onScrolled, so a retry asks for the failed page
                // again.
                current --
                databind.refreshLayout.isRefreshing = false
            }

        }))
    }
}
