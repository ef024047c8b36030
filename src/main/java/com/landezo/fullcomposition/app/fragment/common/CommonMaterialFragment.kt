/*
 * Shows the user's collected materials as a paged RecyclerView list with pull-to-refresh and
 * load-more on scroll. onLazyLoad creates the adapter and registers for EventBus, then initView
 * attaches the layout manager, refresh listener and scroll listener before making the first
 * initData call. initData posts the user id, type filters and paging fields, and the reply either
 * replaces the adapter list on page 1 or appends to it on later pages. The scroll listener and the
 * response callbacks share current, isLoading and isBottom to decide when load-more may run.
 * EventBus events of type 12 are passed to the adapter's refreshCollect.
 */
package com.landezo.fullcomposition.app.fragment.common

import android.databinding.DataBindingUtil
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
import com.landezo.fullcomposition.app.data.UpdateTypeBean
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

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

/**
 *    desc   : 收藏素材列表Fragment
 */
class CommonMaterialFragment() : BaseFragment(),SwipeRefreshLayout.OnRefreshListener{
    /**
     * Page size sent with each request; a reply with fewer records than this marks the last page.
     */
    var size = 10
    /**
     * One-based page index, raised before a load-more request and lowered again when that request
     * fails or returns a nonzero code.
     */
    var current = 1
    lateinit var databind : FragmentCommonRefreshBinding
    var materialListType = JSONArray()
    lateinit var adapter: CommonMaterialAdapter
    /**
     * Set once a page comes back shorter than size, which stops further load-more.
     */
    var isBottom : Boolean = false
    /**
     * Set when load-more starts and cleared only by a callback whose page still matches current.
     */
    var isLoading : Boolean =false

    /**
     * With current reset to 1, the reply calls refreshList instead of addList, and any late reply
     * for an older page fails the page check.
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

    /** 是否滚动到底部*/
    protected fun isSlideToBottom(recyclerView: RecyclerView?): Boolean {
        if (recyclerView == null) return false
        // The list is at its bottom when the visible extent plus the scroll offset reaches the
        // total range, e.g. 800 + 1200 >= 2000.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true
        return false
    }

    /**
     * The adapter must exist before initView attaches it, and this registration is paired with the
     * unregister in onDestroy.
     */
    override fun onLazyLoad() {
        adapter = CommonMaterialAdapter(activity!!)
        EventBus.getDefault().register(this)
        initView()
    }

    fun initView() {
        val linearLayoutManager = LinearLayoutManager(context)
        databind.recyclerView.layoutManager = linearLayoutManager
        databind.recyclerView.adapter = adapter
        materialListType.put(1)
        materialListType.put(4)
        databind.refreshLayout.setOnRefreshListener(this)
        databind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Load-more runs only at the bottom, before the last page, when the adapter flag
                // allows it, and with no load pending.
                if (isSlideToBottom(recyclerView) && !isBottom && adapter.isBottom && !isLoading) {
                    isLoading = true
                    current++
                    initData()
                }
            }
        })
        initData()
    }

    fun initData() {
        val data = JSONObject()
        data.put("id",Constants.userInfoStore.id)
        data.put("materialTypes",materialListType)
        data.put("materialLevelType", Constants.LITTLESTYLE)
        data.put("size",size)
        data.put("current",current)
        // A snapshot of the page for this request, so a page 3 reply that arrives after a refresh
        // reset current to 1 is ignored.
        val page = current
        DataSubscribe.requstTwo("collectList","composition",data,OnSuccessAndFaultSub(object : OnSuccessAndFaultListener{
            override fun onSuccess(resultString: String) {
                if (page != current) return
                isLoading = false
                adapter.isBottom = false
                databind.refreshLayout.isRefreshing = false

                val gson = Gson()
                val json = JSONObject(resultString)
                val typeToken: Type = object : TypeToken<LinkedList<RecommendCompositionBean>>() {}.type
                // A missing code reads as -1, so it falls into the else branch and rolls the page
                // back.
                if (json.optInt("code",-1) == 0){
                    val data = json.optJSONObject("data")
                    val myCollect = data.optJSONObject("myCollect")
                    val records = myCollect.optString("records")
                    // Returning here leaves the list unchanged, although the loading and
                    // refreshing flags were already cleared above.
                    if (StringUtils.isEmpty(records)){
                        return
                    }
                    val list = gson.fromJson<MutableList<RecommendCompositionBean>>(records, typeToken)
                    when{
                        list!=null -> {
                                // With size 10, a reply of 7 records ends paging, while a reply of
                                // 10 assumes more pages exist.
                                if (list.size<size)
                                    isBottom = true
                                else{
                                    isBottom = false
                                    adapter.isBottomFrom(true)
                                }
                            if (current==1){
                                adapter.refreshList(list)
                            }else{
                                adapter.addList(list)
                            }
                        }
                    }
                }else{
                    // Going back one page means the next scroll to the bottom requests the same
                    // page again.
                    current--
                    adapter.isBottom = !isBottom
                }
            }

            override fun onFault(errorMsg: String) {
                if (page != current) return
                isLoading = false
                // The adapter flag becomes the inverse of isBottom, and current steps back so the
                // failed page can be retried.
                if (isBottom)
                    adapter.isBottom = false
                else
                    adapter.isBottom = true
                current--
                databind.refreshLayout.isRefreshing = false
            }
        }))
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun bean(bean : UpdateTypeBean) {
        when(bean.type){
            12 ->{
                // Takes the adapter from the RecyclerView rather than the field, and bean.data!!
                // throws if the event carries no data.
                val adapter = databind.recyclerView.adapter as CommonMaterialAdapter
                adapter.refreshCollect(bean.data!!)
            }
        }
    }
}
