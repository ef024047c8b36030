/*
 * Inflates the shared refresh layout and, once lazily loaded, attaches a CommonCompositionAdapter
 * to its RecyclerView with a linear layout manager. No request, refresh listener or scroll
 * listener is set up here, so the list shows only what the adapter already holds.
 */
package com.landezo.fullcomposition.app.fragment.common.my

import android.databinding.DataBindingUtil
import android.graphics.Typeface
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.adapter.recyclerview.CommonCompositionAdapter
import com.landezo.fullcomposition.app.fragment.BaseFragment
import com.landezo.fullcomposition.databinding.FragmentCommonRefreshBinding

class MyCommonCompositionFragment:BaseFragment() {
    var typeface:Typeface?=null
    lateinit var databind: FragmentCommonRefreshBinding
    lateinit var adapter:CommonCompositionAdapter

    /**
     * databind is set here and must exist before onLazyLoad, since initView reads it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        databind = DataBindingUtil.inflate(inflater, R.layout.fragment_common_refresh, container, false)
        return databind.root
    }
    override fun onLazyLoad() {
        adapter = CommonCompositionAdapter(activity!!)
        initView()
    }
    /**
     * Only the layout manager and adapter are set; the refresh layout gets no listener.
     */
    fun initView(){
        var linearLayoutManager = LinearLayoutManager(context)
        databind.recyclerView.layoutManager = linearLayoutManager
        databind.recyclerView.adapter = adapter
    }
}
