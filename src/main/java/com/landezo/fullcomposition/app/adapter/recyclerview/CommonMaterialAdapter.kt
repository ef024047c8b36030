/*
 * Shows material items in a RecyclerView, with an optional footer row after the last item, and
 * wires up each item's favourite, share and detail buttons. Callers fill the adapter through
 * refreshList or addList, and onBindViewHolder sends each real row through initMaterial, which
 * fills in the text, tags and like icon and installs click listeners that read list[position] when
 * tapped. Favourite changes go to the server through DataSubscribe. When the reply has a zero
 * code, the adapter updates the item, posts an UpdateTypeBean of type 12 on EventBus and redraws.
 * Share choices are only posted as events for another subscriber to carry out.
 */
package com.landezo.fullcomposition.app.adapter.recyclerview

import android.app.Activity
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.data.respone.collect.CollectBean
import com.landezo.fullcomposition.app.data.respone.home.RecommendCompositionBean
import com.landezo.fullcomposition.application.MainApplication
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.databinding.AdapterCommonMaterialBinding
import com.landezo.fullcomposition.databinding.AdapterHomeMaterialOneTextBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.DIalogUtils
import com.landezo.fullcomposition.library.utils.StringUtils

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * **************************************
 * describer: 通用素材适配器
 * **************************************
 */
class CommonMaterialAdapter(var context: Activity) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing data, changed in place by the refresh, add and collect methods; refreshList and
     * addList copy elements into it with addAll rather than keeping the caller's list object.
     */
    var list: MutableList<RecommendCompositionBean> = mutableListOf()
    /**
     * When true, one extra footer row follows the data: getItemCount adds one and getItemViewType
     * returns 0 at index list.size.
     */
    var isBottom = false
    /**
     * 用于显示历史记录
     */
    public var isHistory = false

    /**
     * Only stores the flag and does not notify, so the footer appears or disappears at the next
     * notify or full rebind.
     */
    public fun isBottomFrom(isBottom: Boolean) {
        this.isBottom = isBottom
    }

    /**
     * 向addlist中添加数据,用于加载更多
     */
    public fun addList(list: MutableList<RecommendCompositionBean>) {
        // Appends a page after the existing rows; the full notify redraws every row, and the
        // footer moves to the new end.
        this.list.addAll(list)
        this.notifyDataSetChanged()
    }

    /**
     * 用于刷新list
     */
    public fun refreshList(list: MutableList<RecommendCompositionBean>) {
        // Clears before adding so the adapter shows exactly the new content; with an empty
        // argument only the footer remains, if isBottom is set.
        this.list.clear()
        this.list.addAll(list)
        this.notifyDataSetChanged()
    }

    /**
     * Type 0 is the footer and 1 a material row. Example: with 5 items and isBottom true the count
     * is 6, position 5 gives 0 and positions 0 to 4 give 1; with isBottom false every position
     * gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        //是否显示到底部
        return if (isBottom && position == list.size) {
            0
        } else {
            1
        }
    }

    /**
     * Any type other than 1 inflates the one-text footer layout; both layouts are inflated with
     * attachToRoot false, as RecyclerView requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val mBindingInner = DataBindingUtil.inflate<AdapterCommonMaterialBinding>(LayoutInflater.from(context), R.layout.adapter_common_material, parent, false)
            return HomeMaterial(mBindingInner)
        } else {
            val mBindingInner = DataBindingUtil.inflate<AdapterHomeMaterialOneTextBinding>(LayoutInflater.from(context), R.layout.adapter_home_material_one_text, parent, false)
            return RecyclerHomeText(mBindingInner)
        }
    }

    /**
     * Footer holder; it carries no data, and onBindViewHolder leaves it untouched.
     */
    class RecyclerHomeText(var mBindingInner: AdapterHomeMaterialOneTextBinding) : RecyclerView.ViewHolder(mBindingInner.root) {

    }

    /**
     * Must stay in step with getItemViewType: the extra slot exists only while isBottom is true.
     */
    override fun getItemCount(): Int {
        return if (isBottom) {
            list.size + 1
        } else {
            list.size
        }
    }

    /**
     * Material row holder; the app-wide typeface is applied once at creation, so recycled holders
     * keep it without any reset on each bind.
     */
    class HomeMaterial(var mBindingInner: AdapterCommonMaterialBinding) : RecyclerView.ViewHolder(mBindingInner.root) {
        init {
            mBindingInner.tvMaterial.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvMaterialContent.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvTagOne.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvTagTwo.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvTagThree.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvMaterialDetails.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvMaterialAuth.typeface = MainApplication.INSTANCE.typeface
        }
    }

    /**
     * Recomputes the type from the position instead of checking the holder's class, so the cast to
     * HomeMaterial holds only while getItemViewType and onCreateViewHolder agree on type 1.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        if (type == 1) {
            val homeMaterial = holder as HomeMaterial
            //设置内边距
            val view = homeMaterial.mBindingInner.reCommonTop
            initDistince(view, position)
            initMaterial(homeMaterial.mBindingInner, position)
        }
    }

    /**
     * 刷新收藏
     */
    public fun refreshCollect(bean: RecommendCompositionBean) {
        val id = bean.id
        // Copies the collect flag onto every entry with the same id, so duplicates of one material
        // all change; the whole list is then redrawn.
        for (bean1 in list) {
            if (bean1.id == bean.id) {
                bean1.isCollet = bean.isCollet
            }
        }
        this.notifyDataSetChanged()
    }

    /**
     * 设置内边距
     */
    fun initDistince(view: View, position: Int) {
        // Only the first row gets top padding; other rows are reset to zero because a recycled
        // holder may earlier have been bound at position 0.
        if (position == 0) {
            view.setPadding(0, context.applicationContext.resources.getDimensionPixelOffset(R.dimen.common_dp12), 0, 0)
        } else {
            view.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * 初始化素材
     * @param position 当前位置
     */
    fun initMaterial(mBindingInner: AdapterCommonMaterialBinding, position: Int) {
        //题材
        if (!StringUtils.isEmpty(list[position].contentName)) {
            // Both branches set visibility because a recycled view keeps the previous row's state;
            // an empty name hides the field.
            mBindingInner.tvMaterial.visibility = View.VISIBLE
            mBindingInner.tvMaterial.text = list[position].contentName
        } else {
            mBindingInner.tvMaterial.visibility = View.GONE
        }
        //标签
        tagView(mBindingInner.reTagOne, mBindingInner.reTagTwo, mBindingInner.reTagThree, mBindingInner.tvTagOne, mBindingInner.tvTagTwo, mBindingInner.tvTagThree, position)
        //是否收藏
        if (list[position].isCollet == 1) {
            // A value of 1 means collected; any other value, including 0, shows the empty icon.
            mBindingInner.imageLike.setImageResource(R.mipmap.ic_like_blue)
        } else {
            mBindingInner.imageLike.setImageResource(R.mipmap.ic_like_null)
        }
        //收藏对象
        collectView(mBindingInner.reLike, position)
        //分享对象
        sharedView(mBindingInner.reShared, position)
        //内容详情
        showDetails(mBindingInner.reMaterial, position)
        mBindingInner.tvMaterialContent.text = list[position].materialContent
        mBindingInner.tvMaterialAuth.text = list[position].author
    }

    /**
     * 详情
     */
    fun showDetails(reCheckDetail: View, position: Int) {
        // The listener keeps the bound position and reads list[position] on tap, so it depends on
        // the row being rebound after list changes, which each mutating method here triggers with
        // notifyDataSetChanged.
        reCheckDetail.setOnClickListener {
            //弹出素材详情
            DIalogUtils.showPopupMaterialInfo(context, list[position], CollectBean(), 0, object : DIalogUtils.IkoneOnClick {
                override fun onClick(type: Int) {
                    when (type) {
                        1 -> {
                            //微信分享
                            var shareMaterialInfo = "http://admin.app.example/shareComposition?"
                            shareMaterialInfo = shareMaterialInfo.replace("ID", "" + list[position].id, false)
                            var web = UMWeb(shareMaterialInfo)
                            // The title joins the stored user name with a fixed label, the
                            // thumbnail is a bundled image and the description is the material
                            // text.
                            web.title = Constants.userInfoStore.userName + "-分享了-素材"//标题
                            web.setThumb(UMImage(context, R.mipmap.one))
                            web.description = list[position].materialContent
                            // Only onStart acts: as soon as sharing begins it posts a type 27
                            // UpdateTypeBean carrying the material id as a string, whether the
                            // share later succeeds, fails or is cancelled.
                            ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(object : UMShareListener {
                                override fun onStart(p0: SHARE_MEDIA?) {
                                    val bean = UpdateTypeBean()
                                    bean.contentId = list[position].id.toString()
                                    bean.type = 27
                                    EventBus.getDefault().post(bean)
                                }

                                override fun onResult(p0: SHARE_MEDIA?) {
                                }

                                override fun onCancel(p0: SHARE_MEDIA?) {
                                }

                                override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                                }

                            }).share()
                        }
                    }
                }
            })
        }
    }

    /**
     * 分享
     */
    fun sharedView(imageShared: View, position: Int) {
        // Does not share anything itself: the popup choice becomes an EventBus event carrying the
        // whole item, type 14 for a friend and type 15 for moments, for a subscriber to perform.
        imageShared.setOnClickListener {
            DIalogUtils.showPopupShared(context, list[position], object : DIalogUtils.IkoneOnClick {
                override fun onClick(type: Int) {
                    when (type) {
                        //分享微信好友
                        1 -> {
                            val bean = UpdateTypeBean()
                            bean.type = 14
                            bean.data = list[position]
                            EventBus.getDefault().post(bean)
                        }
                        //分享朋友圈
                        2 -> {
                            val bean = UpdateTypeBean()
                            bean.type = 15
                            bean.data = list[position]
                            EventBus.getDefault().post(bean)
                        }
                    }
                }

            })
        }
    }

    /**
     * 收藏
     */
    fun collectView(imageLike: View, position: Int) {
        // Branches on the collect flag at tap time: 1 sends disCollect and anything else sends
        // collect, both with the user id, the material id and Constants.LITTLESTYLE.
        imageLike.setOnClickListener {
            //是否取消收藏
            val item = list[position]
            if (list[position].isCollet == 1) {
                val disCollect = JSONObject()
                disCollect.put("userId", Constants.userInfoStore.id)
                disCollect.put("materialId", list[position].id)
                disCollect.put("materialLevelType", Constants.LITTLESTYLE)
                DataSubscribe.requstTwo("disCollect", "composition", disCollect, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                    override fun onSuccess(resultString: String) {
                        if (!StringUtils.isEmpty(resultString)) {
                            val result = JSONObject(resultString)
                            // Success needs a code of 0; a missing code reads as -1 and, like an
                            // empty reply, changes nothing.
                            if (result.optInt("code", -1) == 0) {
                                item.isCollet = 0
                                val bean = UpdateTypeBean()
                                bean.type = 12
                                bean.data = item
                                EventBus.getDefault().post(bean)
                                // Outside history mode, an uncollected item is removed by
                                // rebuilding the list without that item. In history mode it
                                // stays, showing as not collected.
                                if (!isHistory) {
                                    val newList: MutableList<RecommendCompositionBean> = mutableListOf()
                                    for (i in 0 until list.size) {
                                        // Compares by identity, so only this exact object is
                                        // dropped and other entries with the same id stay.
                                        if (list[i] !== item) {
                                            newList.add(list[i])
                                        }
                                    }
                                    list.clear()
                                    list.addAll(newList)
                                }
                                // Runs in both modes: in history mode it redraws the empty icon,
                                // otherwise it also closes the gap left by the removed row.
                                notifyDataSetChanged()
                            }
                        }
                    }

                    override fun onFault(errorMsg: String) {

                    }
                }))
            } else {
                val collect = JSONObject()
                collect.put("userId", Constants.userInfoStore.id)
                collect.put("materialId", list[position].id)
                collect.put("materialLevelType", Constants.LITTLESTYLE)
                DataSubscribe.requstTwo("collect", "composition", collect, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                    override fun onSuccess(resultString: String) {
                        if (!StringUtils.isEmpty(resultString)) {
                            val result = JSONObject(resultString)
                            if (result.optInt("code", -1) == 0) {
                                // After a successful collect the item stays in the list and only
                                // its flag and icon change; the type 12 event lets other screens
                                // sync the same item.
                                item.isCollet = 1
                                val bean = UpdateTypeBean()
                                bean.type = 12
                                bean.data = item
                                EventBus.getDefault().post(bean)
                                notifyDataSetChanged()
                            }
                        }
                    }

                    override fun onFault(errorMsg: String) {

                    }
                }))
            }
        }
    }

    /**
     * 标签显示
     */
    fun tagView(reTagOne: View, reTagTwo: View, reTagThree: View, tvTagOne: TextView, tvTagTwo: TextView, tvTagThree: TextView, position: Int) {
        // Precondition: each tag that is shown must have a non-null name, since name!! throws
        // otherwise.
        if (list[position].list != null && list[position].list?.size!! > 0) {
            // A size of 1 or 2 shows that many tags; the else branch covers three or more and
            // shows only the first three. Example: five tags show tags 0, 1 and 2 and hide the
            // rest.
            when (list[position].list?.size) {
                1 -> {
                    reTagOne.visibility = View.VISIBLE
                    reTagTwo.visibility = View.GONE
                    reTagThree.visibility = View.GONE
                    tvTagOne.text = list[position].list!![0].name!!
                }
                2 -> {
                    reTagOne.visibility = View.VISIBLE
                    reTagTwo.visibility = View.VISIBLE
                    reTagThree.visibility = View.GONE
                    tvTagOne.text = list[position].list!![0].name!!
                    tvTagTwo.text = list[position].list!![1].name!!
                }
                else -> {
                    reTagOne.visibility = View.VISIBLE
                    reTagTwo.visibility = View.VISIBLE
                    reTagThree.visibility = View.VISIBLE
                    tvTagOne.text = list[position].list!![0].name!!
                    tvTagTwo.text = list[position].list!![1].name!!
                    tvTagThree.text = list[position].list!![2].name!!
                }
            }
        } else {
            // A null or empty tag list hides all three slots, so a recycled row shows no stale
            // tags.
            reTagOne.visibility = View.GONE
            reTagTwo.visibility = View.GONE
            reTagThree.visibility = View.GONE
        }
    }

    /**
     * Ids equal positions, so an item's id shifts when an earlier row is removed or a page is
     * refreshed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
