/*
 * Shows VideoBean entries as course cards and, on a tap, sends the user to a payment screen, posts
 * an UpdateTypeBean event, or opens the video player. Rows come in through addList or refreshList,
 * and both rebind every row. onCreateViewHolder wraps the inflated card binding in a
 * VideoRecylcle, and onBindViewHolder passes that binding to initMyCourse, which fills the text
 * and image and sets the click handler. The handler reads Constants.userInfoStore.videoGroupIds
 * and Constants.LITTLESTYLE when the card is tapped, not when it is bound.
 */
package com.landezo.fullcomposition.app.adapter.recyclerview

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.VideoPlayActivity
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.data.VideoBean
import com.landezo.fullcomposition.app.my.MyCourseActivity
import com.landezo.fullcomposition.app.pay.PayOrderDetailsActivity
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.databinding.AdapterMyCourseBinding
import com.landezo.fullcomposition.library.utils.AppManager

import org.greenrobot.eventbus.EventBus

class MyCourseAdapter(var context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds every row; bind and click code read it by adapter position.
     */
    var list: MutableList<VideoBean> = ArrayList()

    /**
     * Appends without checking for duplicates, so adding the same items twice shows them twice.
     */
    fun addList(list: List<VideoBean>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Clearing first makes the shown rows exactly the argument, and an empty argument empties the
     * view.
     */
    fun refreshList(list: List<VideoBean>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored because the adapter has only one row layout.
        val mBindingInner =
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout
                    .adapter_my_course, parent, false) as AdapterMyCourseBinding
        return MyCourseAdapter.VideoRecylcle(mBindingInner)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates VideoRecylcle.
        initMyCourse((holder as VideoRecylcle).mBindingInner, position)
    }

    /**
     * A null title or content throws NullPointerException while binding. The click lambda captures
     * position and looks up list[position] again when the card is tapped.
     */
    fun initMyCourse(mBindingInner: AdapterMyCourseBinding, position: Int) {
        mBindingInner.tvVideoTitle.text = list[position].videoTitle ?: throw NullPointerException()
        mBindingInner.tvVideoContent.text =
            list[position].videoContent ?: throw NullPointerException()
        Glide.with(context.applicationContext)
            .load(list[position].videoListPicture)
            .into(mBindingInner.imgVideo)

        mBindingInner.reMyCourse.setOnClickListener {
            // isPay means payment is needed. It is true only when isFree and parentVideoisFree are
            // both 1 and the row's videoGroupId is not among the user's videoGroupIds. For
            // example, with groups [4, 9] and videoGroupId 9, isPay ends false and the video
            // plays. If videoGroupIds is null, isPay stays true.
            var isPay = false
            if (list[position].isFree != null
                && list[position].isFree == 1 && list[position].parentVideoisFree != null && list[position]
                    .parentVideoisFree == 1
            ) {
                isPay = true
                if (Constants.userInfoStore.videoGroupIds != null) {
                    for (i in Constants.userInfoStore.videoGroupIds ?: throw NullPointerException()) {
                        if (i == list[position].videoGroupId) {
                            isPay = false
                        }
                    }
                }
            } else {
                isPay = false
            }
            if (isPay) {
                // The payment screen gets the row's id, group, url and picture, and its step with
                // null sent as 0.
                val intent = Intent(context, PayOrderDetailsActivity::class.java);
                intent.putExtra("videoId",list[position].id)
                intent.putExtra("videoGroupId", list[position].videoGroupId);
                intent.putExtra(
                    "videoStep",
                    list[position].videoStep ?: 0
                );
                intent.putExtra("videoUrl", list[position].videoUrl);
                intent.putExtra("videoPicture", list[position].videoPicture);
                context.startActivity(intent)
            } else {
                var videoType = if (list[position].videoStep == null) 0 else (list[position].videoStep)
                var updateTypeBean = UpdateTypeBean()
                // A videoStep of 1 to 7 posts an event instead of opening a player, typed 1000 +
                // step for LITTLESTYLE 1 and 2000 + step otherwise (step 3 gives 1003 or 2003), as
                // PayOrderActivity does. A null step becomes 0 and falls to the player branch.
                if (videoType != null && (videoType == 1 || videoType == 2 || videoType == 3 || videoType == 4 || videoType == 5 || videoType == 6 || videoType == 7)) {
                    updateTypeBean.type = (if (Constants.LITTLESTYLE == 1) 1000 + videoType else 2000 + videoType).toInt();
                    updateTypeBean.contentId = (list[position].videoUrl)
                    updateTypeBean.content = (list[position].videoPicture)
                    // Finishes MyCourseActivity first, so the list screen closes while the event
                    // goes to UpdateTypeBean subscribers.
                    AppManager.getAppManager().finishActivity(MyCourseActivity::class.java);
                    EventBus.getDefault().post(updateTypeBean)
                } else {
                    // This branch also takes a null videoStep, and in that case no typeStyle extra
                    // is added.
                    val intent = Intent(context, VideoPlayActivity::class.java)
                    intent.putExtra("type", 1);
                    if (list[position].videoStep != null) {
                        // typeStyle is step + 7 unless videoType is exactly 2, so step 8 with
                        // videoType null gives 15, while videoType 2 passes the step unchanged.
                        intent.putExtra(
                            "typeStyle",
                            if (list[position].videoType == null || list[position].videoType != 2) list[position].videoStep!! + 7 else list[position].videoStep
                        )
                    }
                    intent.putExtra("videoUrl", list[position].videoUrl);
                    intent.putExtra("videoPicture", list[position].videoPicture);
                    context.startActivity(intent)
                }
            }
        }

    }

    /**
     * The id is the row's slot, not anything taken from its VideoBean.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong() + 0
    }

    class VideoRecylcle(mBindingInner: AdapterMyCourseBinding) :
        RecyclerView.ViewHolder(mBindingInner.getRoot()) {

        var mBindingInner: AdapterMyCourseBinding

        /**
         * The image is sized in code: width is common_dp80 in pixels and height is four thirds of
         * that. For example, 240 px wide gives 320 px tall, since the multiply runs before the
         * integer divide.
         */
        init {
            this.mBindingInner = mBindingInner
            //设置视频图片宽高
            val layoutParams = RelativeLayout.LayoutParams(
                mBindingInner.root.resources.getDimensionPixelOffset(R.dimen.common_dp80),
                mBindingInner.root.resources.getDimensionPixelOffset(R.dimen.common_dp80) * 4 / 3
            )
            // setMargins takes left, top, right, bottom, so only the right margin is the smaller
            // common_dp8.
            layoutParams.setMargins(
                mBindingInner.root.resources.getDimensionPixelOffset(R.dimen.common_dp15),
                mBindingInner.root.resources.getDimensionPixelOffset(R.dimen.common_dp15),
                mBindingInner.root.resources.getDimensionPixelOffset(R.dimen.common_dp8),
                mBindingInner.root.resources.getDimensionPixelOffset(R.dimen.common_dp15)
            )
            mBindingInner.imgVideo.layoutParams = layoutParams
        }
    }

}
