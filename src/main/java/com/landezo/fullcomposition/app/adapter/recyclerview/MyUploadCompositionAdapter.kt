/*
 * Shows a list of composition items in a RecyclerView, with one data-bound card per
 * RecommendCompositionBean held in the shared list. Callers fill that list through addList or
 * refreshList, and each bind reads the item at its position to set padding, type label, tags,
 * text, review state and counts, and to wire click handlers. Clicking the card's top area opens a
 * detail popup that can share the item and post an UpdateTypeBean on EventBus. Clicking delete
 * asks for confirmation, sends a deleteComposition request, and drops the matching item once the
 * server replies with code 0.
 */
package com.landezo.fullcomposition.app.adapter.recyclerview

import android.app.Activity
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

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
import com.landezo.fullcomposition.databinding.AdapterMyUploadCompositionBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.DIalogUtils

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * The Activity is used for inflating cards, showing dialogs and toasts, and as the host of the
 * share action.
 */
class MyUploadCompositionAdapter(var context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing data for every row; addList, refreshList and a successful delete all change it, and
     * each change is followed by a full notifyDataSetChanged.
     */
    var list : MutableList<RecommendCompositionBean> = ArrayList()
    /**
     * Appends after the existing items, so calling it twice with the same data shows every item
     * twice.
     */
    fun addList( list: List<RecommendCompositionBean>){
        this.list.addAll(list)
        notifyDataSetChanged()
    }
    /**
     * Replaces the whole content; an empty argument leaves the list empty.
     */
    fun refreshList( list: List<RecommendCompositionBean>){
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the returned view itself.
        val mBindInner = DataBindingUtil.inflate<AdapterMyUploadCompositionBinding>(LayoutInflater.from(context), R.layout.adapter_my_upload_composition, parent, false)
        return HomeComposition(mBindInner)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always holds, since onCreateViewHolder only ever creates HomeComposition
        // holders.
        val mBindingInner=(holder as HomeComposition ).mBindingInner
        val reCommonTop=mBindingInner.reCommonTop
        initDistince(reCommonTop,position)
        initComposition(mBindingInner,position)

    }
    /**
     * Only the first row gets top spacing (common_dp12). The else branch resets padding to zero
     * because a recycled view that was once row 0 would otherwise keep its spacing.
     */
    fun initDistince(view: View, position: Int) {
        if (position == 0) {
            view.setPadding(0, context.applicationContext.resources.getDimensionPixelOffset(R.dimen.common_dp12), 0, 0)
        } else {
            view.setPadding(0, 0, 0, 0)
        }
    }
    /**
     * Holder that keeps the card's binding so each bind can reach its views directly.
     */
    class HomeComposition (var mBindingInner: AdapterMyUploadCompositionBinding): RecyclerView.ViewHolder(mBindingInner.root){
        /**
         * Runs once per inflated card, not on every bind, so fonts are set only when a holder is
         * created; the title uses typefaceM and the other text views use typeface.
         */
        init {
            //应用字体
            mBindingInner.tvTagOne.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvTagTwo.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvTagThree.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvCompositionAuth.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvComposition.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvCompositionTitle.typeface = MainApplication.INSTANCE.typefaceM
            mBindingInner.tvCompositionContent.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvCompositionAuth.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvUploadState.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvCompositionType.typeface = MainApplication.INSTANCE.typeface

        }
    }
    /**
     * Deletes only after the confirm dialog. articleId is matched against item.id to find the row
     * to remove, while id is sent to the server as the record id.
     */
    fun showDelete(articleId: Int, id: Int) {
        DIalogUtils.newPopupDialog(context,"确认删除作文？",object : DIalogUtils.IkoneOnClick{
            override fun onClick(type: Int) {
                // Any dialog result other than 1 closes the dialog without sending a request.
                if (type==1){
                    val obj=JSONObject() //用传来的参数 创建JSonObject对象
                    obj.put("userId",Constants.userInfoStore.id)
                    obj.put("articleId", articleId)
                    obj.put("id", id)
                    // The level type sent is always Constants.LITTLESTYLE, whatever the item's own
                    // materialLevelType is.
                    obj.put("materialLevelType", Constants.LITTLESTYLE)
                    DataSubscribe.requstTwo("deleteComposition", "composition", obj, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                        override fun onSuccess(resultString: String) {
                            var obj= JSONObject(resultString)
                            // A reply without a code field reads as -1 and is handled as a
                            // failure, which shows the server's msg.
                            var code=obj.optInt("code",-1)
                            if(code==0){
                                // Only the first item whose id equals articleId is removed. The
                                // break is required because continuing a for-each after
                                // list.remove would throw ConcurrentModificationException on the
                                // next step.
                                for (item in list){
                                    if (item.id==articleId){
                                        list.remove(item)
                                        notifyDataSetChanged()
                                        break
                                    }
                                }
                            }else{
                                Toast.makeText(context.applicationContext,obj.optString("msg"),Toast.LENGTH_SHORT).show()
                            }
                        }

                        // Network or request failures only show a toast, and the list stays
                        // unchanged.
                        override fun onFault(errorMsg: String) {
                            Toast.makeText(context.applicationContext,errorMsg,Toast.LENGTH_SHORT).show()
                        }

                    }))
                }
            }
        })
    }
    /**
     * Sets the click on the card's top area. The popup gets the item at the bound position, a new
     * empty CollectBean and 0.
     */
    fun showDetails(reCheckDetail: View, position: Int) {
        reCheckDetail.setOnClickListener {
            DIalogUtils.showPopupMaterialInfo(
                context, list.get(position), CollectBean(), 0,
                object : DIalogUtils.IkoneOnClick {
                    override fun onClick(type: Int) {
                        // A popup result of 1 starts a share of the item to SHARE_MEDIA.WEIXIN,
                        // with the item's materialContent as the description.
                        if (type==1){
                            val url= "http://admin.share.example/shareComposition?".replace("ID","${list.get(position).id}")
                            var umWeb = UMWeb(url)
                            umWeb.setTitle("${Constants.userInfoStore.userName}-分享了-素材")//标题
                            umWeb.setThumb(UMImage(context, R.mipmap.one))//缩略图
                            umWeb.setDescription(list.get(position).materialContent)//描述
                            ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(umWeb)
                                .setCallback(object : UMShareListener {
                                    // The update event is posted when sharing starts, not when it
                                    // succeeds; cancel, result and error do nothing, so a
                                    // cancelled share has still posted contentId with type 27.
                                    override fun onStart(p0: SHARE_MEDIA?) {
                                        var bean=UpdateTypeBean()
                                        var obj=list.get(position)
                                        bean.contentId = obj.id.toString()
                                        bean.type = 27
                                        EventBus.getDefault().post(bean)
                                    }

                                    override fun onCancel(p0: SHARE_MEDIA?) {
                                    }

                                    override fun onResult(p0: SHARE_MEDIA?) {
                                    }
                                    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                                    }

                                })
                                .share()

                        }
                    }

                })
        }
    }
    /**
     * Shows up to three tag chips from the item's tag list. A null or empty list hides all three.
     */
    fun tagView(reTagOne: View, reTagTwo: View, reTagThree: View, tvTagOne: TextView, tvTagTwo: TextView, tvTagThree: TextView,position: Int) {
        var tags=list.get(position).list
        if (tags!=null && tags.size>0){
            // Chips follow the count. One tag shows only the first chip, two tags show the first
            // two, and three or more show all three. For example, five tags fill the chips with
            // names 0, 1 and 2, and the rest are not shown.
            when(tags.size){
                1->{
                    reTagOne.visibility=View.VISIBLE
                    reTagTwo.visibility=View.GONE
                    reTagThree.visibility=View.GONE
                    // Each displayed tag must have a non-null name, because !! throws on null.
                    tvTagOne.text=tags.get(0).name!!

                }
                2->{
                    reTagOne.visibility=View.VISIBLE
                    reTagTwo.visibility=View.VISIBLE
                    reTagThree.visibility=View.GONE
                    tvTagOne.text=tags.get(0).name!!
                    tvTagTwo.text=tags.get(1).name!!

                }
                else->{
                    reTagOne.visibility=View.VISIBLE
                    reTagTwo.visibility=View.VISIBLE
                    reTagThree.visibility=View.VISIBLE
                    tvTagOne.text=tags.get(0).name!!
                    tvTagTwo.text=tags.get(1).name!!
                    tvTagThree.text=tags.get(2).name!!
                }
            }
        }else{
            reTagOne.visibility=View.GONE
            reTagTwo.visibility=View.GONE
            reTagThree.visibility=View.GONE
        }
    }
    /**
     * Fills every view of a card from the item at position and attaches its click handlers.
     */
    fun initComposition(mBindingInner: AdapterMyUploadCompositionBinding, position: Int) {
        var materialLevelType=list.get(position).materialLevelType
        // Only materialLevelType 1 gives the argumentative label. Null or any other value gives
        // the narrative label, so 0, 2 and null all show 记叙文.
        if (materialLevelType==null){
            mBindingInner.tvComposition.text="记叙文"
        }else{
            if (materialLevelType==1){
                mBindingInner.tvComposition.text="议论文"
            }else{
                mBindingInner.tvComposition.text="记叙文"
            }
        }
        mBindingInner.tvCompositionTitle.text=list.get(position).materialCode
        tagView(mBindingInner.reTagOne,
            mBindingInner.reTagTwo,
            mBindingInner.reTagThree,
            mBindingInner.tvTagOne,
            mBindingInner.tvTagTwo,
            mBindingInner.tvTagThree,
            position)

        mBindingInner.tvCompositionContent.text=list.get(position).materialContent
        mBindingInner.tvCompositionAuth.text=list.get(position).author
        val reCommonTop=mBindingInner.reCommonTop
        showDetails(reCommonTop,position)
        //releaseType 审核状态
        val releaseType = list.get(position).releaseType
        // releaseType must be non-null. Here 1 means pending (green), 2 means approved (blue), and
        // any other value means rejected (red).
        if (releaseType!! == 1) {
            val tvUploadState = mBindingInner.tvUploadState
            tvUploadState.text = "待审核"
            tvUploadState.setTextColor(tvUploadState.getResources().getColor(R.color.upload_green))
        } else if (list.get(position).releaseType!! == 2) {
            val tvUploadState = mBindingInner.tvUploadState
            tvUploadState.text = "已通过"
            tvUploadState.setTextColor(tvUploadState.getResources().getColor(R.color.upload_blue))
        } else {
            val tvUploadState = mBindingInner.tvUploadState
            tvUploadState.text = "未通过"
            tvUploadState.setTextColor(tvUploadState.getResources().getColor(R.color.upload_red))
        }
        //lookRecord
        mBindingInner.tvLookCount.text=(list.get(position).lookRecord ?: 0).toString()
        mBindingInner.tvCollectCount.text=(list.get(position).collectCount ?: 0).toString()
        //分享
        mBindingInner.tvSharedCount.text=(list.get(position).sharedRecord ?: 0).toString()
        // Approved items (releaseType 2) cannot be deleted and only show a toast. Any other item
        // goes to the confirm dialog, which needs a non-null userReleaseId.
        mBindingInner.imageDelete.setOnClickListener {
            if (list.get(position).releaseType!! == 2) {
                Toast.makeText(context.applicationContext, "审核通过的作文不能删除", Toast.LENGTH_SHORT).show()
            } else {
                showDelete(list.get(position).id, list.get(position).userReleaseId!!)
            }
        }
    }

    /**
     * The id is the row position, so it follows the position and not the item; after a removal,
     * the items below take new ids.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
