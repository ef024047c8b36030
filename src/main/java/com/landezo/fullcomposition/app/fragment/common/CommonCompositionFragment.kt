/*
 * Shows a paged, pull-to-refresh list of the user's collected compositions, filtered to material
 * types 3 and 5. Lazy loading builds the adapter and runs initView, which wires the RecyclerView
 * and listeners and requests page one. Reaching the bottom of the list increments current and
 * requests the next page, while a refresh resets current to 1. Each callback first checks that its
 * page still matches current. It then replaces or appends records and updates the isBottom flags,
 * and on a failure it rolls current back.
 */
package com.landezo.fullcomposition.app.fragment.common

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
import com.landezo.fullcomposition.app.adapter.recyclerview.CommonCompositionAdapter
import com.landezo.fullcomposition.app.data.respone.home.RecommendCompositionBean
import com.landezo.fullcomposition.app.fragment.BaseFragment
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.databinding.FragmentCommonRefreshBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.StringUtils

import java.lang.reflect.Type
import java.util.LinkedList

import org.json.JSONArray
import org.json.JSONObject

class CommonCompositionFragment:BaseFragment(), SwipeRefreshLayout.OnRefreshListener{

    lateinit var databind:FragmentCommonRefreshBinding
    /**
     * Set true when a page returns fewer than size records, which stops scroll-triggered loading
     * until a full page arrives again.
     */
    var isBottom = false
    lateinit var adapter:CommonCompositionAdapter
    var typeface: Typeface? = null

    var materialListType:JSONArray = JSONArray()
    var size:Int = 10
    var current:Int = 1
    /**
     * Blocks a second next-page request while one is pending; only a callback whose page still
     * matches current clears it.
     */
    var isLoading:Boolean = false

    override fun onRefresh() {
        // With current back at 1, the matching response replaces the list instead of appending to
        // it.
        current = 1
        databind.refreshLayout.isRefreshing = true
        initData()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        databind = DataBindingUtil.inflate(inflater,R.layout.fragment_common_refresh,container,false)
        return databind.root
    }


    protected fun isSlideToBottom(recyclerView: RecyclerView?): Boolean {
        if (recyclerView == null) return false
        // True once the visible extent plus the scroll offset reaches the full range; for example,
        // extent 800 plus offset 1200 meets a range of 2000.
        if (recyclerView!!.computeVerticalScrollExtent() + recyclerView!!.computeVerticalScrollOffset() >= recyclerView!!.computeVerticalScrollRange())
            return true
        return false
    }


    override fun onLazyLoad() {
        // The adapter is built from the activity here, and initView must run after it because it
        // attaches this adapter.
        adapter = CommonCompositionAdapter(activity!!)
        initView()
    }

    fun initView() {
        val manager = LinearLayoutManager(context)
        databind.recyclerView.layoutManager = manager
        databind.recyclerView.adapter = adapter
        materialListType.put(3)
        materialListType.put(5)
        databind.refreshLayout.setOnRefreshListener(this)
        databind.recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Loads the next page only when the list is at the bottom, the last page has not
                // been reached, the adapter flag is set and no request is pending.
                if (isSlideToBottom(recyclerView)&&!isBottom&&adapter.isBottom&&!isLoading){


                    isLoading = true
                    current ++
                    initData()
                }
            }
        })
        initData()
    }



    fun initData()
    {
        val params  = JSONObject()
        params.put("id",Constants.userInfoStore.id)
        params.put("materialTypes",materialListType)
        params.put("materialLevelType",Constants.LITTLESTYLE)
        params.put("size",size)
        params.put("current",current)
        // Captures the page number at request time, so a late response, such as page 2 arriving
        // after a refresh reset current to 1, is ignored.
        val page = current
        DataSubscribe.requstTwo("collectList", "composition", params, OnSuccessAndFaultSub(object: OnSuccessAndFaultListener{

            override fun onSuccess(resultString: String) {
                if (page != current) return
                isLoading = false
                adapter.isBottom = false
                databind.refreshLayout.isRefreshing = false
                val gson = Gson()
                val json: JSONObject = JSONObject(resultString)

                val listType: Type = object : TypeToken<LinkedList<RecommendCompositionBean>>() {

                }.type
                // A code of 0 means success; any other code decrements current so the next scroll
                // requests the same page again.
                if (json.optInt("code", -1) == 0) {
                    val listResult: String = json.optJSONObject("data").optJSONObject("myCollect").optString("records")
                    if(!StringUtils.isEmpty(listResult)){
                        val list:LinkedList<RecommendCompositionBean>? = gson.fromJson(listResult,listType)
                        if(list != null){
                            // With size 10, a page of 7 records marks the end of the list, while a
                            // page of 10 keeps paging enabled.
                            if(list.size < size){
                                isBottom = true
                            }else{
                                isBottom = false
                                adapter.isBottomFrom(true)
                            }
                            // Page 1 replaces the adapter contents, and later pages are appended
                            // to them.
                            if(current==1){
                                adapter.refreshList(list)
                            }else{
                                adapter.addList(list)
                            }
                        }
                    }
                } else {
                    --current
                    adapter.isBottom = !isBottom
                }

            }

            override fun onFault(errorMsg: String) {
                if (page != current) return
                isLoading = false
                if(!isBottom){
                    adapter.isBottom = true
                }else{
                    adapter.isBottom = false
                }
                // Undoes the increment made in onScrolled, so a retry asks for the page that
                // failed.
                --current
                databind.refreshLayout.isRefreshing = false
            }



        }))
    }
}
