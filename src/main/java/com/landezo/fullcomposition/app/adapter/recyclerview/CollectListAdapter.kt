/*
 * Shows a list of collected materials in a RecyclerView, each row with its content, author, up to
 * three tag labels, an un-collect button and a detail button. Rows are bound from the mutable
 * list, which addList appends to and refreshList replaces. Tapping the like icon sends a
 * "disCollect" request; when the response code is 0 it posts an UpdateTypeBean on EventBus and
 * drops the row locally. Tapping the detail area posts another UpdateTypeBean that carries the
 * row's bean, with its event type picked from the adapter's type.
 */
package com.landezo.fullcomposition.app.adapter.recyclerview

import android.annotation.SuppressLint
import android.app.Activity
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.data.respone.collect.CollectBean
import com.landezo.fullcomposition.app.data.respone.home.RecommendCompositionBean
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.databinding.AdapterSelectMaterialBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.StringUtils

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * type selects the event type posted on a detail click: 0 gives 65538 and 1 gives 65539, and any
 * other value leaves the bean's default type.
 */
class CollectListAdapter(var context: Activity, var type: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing data for every row; positions passed to the bind methods index directly into it.
     */
    var list: MutableList<CollectBean> = ArrayList()

    /**
     * Appends after the existing rows and redraws everything, so calling it for each page keeps
     * earlier pages.
     */
    fun addList(list: List<CollectBean>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Replaces all rows, so an empty input clears the list and the adapter then shows nothing.
     */
    fun refreshList(list: List<CollectBean>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override  fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row uses the same layout, so viewType is ignored and the cast in the next line
        // always matches this inflation.
        var binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_select_material, parent, false);
        return RecyclerMateriaListText(binding as AdapterSelectMaterialBinding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        initRecyclerMaterialHolder(holder as RecyclerMateriaListText, position)
    }

    @SuppressLint("SetTextI18n")
    fun initRecyclerMaterialHolder(holder: RecyclerMateriaListText, position: Int) {
        var mBindingInner = holder.mBindingInner
        mBindingInner.tvContent.text = list[position].materialContent
        mBindingInner.tvSource.text = list[position].author
        // Rows here are already collected, so the add control is always hidden.
        mBindingInner.liAdd.visibility = View.GONE

        //取消收藏
        mBindingInner.imageLike.setImageResource(R.mipmap.ic_like_blue)
        // position is captured when the row is bound, and the row is read again only when the
        // click happens.
        mBindingInner.imageLike.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val jsonParams = JSONObject()
                val item = list[position]
                jsonParams.put("userId", Constants.userInfoStore.id)
                jsonParams.put("materialId", item.id)
                jsonParams.put("materialLevelType", Constants.LITTLESTYLE)
                // The success callback parses the body as JSON; an empty body, or any code other
                // than 0 (a missing code reads as -1), leaves the list as it is, and onFault does
                // nothing.
                DataSubscribe.requstTwo("disCollect", "composition", jsonParams, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                    override fun onSuccess(resultString: String) {
                        if (!StringUtils.isEmpty(resultString)) {
                            var json = JSONObject(resultString)
                            var code = json.optInt("code", -1)
                            if (code == 0) {
                                //移除item
                                val data = RecommendCompositionBean()
                                // The event carries only the id and isCollet 0, so listeners can
                                // update that material by id.
                                data.id = item.id
                                data.isCollet = 0
                                var collectAdd = UpdateTypeBean()
                                collectAdd.type = 12
                                collectAdd.data = data
                                EventBus.getDefault().post(collectAdd)
                                // The row is looked up again here, since earlier removals may
                                // have shifted it since the click.
                                val index = list.indexOfFirst { it === item }
                                if (index >= 0) list.removeAt(index)
                                // A full redraw is used, so the stale positions captured by other
                                // rows' listeners are rebound from the updated list.
                                notifyDataSetChanged()
                            }

                        }
                    }

                    override fun onFault(errorMsg: String) {

                    }
                }))
            }
        })

        // Tags show in fixed slots: 1 tag fills slot one, 2 tags fill slots one and two, and 5
        // tags fill all three slots with the first three names while the rest are not shown.
        if (list[position].list != null) {
            var tags = list[position].list
            if (tags!!.size > 0) {
                //显示tag
                when (tags!!.size) {
                    1 -> {
                        mBindingInner.reTagOne.visibility = View.VISIBLE
                        mBindingInner.reTagTwo.visibility = View.GONE
                        mBindingInner.reTagThree.visibility = View.GONE
                        mBindingInner.tvTagOne.text = tags[0].name!!
                    }
                    2 -> {
                        mBindingInner.reTagOne.visibility = View.VISIBLE
                        mBindingInner.reTagTwo.visibility = View.VISIBLE
                        mBindingInner.reTagThree.visibility = View.GONE
                        mBindingInner.tvTagOne.text = tags[0].name!!
                        mBindingInner.tvTagTwo.text = tags[1].name!!
                    }
                    else -> {
                        mBindingInner.reTagOne.visibility = View.VISIBLE
                        mBindingInner.reTagTwo.visibility = View.VISIBLE
                        mBindingInner.reTagThree.visibility = View.VISIBLE
                        mBindingInner.tvTagOne.text = tags[0].name!!
                        mBindingInner.tvTagTwo.text = tags[1].name!!
                        mBindingInner.tvTagThree.text = tags[2].name!!
                    }
                }
            } else {
                // Views are recycled, so both the empty and the null cases must hide slots a
                // previous row may have shown.
                hideTags(mBindingInner)
            }
        } else {
            hideTags(mBindingInner)
        }



        mBindingInner.reCheckDetail.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                var bean = UpdateTypeBean()
                if (type == 0) {
                    bean.type = 65538
                } else if (type == 1) {
                    bean.type = 65539
                }
                // The id is passed as a String, for example 42 becomes "42".
                bean.contentId = list[position].id.toString() + ""
                bean.dataCollect = list[position]
                EventBus.getDefault().post(bean)
            }
        })

        mBindingInner.imageShared.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {

            }

        })
    }

    /**
     * Hides all three tag slots together; used whenever a row has no tags.
     */
    private fun hideTags(mBindingInner: AdapterSelectMaterialBinding) {
        mBindingInner.reTagOne.visibility = View.GONE
        mBindingInner.reTagTwo.visibility = View.GONE
        mBindingInner.reTagThree.visibility = View.GONE
    }

    /**
     * Keeps the row's binding so the bind code can reach its views without further lookups.
     */
    class RecyclerMateriaListText(var mBindingInner: AdapterSelectMaterialBinding) : RecyclerView.ViewHolder(mBindingInner.root)
}
