/*
 * Shows a list of material entries, each with its content, author, like icon, up to three tag rows
 * and click handlers. Rows are bound from the shared list by position. Tapping the like icon sends
 * a collect or disCollect request through DataSubscribe.requstTwo. When the reply has code 0, the
 * item's isCollet flips, a type-12 UpdateTypeBean is posted on EventBus and every row is rebound.
 * The detail, add and share clicks post UpdateTypeBean events whose type comes from type,
 * typeCallback or the share dialog's result. Data enters only through addList, which appends, or
 * refreshList, which replaces.
 */
package com.landezo.fullcomposition.app.adapter.recyclerview

import android.app.Activity
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.data.respone.home.RecommendCompositionBean
import com.landezo.fullcomposition.application.MainApplication
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.databinding.AdapterSelectMaterialBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.AppManager
import com.landezo.fullcomposition.library.utils.DIalogUtils
import com.landezo.fullcomposition.library.utils.StringUtils

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * context inflates rows, hosts the share popup and is the activity finished after an add; type
 * picks the detail event type, and typeCallback is posted verbatim as the add event type.
 */
class MaterialListAdapter(var context: Activity, var type: Int, var typeCallback: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backs getItemCount and every bind and click lookup by position; it is public, so direct
     * edits bypass the notify calls below.
     */
    var list: MutableList<RecommendCompositionBean> = ArrayList()

    /**
     * Appends after existing entries and redraws every row instead of only the inserted range.
     */
    fun addList(list: MutableList<RecommendCompositionBean>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun refreshList(list: MutableList<RecommendCompositionBean>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Every row uses the same layout whatever viewType is; the false argument lets RecyclerView
     * attach the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecyclerMateriaListText(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_select_material,parent,false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds RecyclerMateriaListText.
        initRecyclerMaterialHolder((holder as RecyclerMateriaListText), position)
    }

    /**
     * Each bind sets every view's state, including visibility and listeners, because recycled
     * holders still carry the previous row's values; isCollet 1 picks the blue icon and any other
     * value the empty one.
     */
    fun initRecyclerMaterialHolder(holder: RecyclerMateriaListText, position: Int) {
        with(holder.mBindingInner) {
            tvContent.text = this@MaterialListAdapter.list[position].materialContent
            tvSource.text = this@MaterialListAdapter.list[position].author
            if (this@MaterialListAdapter.list[position].isCollet == 1) {
                this.imageLike.setImageResource(R.mipmap.ic_like_blue)
            } else {
                this.imageLike.setImageResource(R.mipmap.ic_like_null)
            }
            // The listener captures position at bind time; the current isCollet decides the
            // request, with 1 sending disCollect and anything else sending collect, both with the
            // same three fields.
            holder.mBindingInner.imageLike.setOnClickListener {
                val json = JSONObject()
                // The callback updates this object read at click time rather than looking the
                // position up again after the network reply.
                val item = this@MaterialListAdapter.list[position]
                if (this@MaterialListAdapter.list[position].isCollet == 1) {
                    json.apply {
                        put("userId", Constants.userInfoStore.id)
                        put("materialId", this@MaterialListAdapter.list[position].id)
                        put("materialLevelType", Constants.LITTLESTYLE)
                    }
                    DataSubscribe.requstTwo("disCollect", "composition", json, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                        override fun onSuccess(resultString: String) {
                            // An empty reply, a missing code (read as -1) or any non-zero code
                            // leaves the item unchanged, and onFault does nothing, so a failed
                            // request leaves the icon as it was.
                            if (!StringUtils.isEmpty(resultString)) {
                                val jsonData = JSONObject(resultString)
                                if (jsonData.optInt("code", -1) == 0) {
                                    item.isCollet = 0
                                    val eventBean = UpdateTypeBean()
                                    eventBean.type = 12
                                    eventBean.data = item
                                    EventBus.getDefault().post(eventBean)
                                    // Rebinding redraws the icon from the new isCollet after
                                    // subscribers have received the updated item.
                                    notifyDataSetChanged()
                                }
                            }
                        }

                        override fun onFault(errorMsg: String) {

                        }

                    }))
                } else {
                    json.apply {
                        put("userId", Constants.userInfoStore.id)
                        put("materialId", this@MaterialListAdapter.list[position].id)
                        put("materialLevelType", Constants.LITTLESTYLE)
                    }
                    DataSubscribe.requstTwo("collect", "composition", json, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                        override fun onSuccess(resultString: String) {
                            if (!StringUtils.isEmpty(resultString)) {
                                val jsonData = JSONObject(resultString)
                                if (jsonData.optInt("code", -1) == 0) {
                                    // The collect path mirrors disCollect, setting isCollet to 1
                                    // on code 0.
                                    item.isCollet = 1
                                    val eventBean = UpdateTypeBean()
                                    eventBean.type = 12
                                    eventBean.data = item
                                    EventBus.getDefault().post(eventBean)
                                    notifyDataSetChanged()
                                }
                            }
                        }

                        override fun onFault(errorMsg: String) {

                        }

                    }))
                }
            }
            // Null or empty tags hide all three rows; one or two tags show that many; three or
            // more show three, so five tags display only the first three names.
            val tagList = this@MaterialListAdapter.list[position].list
            if (tagList != null && tagList.size > 0) {
                val listTag = this@MaterialListAdapter.list[position].list!!
                when (listTag.size) {
                    1 -> {
                        reTagOne.visibility = View.VISIBLE
                        reTagTwo.visibility = View.GONE
                        reTagThree.visibility = View.GONE
                        // The !! on name throws when a displayed tag has a null name.
                        tvTagOne.text = listTag[0].name!!
                    }
                    2 -> {
                        reTagOne.visibility = View.VISIBLE
                        reTagTwo.visibility = View.VISIBLE
                        reTagThree.visibility = View.GONE
                        tvTagOne.text = listTag[0].name!!
                        tvTagTwo.text = listTag[1].name!!
                    }
                    else -> {
                        reTagOne.visibility = View.VISIBLE
                        reTagTwo.visibility = View.VISIBLE
                        reTagThree.visibility = View.VISIBLE
                        tvTagOne.text = listTag[0].name!!
                        tvTagTwo.text = listTag[1].name!!
                        tvTagThree.text = listTag[2].name!!
                    }
                }
            } else {
                reTagOne.visibility = View.GONE
                reTagTwo.visibility = View.GONE
                reTagThree.visibility = View.GONE

            }
            // type 0 posts 65538 and type 1 posts 65539, while any other type leaves
            // eventBean.type unassigned here; contentId carries the id as a string alongside the
            // item.
            reCheckDetail.setOnClickListener {
                val eventBean = UpdateTypeBean()
                if (this@MaterialListAdapter.type == 0) {
                    eventBean.type = 65538
                } else if (this@MaterialListAdapter.type == 1) {
                    eventBean.type = 65539
                }
                eventBean.contentId = "" + this@MaterialListAdapter.list[position].id
                eventBean.data = this@MaterialListAdapter.list[position]
                EventBus.getDefault().post(eventBean)
            }
            // The event is posted before the activity is finished, so subscribers receive the
            // chosen item while the list screen closes.
            liAdd.setOnClickListener {
                var eventBean = UpdateTypeBean()
                eventBean.type = this@MaterialListAdapter.typeCallback
                eventBean.data = this@MaterialListAdapter.list[position]
                EventBus.getDefault().post(eventBean)
                AppManager.getAppManager().finishActivity(this@MaterialListAdapter.context)
            }
            imageShared.setOnClickListener {
                // The popup reports a choice: 1 posts type 20, 2 posts type 21, and any other
                // value posts nothing.
                DIalogUtils.showPopupShared(this@MaterialListAdapter.context, this@MaterialListAdapter.list[position], object : DIalogUtils.IkoneOnClick {
                    override fun onClick(isClick: Int) {
                        when (isClick) {
                            1 -> {
                                val eventBean = UpdateTypeBean()
                                eventBean.type = 20
                                eventBean.data = this@MaterialListAdapter.list[position]
                                EventBus.getDefault().post(eventBean)
                            }
                            2 -> {
                                val eventBean = UpdateTypeBean()
                                eventBean.type = 21
                                eventBean.data = this@MaterialListAdapter.list[position]
                                EventBus.getDefault().post(eventBean)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Keeps the row binding for reuse; the constructor sets typefaceB on content and source once
     * per holder instead of on every bind.
     */
    class RecyclerMateriaListText : RecyclerView.ViewHolder {
        var mBindingInner: AdapterSelectMaterialBinding

        constructor(mBindingInner: AdapterSelectMaterialBinding) : super(mBindingInner.root) {
            this.mBindingInner = mBindingInner
            mBindingInner.tvContent.typeface = MainApplication.INSTANCE.typefaceB
            mBindingInner.tvSource.typeface = MainApplication.INSTANCE.typefaceB
        }

    }
}
