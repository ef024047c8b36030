/*
 * Prepares step videos on a SampleCoverVideo player from the shared Constants.stepList.
 * stepSetVideoUrl first puts a bundled per-step cover on the player. It then hands each bean that
 * matches the step and Constants.LITTLESTYLE to playVideoBean, with a pay flag chosen from isFree,
 * parentVideoisFree and playFree, which checks the group against the user's stored videoGroupIds.
 * isLoadPlayFree repeats the same decision without touching a player, and initImageTop sizes a
 * 16:9 view.
 */
package com.landezo.fullcomposition.app.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.data.VideoBean
import com.landezo.fullcomposition.app.video.SampleCoverVideo
import com.landezo.fullcomposition.constants.Constants

class StepUtils {
    companion object {
        /**
         * The cover from setImageView is set before the loop, so the player shows a step image
         * even when no bean matches. Every matching bean is prepared in list order, so with
         * several matches the last one's URL, tag and flag stay on the player.
         */
        fun stepSetVideoUrl(context: Activity, step: Int, video: SampleCoverVideo) {
            setImageView(context,step,video)

            if (Constants.stepList != null)
                for (mvideoBean in Constants.stepList) {
                    if (mvideoBean != null) {
                        // A bean matches only when its videoType equals Constants.LITTLESTYLE and
                        // its videoStep equals the requested step; a null field never matches.
                        if (mvideoBean.videoType != null && mvideoBean.videoType == Constants.LITTLESTYLE && mvideoBean.videoStep != null) {
                            if (mvideoBean.videoStep == step) {
                                // The flag passed is false only when isFree is 1,
                                // parentVideoisFree is 1 and playFree returns true for the group.
                                // Every other combination passes true, including a null
                                // parentVideoisFree or an isFree other than 1.
                                if (mvideoBean.isFree != null && mvideoBean.isFree == 1) {
                                    if (mvideoBean.parentVideoisFree == null) {
                                        playVideoBean(context,mvideoBean,video,step,true)
                                    } else if (mvideoBean.parentVideoisFree != null && mvideoBean.parentVideoisFree == 1) {
                                        //是免费的
                                        if (playFree(mvideoBean.videoGroupId!!)) {
                                            playVideoBean(context,mvideoBean,video,step,false)
                                        } else {
                                            playVideoBean(context,mvideoBean,video,step,true)
                                        }
                                    } else {
                                        playVideoBean(context,mvideoBean,video,step,true)
                                    }

                                } else {
                                    playVideoBean(context,mvideoBean,video,step,true)
                                }
                            }
                        }
                    }

                }
        }

        /**
         * 播放视频
         * context ：上下文
         * videoTitle：视频标题
         * videoPicture：视频图片
         * videoUrl：视频地址
         */
        public fun playVideo(context: Activity, typeStyle: Int, videoTitle: String?, videoPicture: String?
                             , videoUrl: String?, videoPlayer: SampleCoverVideo,isPlay: Boolean,isRightNowPay: Boolean) {
            // Unlike playVideoBean, which only prepares the player, this sets the URL and title
            // lazily, applies the pay flag and starts playback right away.
            videoPlayer.setUpLazy(videoUrl, false, null, null, videoTitle)
            videoPlayer.setIsPay(isPlay)
            videoPlayer.startPlayLogic()
        }

        /**
         * Configures the player for one bean without starting playback: tag, position, lazy
         * source, cover, controls and pay flag.
         */
        fun playVideoBean(context: Activity, bean: VideoBean, videoPlayer: SampleCoverVideo,step: Int,isPlay: Boolean){
            videoPlayer.playTag = "" + bean.id
            // Type-1 beans get position videoStep + 10 and others get videoStep itself. For
            // example, videoType 1 with step 3 gives 13, while videoType 2 with step 3 gives 3.
            if (bean.videoType!! == 1)
                videoPlayer.playPosition = bean.videoStep!! + 10
            else
                videoPlayer.playPosition = bean.videoStep!!

            Log.d("f", "===================video:" + videoPlayer.playTag + ":" + videoPlayer.playPosition)

            videoPlayer.setUpLazy(
                    bean.videoUrl, false, null, null, bean.videoTitle
            )

            //增加封面
            val imageView = ImageView(context)
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
            // The bundled image for the step comes from one of two sets, chosen by
            // Constants.LITTLESTYLE; a step outside 1 to 7 leaves resId at 0.
            var resId = 0
            when {
                (Constants.LITTLESTYLE == 1) -> when (step) {
                    1 -> resId = R.mipmap.ic_new_seven_discuss_one
                    2 -> resId = R.mipmap.ic_new_seven_discuss_two
                    3 -> resId = R.mipmap.ic_new_seven_discuss_three
                    4 -> resId = R.mipmap.ic_new_seven_discuss_four
                    5 -> resId = R.mipmap.ic_new_seven_discuss_five
                    6 -> resId = R.mipmap.ic_new_seven_discuss_six
                    7 -> resId = R.mipmap.ic_new_seven_discuss_seven
                }
                else -> when (step) {
                    1 -> resId = R.mipmap.ic_new_seven_detials_one
                    2 -> resId = R.mipmap.ic_new_seven_detials_two
                    3 -> resId = R.mipmap.ic_new_seven_detials_three
                    4 -> resId = R.mipmap.ic_new_seven_detials_four
                    5 -> resId = R.mipmap.ic_new_seven_detials_five
                    6 -> resId = R.mipmap.ic_new_seven_detials_six
                    7 -> resId = R.mipmap.ic_new_seven_detials_seven
                }
            }
            // The bundled step image serves both as the placeholder while the remote picture loads
            // and as the fallback if it fails.
            Glide.with(context).load(bean.videoPicture!!)
                    .placeholder(resId)
                    .error(resId)
                    .into(imageView)
            videoPlayer.setThumbImageView(imageView)
            videoPlayer.titleTextView.setVisibility(View.VISIBLE)
            videoPlayer.backButton.setVisibility(View.GONE)
            videoPlayer.setAutoFullWithSize(true)
            videoPlayer.fullscreenButton.setOnClickListener(View.OnClickListener {
                videoPlayer.startWindowFullscreen(context, false, true)
            })
            videoPlayer.setIsTouchWiget(true)
            videoPlayer.videoBean = bean
            videoPlayer.setIsPay(isPlay)
        }

        /**
         * Puts only the bundled step cover on the player and hides its back button.
         * stepSetVideoUrl calls it first, so a cover shows before any bean is matched.
         */
        fun setImageView(context: Context, step: Int, videoPlayer: SampleCoverVideo) {
            //增加封面
            val imageView = ImageView(context)
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
            videoPlayer.backButton.setVisibility(View.GONE)
            var resId: Int = 0
            when {
                Constants.LITTLESTYLE == 1 -> when (step) {
                    1 -> resId = R.mipmap.ic_new_seven_discuss_one
                    2 -> resId = R.mipmap.ic_new_seven_discuss_two
                    3 -> resId = R.mipmap.ic_new_seven_discuss_three
                    4 -> resId = R.mipmap.ic_new_seven_discuss_four
                    5 -> resId = R.mipmap.ic_new_seven_discuss_five
                    6 -> resId = R.mipmap.ic_new_seven_discuss_six
                    7 -> resId = R.mipmap.ic_new_seven_discuss_seven
                }
                else -> when (step) {
                    1 -> resId = R.mipmap.ic_new_seven_detials_one
                    2 -> resId = R.mipmap.ic_new_seven_detials_two
                    3 -> resId = R.mipmap.ic_new_seven_detials_three
                    4 -> resId = R.mipmap.ic_new_seven_detials_four
                    5 -> resId = R.mipmap.ic_new_seven_detials_five
                    6 -> resId = R.mipmap.ic_new_seven_detials_six
                    7 -> resId = R.mipmap.ic_new_seven_detials_seven
                }
            }
            imageView.setImageResource(resId)
            videoPlayer.setThumbImageView(imageView)
        }

        /**
         * Returns false when videoGroupId is among the user's stored videoGroupIds, and true when
         * that list is null or has no match. For example, stored ids 3 and 5 give false for group
         * 5 and true for group 4.
         */
        fun playFree(videoGroupId: Int): Boolean {
            if (Constants.userInfoStore.videoGroupIds == null)
                return true
            for (id in Constants.userInfoStore.videoGroupIds!!) {
                if (videoGroupId == id.toInt()) {
                    return false
                }
            }
            return true
        }

        /**
         * Gives the same answer as stepSetVideoUrl's branches without touching a player. For the
         * first matching bean it returns the flag that method would pass as isPlay, and it returns
         * true when the list is null or nothing matches.
         */
        fun isLoadPlayFree(step: Int): Boolean {
            if (Constants.stepList != null)
                for (mvideoBean in Constants.stepList) {
                    if (mvideoBean != null) {
                        if (mvideoBean.videoType != null && mvideoBean.videoType == Constants.LITTLESTYLE && mvideoBean.videoStep != null) {
                            if (mvideoBean.videoStep == step) {
                                if (mvideoBean.isFree != null && mvideoBean.isFree == 1) {
                                    if (mvideoBean.parentVideoisFree == null) {
                                        return true
                                    } else if (mvideoBean.parentVideoisFree != null && mvideoBean.parentVideoisFree == 1) {
                                        //是免费的
                                        return !playFree(mvideoBean.videoGroupId!!)
                                    } else {
                                        return true
                                    }

                                } else {
                                    return true
                                }
                            }
                        }
                    }

                }
            return true
        }

        /**
         * Sizes reTop to Constants.WIDTH minus the common_dp60 dimension, at a 16:9 ratio, with
         * common_dp10 side margins and a common_dp2 top margin, centred below tv_seven_tip. The
         * new layout params replace any that reTop already had.
         */
        fun initImageTop(resources: Resources,reTop: View){
            val imgWidth = Constants.WIDTH - resources.getDimensionPixelOffset(R.dimen.common_dp60)
            // Integer division truncates: with WIDTH 1080 and 180px subtracted, a width of 900
            // gives a height of 8100 / 16 = 506.
            val imgHeight = imgWidth * 9 / 16
            val layoutParams = RelativeLayout.LayoutParams(imgWidth, imgHeight)
            layoutParams.leftMargin = resources.getDimensionPixelOffset(R.dimen.common_dp10)
            layoutParams.rightMargin = resources.getDimensionPixelOffset(R.dimen.common_dp10)
            layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_seven_tip)
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            layoutParams.topMargin = resources.getDimensionPixelOffset(R.dimen.common_dp2)
            reTop.layoutParams = layoutParams
        }
    }
}
