/*
 * Shows the user's viewing history of compositions in a pull-to-refresh list, loaded page by page
 * with the "findLookHistoryList" request. onLazyLoad creates the adapter and registers with
 * EventBus, then initView wires up the list, the refresh listener and a scroll listener before
 * fetching page one. Pull-to-refresh resets current to 1 and reaching the bottom advances it; both
 * paths go through initData. Its callbacks replace or append the list and update the shared
 * current, isLoading and isBottom fields. EventBus events of type 12 pass collect updates on to
 * the adapter.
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
import com.landezo.fullcomposition.app.adapter.recyclerview.CommonCompositionAdapter
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.data.respone.home.RecommendCompositionBean
import com.landezo.fullcomposition.app.fragment.BaseFragment
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.databinding.FragmentCommonRefreshBinding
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
 * 历史记录
 */
class HistoryCommonCompositionFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Inflated in onCreateView; as a lateinit it must be set before onLazyLoad or initView touch
     * it.
     */
    lateinit var databind: FragmentCommonRefreshBinding

    /**
     * Set once a page returns fewer than size records, which stops the scroll listener from
     * requesting further pages.
     */
    var isBottom = false
    /**
     * Stays true while a load-more request is pending, so repeated onScrolled calls at the bottom
     * do not send duplicate requests.
     */
    var isLoading  = false

    var typeface: Typeface? = null
    /**
     * Filled with 3 and 5 in initView and sent as the materialTypes request parameter.
     */
    var materialListType = JSONArray()

    var size = 10
    /**
     * The page number counts from 1; a failed request decrements it, so the next bottom scroll
     * asks for the same page again.
     */
    var current = 1

    lateinit var adapter:CommonCompositionAdapter


    /**
     * Page 1's reply goes through refreshList, so the list is replaced rather than appended to.
     */
    override fun onRefresh() {
        current = 1
        databind.refreshLayout.isRefreshing = true
        initData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        databind = DataBindingUtil.inflate(inflater, R.layout.fragment_common_refresh,container,false)
        return databind.root
    }

    protected fun isSlideToBottom(recyclerView: RecyclerView?): Boolean {
        if (recyclerView == null) return false
        // True when the visible extent plus the scroll offset reaches the total range: with range
        // 2000 and extent 800, an offset of 1200 counts as the bottom.
        return if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            true
        else
            false
    }


    override fun onLazyLoad() {
        adapter = CommonCompositionAdapter(activity!!)
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        initView()

    }
    fun initView(){
       val layoutManager = LinearLayoutManager(context)
        databind.recyclerView.layoutManager = layoutManager
        databind.recyclerView.adapter = adapter

        adapter.isHistory = true

        materialListType.put(3)
        materialListType.put(5)


        databind.refreshLayout.setOnRefreshListener(this)

        databind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                if (isSlideToBottom(recyclerView)) {
                    // Loads more only if the last page was full, the adapter signals the bottom,
                    // and no request is in flight.
                    if (!isBottom && adapter.isBottom && !isLoading) {
                        isLoading = true
                        current += 1
                        initData()
                    }
                }
            }

        })

        initData()
    }

    fun initData(){

        val jsonObject = JSONObject()
        jsonObject.put("id", Constants.userInfoStore.id)
        jsonObject.put("materialTypes",materialListType)
        jsonObject.put("size", size)
        jsonObject.put("current", current)
        jsonObject.put("materialLevelType", Constants.LITTLESTYLE)


        //两个参数得时候
        val page = current
        DataSubscribe.requstTwo("findLookHistoryList", "composition", jsonObject,
            OnSuccessAndFaultSub(object: OnSuccessAndFaultListener {
                override fun onSuccess(resultString: String) {
                    // page holds current as it was when this request was sent; if a refresh or
                    // another scroll has changed current since, this reply is stale and is
                    // dropped.
                    if (page != current) return
                    // Cleared before parsing. A reply with a non-zero code sets it again below, so
                    // scrolling requests the failed page again.
                    isLoading = false
                    adapter.isBottom = false
                    databind.refreshLayout.isRefreshing = false
                    val gson = Gson()
                    val respond = JSONObject(resultString)
                    val type = object : TypeToken<LinkedList<RecommendCompositionBean>>() {}.type
                    if (respond.optInt("code", -1) == 0){
                        //分页
                        val dataObject = respond.optJSONObject("data").optJSONObject("contentList")
                        val findRecordList = dataObject.optString("records")
                        if (!StringUtils.isEmpty(findRecordList)){
                            val demo = gson.fromJson<MutableList<RecommendCompositionBean>>(findRecordList, type)
                            demo?.apply {
                                // Here size is the parsed list's size: 7 records against a page
                                // size of 10 marks the end, while exactly 10 leaves paging open.
                                if (size < this@HistoryCommonCompositionFragment.size){
                                    isBottom = true
                                }else{
                                    isBottom = false
                                    adapter.isBottomFrom(true)
                                }

                                // Page 1 replaces the adapter's contents; later pages are
                                // appended.
                                if (current == 1){
                                    adapter.refreshList(this)
                                }else{
                                    adapter.addList(this)
                                }
                            }

                        }

                    }else{
                        // A non-zero code rolls the page back, and adapter.isBottom becomes the
                        // inverse of isBottom.
                        current -= 1
                        adapter.isBottom = !isBottom
                    }

                }

                override fun onFault(errorMsg: String) {
                    if (page != current) return
                    isLoading = false
                    // adapter.isBottom ends up as the inverse of isBottom, the same as in the
                    // non-zero-code branch of onSuccess.
                    if (isBottom){
                        adapter.isBottom = false
                    }else{
                        adapter.isBottom = true
                    }
                    // A failed page 3 leaves current at 2, so the next bottom scroll requests page
                    // 3 again.
                    current -= 1
                    // Also ends a pull-to-refresh that failed.
                    databind.refreshLayout.isRefreshing = false
                }

            }))
    }


    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun bean(bean: UpdateTypeBean){
        // A null type is treated as 0, so it matches no branch and the event is ignored.
        when(if (bean.type == null)  0 else bean.type!!.toInt()){
            12 ->{
                val adapter = databind.recyclerView.adapter as CommonCompositionAdapter
                adapter.refreshCollect(bean.data!!)
            }

        }

    }

}
