/*
 * Shows the current user's uploaded materials as a RecyclerView list, with one data-binding row
 * for each RecommendCompositionBean in the mutable list. Callers fill the list through refreshList
 * or addList. Each bind pads the first row and fills in the title, tags, content, review state and
 * counters. It also wires two click handlers that read the shared list by the position captured at
 * bind time. Tapping the row top opens a material popup whose option 1 starts a WeChat share and
 * posts an EventBus event, and tapping the delete icon asks for confirmation, sends the
 * deleteComposition request and drops the matching item on success.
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
import com.landezo.fullcomposition.databinding.AdapterMyUploadMaterialBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.DIalogUtils
import com.landezo.fullcomposition.library.utils.StringUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class MyUploadMaterialAdapter(var context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing data for every row: getItemCount, the binding helpers and the delete callback all
     * read or change it, so a change made outside addList and refreshList still needs a notify
     * call before it shows.
     */
    var list: MutableList<RecommendCompositionBean> = mutableListOf()

    /**
     * 加载更多
     */
    fun addList(list: List<RecommendCompositionBean>) {
        // Appends after the existing items, so a page of 10 added to 20 rows gives 30, and
        // notifyDataSetChanged rebinds every row rather than only the new ones.
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * 刷新
     */
    fun refreshList(list: List<RecommendCompositionBean>) {
        // Clearing first replaces the old contents, so an empty input leaves the adapter with zero
        // rows.
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * viewType is ignored and every row inflates the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val baseBinding = DataBindingUtil.inflate<AdapterMyUploadMaterialBinding>(
                LayoutInflater.from(context),
                R.layout.adapter_my_upload_material, parent, false)
        return HomeMaterial(baseBinding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns HomeMaterial.
        val materialHolder = holder as HomeMaterial
        val reCommonTop = materialHolder.mBindingInner.reCommonTop
        initDistince(reCommonTop, position)
        initMaterial(materialHolder.mBindingInner, position)
    }

    /**
     * 页面包裹差异
     */
    fun initDistince(view: View, position: Int) {
        // Only the first row gets the common_dp12 top padding. The else branch resets it to zero
        // because a recycled holder that once showed row 0 would otherwise keep the extra gap.
        if (position == 0) {
            view.setPadding(0, context.applicationContext.resources.getDimensionPixelOffset(R.dimen.common_dp12), 0, 0)
        } else {
            view.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * 分享窗口
     */
    fun showDetails(reCheckDetail: View, position: Int) {
        // Runs on every bind, so the new listener replaces any earlier one on this recycled view,
        // and list[position] is read at click time, not at bind time.
        reCheckDetail.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The popup gets an empty CollectBean and 0. Only a callback value of 1 leads to a
                // share, and any other value does nothing.
                DIalogUtils.showPopupMaterialInfo(context, list[position], CollectBean(), 0, object : DIalogUtils.IkoneOnClick {
                    override fun onClick(i: Int) {
                        if (i == 1) {
                            val url = "http://admin.share.example/shareComposition?".replace("ID", list[position].id.toString())
                            val web = UMWeb(url)
                            web.title = Constants.userInfoStore.userName + "-分享了-素材" //标题
                            web.setThumb(UMImage(context, R.mipmap.one))  //缩略图
                            web.description = list[position].materialContent //描述

                            // Shares to WeChat only. Of the four callbacks only onStart acts, so
                            // the event is posted when sharing begins, whether it later completes,
                            // fails or is cancelled.
                            ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(web)
                                    .setCallback(object : UMShareListener {
                                        /**
                                         * @descrption 分享开始的回调
                                         * @param platform 平台类型
                                         */
                                        override fun onStart(platform: SHARE_MEDIA?) {
                                            // Subscribers to UpdateTypeBean receive the item id as
                                            // a string together with type 27.
                                            val updateTypeBean = UpdateTypeBean()
                                            updateTypeBean.contentId = list[position].id.toString()
                                            updateTypeBean.type = 27
                                            EventBus.getDefault().post(updateTypeBean)
                                        }

                                        /**
                                         * @descrption 分享完成的回调
                                         * @param platform 平台类型
                                         */
                                        override fun onResult(platform: SHARE_MEDIA?) {

                                        }

                                        /**
                                         * @descrption 分享取消的回调
                                         * @param platform 平台类型
                                         */
                                        override fun onCancel(platform: SHARE_MEDIA?) {

                                        }

                                        /**
                                         * @descrption 分享失败的回调
                                         * @param platform 平台类型
                                         * @param error 错误原因
                                         */
                                        override fun onError(platform: SHARE_MEDIA?, error: Throwable?) {

                                        }
                                    })
                                    .share()
                        }
                    }
                })
            }
        })
    }

    /**
     * 删除
     */
    fun showDelete(articleId: Int, id: Int) {
        // Nothing is sent until the user confirms, and the callback value 1 counts as
        // confirmation.
        DIalogUtils.newPopupDialog(context, "确认删除素材？", object : DIalogUtils.IkoneOnClick {
            override fun onClick(i: Int) {
                if (i == 1) {
                    // The request body carries the current user id, the row's id as articleId, the
                    // row's userReleaseId as id, and the fixed materialLevelType constant.
                    val jsonObject3 = JSONObject()
                    jsonObject3.put("userId", Constants.userInfoStore.id)
                    jsonObject3.put("articleId", articleId)
                    jsonObject3.put("id", id)
                    jsonObject3.put("materialLevelType", Constants.LITTLESTYLE)
                    DataSubscribe.requstTwo("deleteComposition", "composition", jsonObject3, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                        override fun onSuccess(resultString: String) {
                            val jsonObject = JSONObject(resultString)
                            // A missing code defaults to -1, so a reply without one falls through
                            // to the toast showing its msg.
                            val code = jsonObject.optInt("code", -1)
                            if (code == 0) {
                                // Removes the first item whose id equals articleId, which is the
                                // row id passed in from the delete click. Breaking right after
                                // remove means the loop never steps on over the changed list, and
                                // if no item matches, the list and the view stay as they were.
                                for (itemBean in list) {
                                    if (itemBean.id == articleId) {
                                        list.remove(itemBean)
                                        notifyDataSetChanged()
                                        break
                                    }
                                }
                            } else {
                                Toast.makeText(context.applicationContext, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show()
                            }
                        }

                        // A request failure only shows the error message and leaves the list
                        // untouched.
                        override fun onFault(errorMsg: String) {
                            Toast.makeText(context.applicationContext, errorMsg, Toast.LENGTH_SHORT).show()
                        }
                    }))
                }
            }
        })
    }

    /**
     * 最多显示3个tag，不足时隐藏多余的view
     */
    fun tagView(reTagOne: View, reTagTwo: View, reTagThree: View, tvTagOne: TextView, tvTagTwo: TextView, tvTagThree: TextView, position: Int) {
        // Null or empty tag lists hide all three slots. Sizes 1 and 2 show that many tags, and 3
        // or more show only the first three, so five tags display tags 0 to 2. Every branch sets
        // all three visibilities because a recycled row may still hold another item's state.
        val tagList = list[position].list
        if (tagList != null && tagList.size > 0) {
            when (tagList.size) {
                1 -> {
                    reTagOne.visibility = View.VISIBLE
                    reTagTwo.visibility = View.GONE
                    reTagThree.visibility = View.GONE
                    tvTagOne.text = tagList[0].name!!
                }
                2 -> {
                    reTagOne.visibility = View.VISIBLE
                    reTagTwo.visibility = View.VISIBLE
                    reTagThree.visibility = View.GONE
                    tvTagOne.text = tagList[0].name!!
                    tvTagTwo.text = tagList[1].name!!
                }
                else -> {
                    reTagOne.visibility = View.VISIBLE
                    reTagTwo.visibility = View.VISIBLE
                    reTagThree.visibility = View.VISIBLE
                    tvTagOne.text = tagList[0].name!!
                    tvTagTwo.text = tagList[1].name!!
                    tvTagThree.text = tagList[2].name!!
                }
            }
        } else {
            reTagOne.visibility = View.GONE
            reTagTwo.visibility = View.GONE
            reTagThree.visibility = View.GONE
        }
    }

    /**
     * 素材
     */
    fun initMaterial(mBindingInner: AdapterMyUploadMaterialBinding, position: Int) {
        // An empty contentName hides the title line instead of leaving a blank one. Both branches
        // set visibility so that recycled rows don't keep a stale state.
        val empty = StringUtils.isEmpty(list[position].contentName)
        if (empty) {
            mBindingInner.tvMaterial.visibility = View.GONE
        } else {
            mBindingInner.tvMaterial.visibility = View.VISIBLE
            mBindingInner.tvMaterial.text = list[position].contentName
        }
        val view = mBindingInner.reTagOne
        val view1 = mBindingInner.reTagTwo
        val view2 = mBindingInner.reTagThree
        val tvTagOne = mBindingInner.tvTagOne
        val tvTagTwo = mBindingInner.tvTagTwo
        val tvTagThree = mBindingInner.tvTagThree
        tagView(view, view1, view2, tvTagOne, tvTagTwo, tvTagThree, position)
        // The row top, which also receives the first-row padding, is the tap target for the share
        // popup.
        showDetails(mBindingInner.reCommonTop, position)
        mBindingInner.tvMaterialContent.text = list[position].materialContent
        // Review state: 1 shows pending in green, 2 shows approved in blue, and every other value,
        // such as 0 or 3, shows rejected in red.
        val releaseType = list[position].releaseType!!
        if (releaseType == 1) {
            mBindingInner.tvUploadState.text = "待审核"
            mBindingInner.tvUploadState.setTextColor(mBindingInner.tvUploadState.resources.getColor(R.color.upload_green))
        } else if(releaseType == 2) {
            mBindingInner.tvUploadState.text = "已通过"
            mBindingInner.tvUploadState.setTextColor(mBindingInner.tvUploadState.resources.getColor(R.color.upload_blue))
        } else {
            mBindingInner.tvUploadState.text = "未通过"
            mBindingInner.tvUploadState.setTextColor(mBindingInner.tvUploadState.resources.getColor(R.color.upload_red))
        }
        // Missing counters display as 0 instead of the text null.
        mBindingInner.tvLookCount.text = (list[position].lookRecord ?: 0).toString()
        mBindingInner.tvCollectCount.text = (list[position].collectCount ?: 0).toString()
        mBindingInner.tvSharedCount.text = (list[position].sharedRecord ?: 0).toString()
        mBindingInner.imageDelete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Approved items (releaseType 2) cannot be deleted and only show a toast. Any
                // other state opens the confirm dialog with the row id and its userReleaseId.
                if (list[position].releaseType!! == 2) {
                    Toast.makeText(context.applicationContext, "审核通过的素材不能删除", Toast.LENGTH_SHORT).show()
                }else {
                    showDelete(list[position].id, list[position].userReleaseId!!)
                }
            }
        })
    }

    /**
     * Returns the position as the id, so a row's id changes when earlier items are removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Keeps the row binding for onBindViewHolder and sets the app-wide typeface on the text views
     * once at creation, so binding a recycled row need not repeat it.
     */
    class HomeMaterial(binding: AdapterMyUploadMaterialBinding) : RecyclerView.ViewHolder(binding.root) {
        var mBindingInner: AdapterMyUploadMaterialBinding

        init {
            this.mBindingInner = binding
            binding.tvMaterial.typeface = MainApplication.INSTANCE.typeface
            binding.tvMaterialContent.typeface = MainApplication.INSTANCE.typeface
            binding.tvTagOne.typeface = MainApplication.INSTANCE.typeface
            binding.tvTagTwo.typeface = MainApplication.INSTANCE.typeface
            binding.tvTagThree.typeface = MainApplication.INSTANCE.typeface
            binding.tvUploadState.typeface = MainApplication.INSTANCE.typeface
            binding.tvMaterialDetails.typeface = MainApplication.INSTANCE.typeface
        }
    }
}
