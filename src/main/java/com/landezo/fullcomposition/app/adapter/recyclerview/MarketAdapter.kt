/*
 * Lists app-market entries, apparently inside a dialog, with one extra final row that acts as
 * cancel. getItemCount reports one row more than the list holds, and initRecyclerMarketHolder
 * treats the position equal to list.size as that extra row. A click on any row cancels the dialog
 * first. Only market rows then call AppUtils.toMarket with this app's package name and the entry's
 * packageName.
 */
package com.landezo.fullcomposition.app.adapter.recyclerview

import android.app.Activity
import android.app.Dialog
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.data.market.MarketInfoBean
import com.landezo.fullcomposition.databinding.AdapterMarketBinding
import com.landezo.fullcomposition.library.utils.AppUtils

/**
 * 类描述：应用市场列表
 */
class MarketAdapter
/** 构造 */
(var context: Activity, var list: MutableList<MarketInfoBean>, var dialog: Dialog) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    class RecyclerMarket(var mBindingInner: AdapterMarketBinding) : RecyclerView.ViewHolder(mBindingInner.root)

    // addList appends after the existing entries, while refreshList clears them first. Both redraw
    // every row, the cancel row included.
    fun addList(list: List<MarketInfoBean>){
        this.list.addAll(list)
        notifyDataSetChanged()
    }
    fun refreshList(list: List<MarketInfoBean>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mBinding = DataBindingUtil.inflate<AdapterMarketBinding>(LayoutInflater.from(context), R.layout.adapter_market, parent, false)
        return RecyclerMarket(mBinding)
    }

    override fun getItemCount(): Int {
        // With 3 markets this gives 4 rows. Positions 0 to 2 are markets and position 3 is the
        // cancel row.
        return list.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        initRecyclerMarketHolder(holder as RecyclerMarket, position)
    }


    fun initRecyclerMarketHolder(holder: RecyclerMarket, position: Int) {
        val mBindingInner = holder.mBindingInner
        // the extra last row is the cancel entry
        if (position == list.size) {
            // Visibility is set in both branches because holders are recycled. Otherwise a reused
            // holder would keep GONE after showing the cancel row.
            mBindingInner.view.visibility = View.GONE
            mBindingInner.tvMaterialContent.setText("取消")
        } else {
            mBindingInner.view.visibility = View.VISIBLE
            mBindingInner.tvMaterialContent.setText(list[position].name)
        }

        mBindingInner.liGoMarket.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // The dialog is cancelled for every row before any navigation, so the cancel row
                // only closes it.
                dialog.cancel()
                if (position != list.size) {
                    AppUtils.toMarket(context, AppUtils.getPackageName(), list[position].packageName)
                }
            }
        })
    }


}
