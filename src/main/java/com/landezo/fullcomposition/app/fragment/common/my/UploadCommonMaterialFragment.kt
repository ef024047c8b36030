/*
 * Lists the uploads of the stored user id with material type 4, paging and refreshing the same way
 * as the composition fragment but with MyUploadMaterialAdapter. Replies are still parsed as
 * RecommendCompositionBean records. onLazyLoad creates the adapter, and initView installs it,
 * registers the refresh and scroll listeners, and requests page 1. Reaching the list end requests
 * current + 1, and a swipe restarts at page 1. The callbacks then replace or extend the adapter's
 * data. The flags isBottom and isLoading gate the scroll-triggered loads.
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
import com.google.gson.reflect.TypeToken
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.adapter.recyclerview.MyUploadMaterialAdapter
import com.landezo.fullcomposition.app.data.respone.home.RecommendCompositionBean
import com.landezo.fullcomposition.app.fragment.BaseFragment
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.databinding.FragmentCommonRefreshBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.StringUtils

import java.util.LinkedList

import org.json.JSONObject

class UploadCommonMaterialFragment : BaseFragment(),  SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the inflated layout; nothing else works before onCreateView has set it.
     */
    lateinit var databind: FragmentCommonRefreshBinding
    lateinit var adapter: MyUploadMaterialAdapter
    var typeface: Typeface? = null

    /**
     * Items per page; fewer than this in a reply means no further page, e.g. 4 < 10.
     */
    var size = 10//单页数量
    /**
     * Page to request next, starting at 1; decremented when a request for it fails.
     */
    var current = 1//页数
    /**
     * Set after a short page so the scroll listener stops asking for more.
     */
    var isBottom: Boolean = false
    /**
     * Marks an outstanding request so bottom scrolling does not fire a second one.
     */
    private var isLoading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        databind = DataBindingUtil.inflate(inflater, R.layout.fragment_common_refresh, container, false)
        return databind.root
    }


    protected fun isSlideToBottom(recyclerView: RecyclerView?): Boolean {
        if (recyclerView == null) return false
        // Compares the scrolled-to edge with total content height; 500 + 1500 >= 2000 counts as
        // bottom.
        return if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) true else false
    }

    override fun onLazyLoad() {
        // Must exist before initView assigns it to the RecyclerView.
        adapter = MyUploadMaterialAdapter(activity!!)
        initView()

    }

    fun initView() {
        val manager = LinearLayoutManager(context)
        databind.recyclerView.layoutManager = manager
        databind.recyclerView.adapter = adapter
        databind.refreshLayout.setOnRefreshListener(this)//刷新界面
        /**
         * 上拉加载
         */
        databind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Checked on every scroll movement; the flags inside keep the bottom edge from
                // triggering a load per step.
                if (isSlideToBottom(recyclerView)) {
                    if (!isBottom && !isLoading) { //上拉加载更多
                        current++;//页数
                        initData()
                    }
                }
            }
        })
        initData()
    }

    fun initData() {
        val params = JSONObject()
        params.put("id", Constants.userInfoStore.id)
        params.put("materialType", 4)
        params.put("size",size)
        params.put("current",current)
        params.put("materialLevelType", Constants.LITTLESTYLE)
        // Raised before the request starts; both callbacks clear it unless the reply is stale.
        isLoading = true
        // Captured page number; a reply whose page no longer equals current, for instance after a
        // refresh reset it, is discarded.
        val page = current
        DataSubscribe.requstTwo("findMyUploadList", "composition", params, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            override fun onSuccess(resultString: String) {
                if (page != current) return
                databind.refreshLayout.isRefreshing = false
                isLoading = false
                val gson = Gson()
                val result = JSONObject(resultString)
                val type = object : TypeToken<LinkedList<RecommendCompositionBean>>() {}.type

                // Non-zero code counts as failure and steps current back; a successful reply with
                // empty records changes nothing.
                if (result.optInt("code", -1) == 0) {
                    val data = result.optJSONObject("data")
                    val contentList = data.optJSONObject("contentList")
                    val records = contentList.optString("records")
                    if (!StringUtils.isEmpty(records)) {
                        val list = gson.fromJson<LinkedList<RecommendCompositionBean>>(records, type)
                        list?.let {
                            if (list.size < size) {
                                isBottom = true
                            } else {
                                isBottom = false
                            }
                            // A first-page reply swaps in the whole list, any other page is added
                            // after the existing items.
                            if (current == 1) {
                                adapter.refreshList(list)
                            } else {
                                adapter.addList(list)
                            }
                        }
                    }
                } else {
                    current--
                }
            }

            override fun onFault(errorMsg: String) {
                if (page != current) return
                // Restores the page number so the failed page is requested again on the next
                // bottom scroll.
                current--
                isLoading = false
                databind.refreshLayout.isRefreshing = false
            }
        }))
    }

    override fun onRefresh() {//从新加载
        // Back to page 1 so the reply replaces the list, and any reply still pending for a later
        // page is ignored.
        current = 1
        databind.refreshLayout.isRefreshing = true
        initData()
    }
}
