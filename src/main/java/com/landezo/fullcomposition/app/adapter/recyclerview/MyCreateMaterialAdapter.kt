/*
 * Shows the user's own created material items as cards in a RecyclerView. Callers fill the shared
 * list through addList or refreshList. onBindViewHolder pads the first card and calls
 * initMaterial, which fills the text and tags and wires the share, detail, upload and delete
 * clicks for that position. Upload asks for confirmation, writes the chosen item into static
 * fields on Constants and MyCreateActivity, then posts an EventBus event. Delete sends a request
 * and removes the item locally only when the server returns code 0.
 */
package com.landezo.fullcomposition.app.adapter.recyclerview

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.umeng.analytics.MobclickAgent
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.data.respone.composition.CompositionBean
import com.landezo.fullcomposition.app.my.MyCreateActivity
import com.landezo.fullcomposition.app.my.NewCompositionWriteActivity
import com.landezo.fullcomposition.application.MainApplication
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.constants.UmengAccountConstants
import com.landezo.fullcomposition.databinding.AdapterMyCreateMaterialBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.DIalogUtils
import com.landezo.fullcomposition.library.utils.StringUtils


import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Needs an Activity rather than a plain Context because it starts activities and opens popup
 * dialogs.
 */
class MyCreateMaterialAdapter(var context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing data for every bind and click handler; addList, refreshList and a successful delete
     * all change it in place.
     */
    var list: MutableList<CompositionBean> = mutableListOf()

    /**
     * Appends to the current items and redraws every row, so earlier items stay in place.
     */
    fun addList(list: MutableList<CompositionBean>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Replaces the contents but keeps the same list instance, so code holding a reference to list
     * still sees current data.
     */
    fun refreshList(list: MutableList<CompositionBean>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mBinding = DataBindingUtil.inflate<AdapterMyCreateMaterialBinding>(LayoutInflater.from(context), R.layout.adapter_my_create_material, parent, false)
        return HomeMaterial(mBinding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only HomeMaterial holders are ever created by onCreateViewHolder, so this cast always
        // succeeds.
        val mBindingHolder = holder as HomeMaterial
        val mBindingInner = mBindingHolder.mBindingInner
        val reCommonTop = mBindingInner.reCommonTop
        initDistince(reCommonTop, position)
        initMaterial(mBindingInner, position)
    }

    /**
     * Gives only the first card a top inset of common_dp12. The else branch matters because
     * holders are recycled: a view first bound at position 0 would keep its padding if it were not
     * reset.
     */
    fun initDistince(view: View, position: Int) {
        if (position == 0) {
            view.setPadding(0, context.applicationContext.resources.getDimensionPixelOffset(R.dimen.common_dp12), 0, 0)
        } else {
            view.setPadding(0, 0, 0, 0)
        }
    }

    /**
     *  显示处理
     */
    fun showDetails(reCheckDetail: View, position: Int) {
        // The position is captured at bind time; it stays correct after changes because each
        // change calls notifyDataSetChanged, which rebinds every row.
        reCheckDetail.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Opens the editor with the whole bean and type 1.
                val intent = Intent(context, NewCompositionWriteActivity::class.java)
                intent.putExtra("bean", list[position])
                intent.putExtra("type", 1)
                context.startActivity(intent)
            }
        })
    }

    /**
     *  显示处理
     */
    fun showSend(articleId: Int, position: Int) {
        // Only choice 1 acts; any other dialog result does nothing.
        DIalogUtils.newPopupDialog(context, "确认上传素材？", object : DIalogUtils.IkoneOnClick {
            override fun onClick(i: Int) {
                when (i) {
                    1 -> {
                        // The static selections are written before the event is posted, so they
                        // are already set when the event goes out.
                        Constants.selectIdeaCreateId = list[position].combinationTypeId
                        Constants.selectContentCreateId = list[position].contentId
                        MyCreateActivity.articleId = articleId
                        EventBus.getDefault().post("0x0034")
                    }
                }
            }
        })
    }

    /**
     *  删除处理
     */
    fun showDelete(articleId: Int) {
        // Nothing is sent unless the user picks choice 1 in the confirmation dialog.
        DIalogUtils.newPopupDialog(context, "确认删除素材？", object : DIalogUtils.IkoneOnClick {
            override fun onClick(i: Int) {
                when (i) {
                    1 -> {
                        val obj = JSONObject()
                        // The force-unwrap throws if no user info is stored.
                        obj.put("id", Constants.userInfoStore!!.id)
                        obj.put("articleId", articleId)
                        obj.put("materialLevelType", Constants.LITTLESTYLE)
                        DataSubscribe.requstTwo("deleteArticle",
                                "composition",
                                obj,
                                OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                                    override fun onSuccess(resultString: String) {
                                        val jsonObject = JSONObject(resultString)
                                        // A missing code defaults to -1, so only an explicit 0
                                        // counts as success; any other code shows the server's
                                        // msg.
                                        if (jsonObject.optInt("code", -1) == 0) {
                                            // Removes by article id rather than by position, so
                                            // the right item goes even if rows shifted while the
                                            // request ran. Rows are redrawn only when something
                                            // was removed.
                                            if (list.removeAll { it.id == articleId }) {
                                                notifyDataSetChanged()
                                            }
                                            return

                                        }
                                        Toast.makeText(context.applicationContext, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show()
                                    }

                                    // Network or request failures only show the error text; the
                                    // list stays unchanged.
                                    override fun onFault(errorMsg: String) {
                                        Toast.makeText(context.applicationContext, errorMsg, Toast.LENGTH_SHORT).show()
                                    }
                                }
                                ))
                    }
                }
            }
        })


    }

    /**
     *  分享处理
     */
    fun sharedView(imageShared: View, position: Int) {
        imageShared.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Opens the share popup for this item; its callback ignores the result.
                DIalogUtils.showPopupSharedComposition(context, list[position], object : DIalogUtils.IkoneOnClick {
                    override fun onClick(i: Int) {
                    }
                })
            }
        })
    }

    /**
     *  tag处理
     */
    fun tagView(reTagOne: View, reTagTwo: View, reTagThree: View, tvTagOne: TextView, tvTagTwo: TextView, tvTagThree: TextView, position: Int) {
        // Shows at most three tag slots. A null or empty tag list hides all three. One or two tags
        // show that many slots. Three or more show the first three, so with 5 tags the slots show
        // tags 0, 1 and 2.
        val tags = list[position].compositionTag
        if (tags == null) {
            reTagOne.visibility = View.GONE
            reTagTwo.visibility = View.GONE
            reTagThree.visibility = View.GONE
            return
        }
        if (tags.size > 0) {
            when (tags.size) {
                1 -> {
                    reTagOne.visibility = View.VISIBLE
                    reTagTwo.visibility = View.GONE
                    reTagThree.visibility = View.GONE
                    // A null tag name throws here.
                    tvTagOne.text = list[position].compositionTag!![0].name!!
                }
                2 -> {
                    reTagOne.visibility = View.VISIBLE
                    reTagTwo.visibility = View.VISIBLE
                    reTagThree.visibility = View.GONE
                    tvTagOne.text = list[position].compositionTag!![0].name!!
                    tvTagTwo.text = list[position].compositionTag!![1].name!!
                }
                else -> {
                    reTagOne.visibility = View.VISIBLE
                    reTagTwo.visibility = View.VISIBLE
                    reTagThree.visibility = View.VISIBLE
                    tvTagOne.text = list[position].compositionTag!![0].name!!
                    tvTagTwo.text = list[position].compositionTag!![1].name!!
                    tvTagThree.text = list[position].compositionTag!![2].name!!
                }
            }
        } else {
            reTagOne.visibility = View.GONE
            reTagTwo.visibility = View.GONE
            reTagThree.visibility = View.GONE
        }
    }

    /**
     *  素材处理
     */
    fun initMaterial(mBindingInner: AdapterMyCreateMaterialBinding, position: Int) {
        // An empty content name hides the title view instead of showing blank text.
        if (StringUtils.isEmpty(list[position].contentName)) {
            mBindingInner.tvMaterial.visibility = View.GONE
        } else {
            mBindingInner.tvMaterial.text = list[position].contentName
            mBindingInner.tvMaterial.visibility = View.VISIBLE
        }
        tagView(mBindingInner.reTagOne, mBindingInner.reTagTwo, mBindingInner.reTagThree, mBindingInner.tvTagOne, mBindingInner.tvTagTwo, mBindingInner.tvTagThree, position)
        sharedView(mBindingInner.reShared, position)
        showDetails(mBindingInner.reCommonTop, position)
        mBindingInner.tvMaterialContent.text = list[position].content
        // Any positive releaseType gets the 8c8c8c drawable, and zero or negative gets the 1ba0f1
        // drawable. For example, 2 gives 8c8c8c and 0 gives 1ba0f1.
        if (list[position].releaseType > 0) {
            mBindingInner.tvMaterialUpload.setBackgroundResource(R.drawable.select_button_blue_8c8c8c)
        } else {
            mBindingInner.tvMaterialUpload.setBackgroundResource(R.drawable.select_button_blue_1ba0f1)
        }
        mBindingInner.liMaterialUpload.setOnClickListener {
            // Only releaseType exactly 0 starts an upload. Items with a positive value or a
            // negative value ignore the click, even though a negative value shows the 1ba0f1
            // background.
            if (list[position].releaseType == 0) {
                // The analytics event is logged on the click, before the confirmation dialog
                // opens, so it counts even uploads that are then cancelled.
                MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.MY_CREATE_RELEASE)
                showSend(list[position].id, position)
            }
        }
        mBindingInner.reDelete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //删除
                showDelete(list[position].id)
            }
        })
    }

    /**
     * IDs are just positions, so an item's ID changes when rows before it are removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Holds the row binding. The typeface is set once when the holder is created, not on every
     * bind, because the same views are reused.
     */
    class HomeMaterial(var mBindingInner: AdapterMyCreateMaterialBinding) : RecyclerView.ViewHolder(mBindingInner.root) {
        init {
            mBindingInner.tvMaterial.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvMaterialContent.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvMaterialUpload.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvTagOne.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvTagTwo.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvTagThree.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvMaterialDetails.typeface = MainApplication.INSTANCE.typeface
        }
    }
}
