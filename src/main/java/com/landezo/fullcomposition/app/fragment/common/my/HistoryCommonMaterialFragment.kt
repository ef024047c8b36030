/*
 * Shows the records returned by findLookHistoryList in a pull-to-refresh list, one page at a time.
 * onLazyLoad creates the adapter, and initView wires the list, the refresh listener and a scroll
 * listener, then requests page 1. Refreshing and reaching the list end both go through initData.
 * The fields current, isLoading and isBottom, together with adapter.isBottom, decide when another
 * page may be requested.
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
import com.landezo.fullcomposition.app.adapter.recyclerview.CommonMaterialAdapter
import com.landezo.fullcomposition.app.data.respone.home.RecommendCompositionBean
import com.landezo.fullcomposition.app.fragment.BaseFragment
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.databinding.FragmentCommonRefreshBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.StringUtils

import java.util.LinkedList

import org.json.JSONArray
import org.json.JSONObject

class HistoryCommonMaterialFragment:BaseFragment(),SwipeRefreshLayout.OnRefreshListener {
    var typeface:Typeface?=null
    lateinit var databind: FragmentCommonRefreshBinding
    lateinit var adapter:CommonMaterialAdapter
    var materialListType = JSONArray()
    /**
     * Set while a scroll-triggered request is pending, so further scroll events don't request the
     * same next page twice.
     */
    var isLoading = false
    /**
     * True once a page came back with fewer than size records, meaning there is no further page to
     * load.
     */
    var isBottom = false
    var size: Int = 10
    var current: Int = 1;
    /**
     * Pull-to-refresh restarts at page 1, so the success handler replaces the adapter's list
     * instead of appending to it.
     */
    override fun onRefresh() {
        current = 1
        databind.refreshLayout.isRefreshing = true
        initData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        databind = DataBindingUtil.inflate(inflater, R.layout.fragment_common_refresh, container, false)
        return databind.root
    }

    /**
     * The list counts as at its end when visible height plus scrolled offset reaches the total
     * content height, e.g. extent 800 + offset 1200 >= range 2000.
     */
    protected  fun isSlideToBottom(recyclerView: RecyclerView?): Boolean {
        if (recyclerView == null) return false
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true
        return false
    }
    override fun onLazyLoad() {
        // The adapter must exist before initView, which attaches it and sets its isHistory flag.
        adapter = CommonMaterialAdapter(activity!!)
        initView()
    }
    fun initView(){
        val linearLayoutManager = LinearLayoutManager(context)
        databind.recyclerView.layoutManager = linearLayoutManager
        databind.recyclerView.adapter = adapter
        adapter.isHistory = true

        // material types requested for the history list
        materialListType.put(1)
        materialListType.put(4)
        databind.refreshLayout.setOnRefreshListener(this)
       databind.recyclerView.addOnScrollListener(object :RecyclerView.OnScrollListener() {
           override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
               super.onScrollStateChanged(recyclerView, newState)
           }

           override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
               // A scroll load needs the list end, no last page yet, adapter.isBottom set by an
               // earlier answer, and no request pending.
               if (isSlideToBottom(recyclerView)&&!isBottom&&adapter.isBottom&&!isLoading) {
                   isLoading    = true
                   current++
                   initData()
               }
           }
       })
        initData()
    }
    fun initData(){
        val obj = JSONObject()
        obj.put("id",Constants.userInfoStore.id);
        obj.put("materialTypes",materialListType)
        obj.put("size",size);
        obj.put("current",current);
        obj.put("materialLevelType",Constants.LITTLESTYLE);
        // The page is captured so an answer arriving after current has changed is ignored, e.g. a
        // refresh to page 1 while page 2 was loading.
        val page = current
        DataSubscribe.requstTwo("findLookHistoryList","composition",obj, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            override fun onSuccess(result: String) {
                if (page != current) return
                // Every answer clears the flags; a non-zero code sets adapter.isBottom again
                // below, so the next scroll can trigger another load.
                isLoading = false;
                adapter.isBottom = false;
                databind.refreshLayout.isRefreshing = false
                val gson = Gson()
                val jsonObj = JSONObject(result)
                val type = object : TypeToken<LinkedList<RecommendCompositionBean>>() {

                }.type
                val listT: LinkedList<RecommendCompositionBean>?
                val CODE = jsonObj.optInt("code", -1)
                if (CODE == 0) {
                    // Records are read from data.contentList.records; with code 0 but an empty
                    // records string, nothing is added to the list.
                    val dataStr = jsonObj.optJSONObject("data").optJSONObject("contentList").optString("records")
                    if (!StringUtils.isEmpty(dataStr)) {
                        listT = gson.fromJson<LinkedList<RecommendCompositionBean>>(dataStr, type)
                        if (listT != null) {
                            // With size 10, a page of 7 records marks the end, while a full page
                            // of 10 keeps paging open.
                            if (listT.size < size) {
                                isBottom = true
                            } else {
                                isBottom = false
                                adapter.isBottomFrom(true)
                            }
                            if (current == 1)
                                adapter.refreshList(listT)
                            else
                                adapter.addList(listT)
                        }
                    }
                } else {
                    // The page number is rolled back so the next scroll retries the same page;
                    // adapter.isBottom is set only while more pages remain.
                    current--;
                    adapter.isBottom = !isBottom
                }

            }

            override fun onFault(errorMsg: String) {
                if (page != current) return
                isLoading = false;
                // As in the non-zero code branch, adapter.isBottom becomes the opposite of
                // isBottom and the page number goes back by one.
                if(isBottom)
                adapter.isBottom = false
                else
                    adapter.isBottom = true
                current--;
                databind.refreshLayout.isRefreshing = false
            }
        }))
    }
}
