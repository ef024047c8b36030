/*
 * Shows a list of VideoBean in a RecyclerView as one header row, built from the first item's
 * parent-video fields, followed by one expandable row per item. addList appends to the backing
 * list and refreshList replaces it, and each then redraws everything. getItemViewType marks only
 * adapter position 0 as the header, and both onCreateViewHolder and onBindViewHolder branch on
 * that type. Each row's expanded state is kept in the item's isShowApp flag, not in the view
 * holder, so it survives recycling.
 */
package com.landezo.fullcomposition.app.adapter.recyclerview

import android.app.Activity
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.data.VideoBean
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.databinding.AdapterPayOrderDetailOneBinding
import com.landezo.fullcomposition.databinding.AdapterPayOrderDetailTwoBinding

class PayOrderDetailsAdapter(var context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val ONE = 1
    private val TWO = 2

    /**
     * Backing data: the header reads index 0 and item rows read index position - 1. Because the
     * list is a public var, direct edits only show after a notify call.
     */
    var list: MutableList<VideoBean> = mutableListOf()

    fun addList(list: List<VideoBean>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun refreshList(list: List<VideoBean>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * TWO inflates the item row layout and any other type inflates the header layout, so the
     * holder class always matches the cast done in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TWO) {
            val bindingInner: AdapterPayOrderDetailTwoBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_pay_order_detail_two, parent, false)
            PayDetailsTwoRecylcle(bindingInner)
        } else {
            val bindingInner: AdapterPayOrderDetailOneBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_pay_order_detail_one, parent, false)
            PayDetailsOneRecylcle(bindingInner)
        }
    }

    // One header row followed by one row per item
    override fun getItemCount(): Int = if (list.size == 0) 0 else list.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TWO) {
            // Shifts by one to skip the header, so adapter position 3 binds list[2].
            initTwo((holder as PayDetailsTwoRecylcle).mBindingInner, position - 1)
        } else {
            initOne((holder as PayDetailsOneRecylcle).mBindingInner, position)
        }
    }

    /**
     * Reads only list[0]'s parent fields and ignores position, so the header shows the first
     * item's parent video whatever else the list holds.
     */
    fun initOne(mBindingInner: AdapterPayOrderDetailOneBinding, position: Int) {
        mBindingInner.tvTitle.text = list[0].parentVideoTitle
        mBindingInner.tvTag.text = list[0].parentVideoTag
        mBindingInner.tvTeacherInfo.text = list[0].parentVideoAuthInfo
        mBindingInner.tvCourseInfo.text = list[0].parentVideoContent
        Glide.with(context).load(list[0].parentVideoGroupPicture).into(mBindingInner.imgUrl)
    }

    /**
     * Here position is already a list index. isShowApp decides whether the details section is
     * shown, with an up arrow, or hidden, with a down arrow.
     */
    fun initTwo(mBindingInner: AdapterPayOrderDetailTwoBinding, position: Int) {
        mBindingInner.tvTitle.text = list[position].videoTitle
        mBindingInner.tvVideoTitle.text = list[position].videoTitle
        mBindingInner.tvVideoContent.text = list[position].videoContent
        Glide.with(context).load(list[position].videoListPicture).into(mBindingInner.imgVideo)
        if (list[position].isShowApp) {
            mBindingInner.reDetails.visibility = View.VISIBLE
            mBindingInner.imgDownUp.setImageResource(R.mipmap.ic_home_new_arrow_up)
        }else{
            mBindingInner.reDetails.visibility = View.GONE
            mBindingInner.imgDownUp.setImageResource(R.mipmap.ic_home_new_arrow_down)
        }
        // The listener is set again on every bind and captures this bind's index. Flipping the
        // flag and then calling notifyDataSetChanged rebinds all rows, which redraws the section
        // and the arrow.
        mBindingInner.reTitle.setOnClickListener {
            list[position].isShowApp=!list[position].isShowApp
            this@PayOrderDetailsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Stable ids are just adapter positions, so position 2 gets id 2.
     */
    override fun getItemId(position: Int): Long {
        return position + 0L
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            return ONE
        } else {
            TWO
        }
    }

    class PayDetailsOneRecylcle(var mBindingInner: AdapterPayOrderDetailOneBinding) : RecyclerView.ViewHolder(mBindingInner.root) {

        init {
            // The header height is fixed at 554/1086 of Constants.WIDTH using integer division.
            // For example, a WIDTH of 1086 gives a height of 554, and 1000 gives 510.
            var params = LinearLayout.LayoutParams(Constants.WIDTH, Constants.WIDTH * 554 / 1086)
            mBindingInner.reTop.layoutParams = params
        }
    }

    class PayDetailsTwoRecylcle(var mBindingInner: AdapterPayOrderDetailTwoBinding) : RecyclerView.ViewHolder(mBindingInner.root) {
        init {
            // The thumbnail is common_dp80 wide and 4/3 as tall, so 240px becomes 320px.
            // setMargins takes left, top, right, bottom, so this gives 15dp margins on three sides
            // and 8dp on the right.
            var check_width = mBindingInner.root.resources.getDimensionPixelOffset(R.dimen.common_dp80)
            var params = RelativeLayout.LayoutParams(check_width, check_width * 4 / 3)
            params.setMargins(mBindingInner.root.resources.getDimensionPixelOffset(R.dimen.common_dp15), mBindingInner.root.resources.getDimensionPixelOffset(R.dimen.common_dp15),
                    mBindingInner.root.resources.getDimensionPixelOffset(R.dimen.common_dp8), mBindingInner.root.resources.getDimensionPixelOffset(R.dimen.common_dp15))
            mBindingInner.imgVideo.layoutParams = params
        }
    }

}
