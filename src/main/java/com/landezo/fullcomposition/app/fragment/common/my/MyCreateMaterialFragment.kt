/*
 * Lists the signed-in user's own items with articleType 1 from the same "compositionList" service,
 * in a swipe-to-refresh list that loads further pages of 10 as the bottom is reached. The counter
 * current is the 1-based page: a refresh, the matching EventBus string and the first setup start
 * again at 1, each bottom scroll adds one, and each failure takes one back. A page-1 answer
 * replaces the MyCreateMaterialAdapter contents and later pages are appended. isLoading prevents
 * overlapping scroll requests, and isBottom ends paging after a short page.
 */
package com.landezo.fullcomposition.app.fragment.common.my

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.gson.Gson
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.adapter.recyclerview.MyCreateMaterialAdapter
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

class MyCreateMaterialFragment : BaseFragment(),SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onCreateView; the rest of the class reads it, so onLazyLoad must follow view
     * creation.
     */
    lateinit var databind : FragmentCommonRefreshBinding
    lateinit var adapter: MyCreateMaterialAdapter
    /**
     * Set once a page comes back with fewer than size records; cleared by the next page-1 load.
     */
    var isBottom = false
    var isLoading = false
    override fun onRefresh() {
        current = 1
        databind.refreshLayout.isRefreshing = true
        initData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        databind = DataBindingUtil.inflate(inflater, R.layout.fragment_common_refresh, container, false)
        return databind.root
    }

    protected fun isSlideToBottom(recyclerView: RecyclerView?): Boolean {
        if (recyclerView == null) return false
        // True when scrolled to the end, for example extent 600 plus offset 1400 reaching range
        // 2000, and also when all content fits in the view.
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()
    }

    /**
     * Page size sent to the server, and the bar below which a page counts as the last.
     */
    var size = 10
    /**
     * 1-based page number; the callbacks also read it to discard answers for pages that are no
     * longer current.
     */
    var current = 1

    override fun onLazyLoad() {
        // Creates the adapter before initView hands it to the RecyclerView.
        adapter = MyCreateMaterialAdapter(this.activity!!)
        EventBus.getDefault().register(this)
        initView()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun udpate(update: String) {
        // Reloads from page 1 only on this exact string; other posted strings fall through.
        if ("0x0058" == update) {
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
                if (isSlideToBottom(recyclerView)&&(! isBottom)&&(! isLoading)){
                    // Moves to the next page; the callbacks take this back if the request fails.
                    current ++
                    initData()
                }
            }
        })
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
        param.put("articleType", 1)
        param.put("materialLevelType", Constants.LITTLESTYLE)
        // Page fixed when the request is sent; if a refresh moves current to 1 while page 4 is
        // loading, the page 4 answer no longer matches and is dropped without touching the list.
        val page = current
        DataSubscribe.requstTwo("compositionList", "composition", param, OnSuccessAndFaultSub(object :OnSuccessAndFaultListener{
            override fun onSuccess(resultString: String) {
                if (page != current) return
                isLoading = false
                databind.refreshLayout.isRefreshing = false
                var gson = Gson()
                var jsonObject = JSONObject(resultString)
                // The data field is parsed before the code is checked, but the bean is used only
                // when code is 0.
                var compositionDataPageBean = gson.fromJson<CompositionDataPageBean>(jsonObject.optString("data"),CompositionDataPageBean::class.java)
                if (jsonObject.optInt("code",-1) == 0){
                    if (compositionDataPageBean != null&&compositionDataPageBean.composition != null&&compositionDataPageBean.composition!!.records != null){
                        // For example, 4 records against size 10 sets isBottom, so onScrolled
                        // stops asking for pages.
                        if (compositionDataPageBean.composition!!.records!!.size < size){
                            isBottom = true
                        }
                        // Page 1 replaces the list, so a reload drops the pages appended before.
                        if (current == 1){
                            adapter.refreshList(compositionDataPageBean.composition!!.records!!)
                        }else{
                            adapter.addList(compositionDataPageBean.composition!!.records!!)
                        }
                    }
                }else{
                    // A non-zero or missing code (-1) steps back one page, so the next bottom
                    // scroll asks for the same page again.
                    current --
                }
            }

            override fun onFault(errorMsg: String) {
                if (page != current) return
                isLoading = false
                // A network or server failure gets the same step back as a bad code, e.g. current
                // 3 returns to 2.
                current --
                databind.refreshLayout.isRefreshing = false
            }
        }))
    }
}
