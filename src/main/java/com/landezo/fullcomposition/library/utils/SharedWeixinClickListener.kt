/*
 * Shares one material to WeChat through the Umeng ShareAction. After closing the current popup, it
 * builds a titled web link for the material, with a fixed thumbnail and the material content as
 * its description, and starts the share. When sharing starts, an UpdateTypeBean of type 27
 * carrying the material id is posted on EventBus; result, error and cancel callbacks do nothing.
 */
package com.landezo.fullcomposition.library.utils

import android.app.Activity
import android.view.View

import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.data.respone.home.RecommendCompositionBean
import com.landezo.fullcomposition.constants.AccountConstants
import com.landezo.fullcomposition.constants.Constants

import org.greenrobot.eventbus.EventBus

class SharedWeixinClickListener(private val data:RecommendCompositionBean,private val context: Activity):View.OnClickListener{
    override fun onClick(p0: View?) {
        if (DIalogUtils.popupWindow != null) {
            DIalogUtils.popupWindow!!.dismiss()
            DIalogUtils.popupWindow = null
        }
        var title = ""
        // A materialType of 1 or 4 gets the material title and 3 or 5 gets the composition title;
        // any other type leaves the title empty.
        when (data.materialType) {
            1 ,4->{
                title = Constants.userInfoStore.userName + "-分享了-素材"

            }
            5,3 -> title = Constants.userInfoStore.userName + "-分享了-作文"
            else -> {
            }
        }

        val shareUrl = AccountConstants.getSharedUrl("" + data.id, 1, "" + Constants.userInfoStore!!.id!!, title)
        val web = UMWeb(shareUrl)
        web.title = title//标题
        web.setThumb(UMImage(context, R.mipmap.one))
        web.description = data.materialContent
        ShareAction(context)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(object : UMShareListener {
                    // The event is posted when sharing starts, not on success, so listeners hear
                    // of every share attempt, including cancelled or failed ones.
                    override fun onStart(share_media: SHARE_MEDIA?) {
                        val updateTypeBean = UpdateTypeBean()
                        updateTypeBean.contentId = data.id.toString()
                        updateTypeBean.type = 27
                        EventBus.getDefault().post(updateTypeBean)
                    }

                    override fun onResult(share_media: SHARE_MEDIA?) {

                    }

                    override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {

                    }

                    override fun onCancel(share_media: SHARE_MEDIA?) {

                    }
                }).share()

    }

}
