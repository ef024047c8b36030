/*
 * Click handler that closes the shared DIalogUtils popup, builds a web link for the given
 * CompositionBean and shares it to WeChat through the UMeng ShareAction. The title depends on
 * articleType and feeds both the link and the card. The description is the bean's content, and the
 * thumbnail is a fixed app image. When sharing starts, an UpdateTypeBean of type 27 carrying the
 * bean id is posted on the default EventBus.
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
import com.landezo.fullcomposition.app.data.respone.composition.CompositionBean
import com.landezo.fullcomposition.constants.AccountConstants
import com.landezo.fullcomposition.constants.Constants

import org.greenrobot.eventbus.EventBus

/**
 * 微信分享
 */
class WeChatShareClickListener (var data: CompositionBean, val context: Activity): View.OnClickListener {
    override fun onClick(v: View?) {
        if (DIalogUtils.popupWindow!=null){
            DIalogUtils.popupWindow!!.dismiss()
            DIalogUtils.popupWindow = null
        }
        // Article types other than 1 and 2 keep this empty title; a null userName is concatenated
        // as the text "null".
        var title:String? = ""
        when (data.articleType) {
            1 -> {
                title  = Constants.userInfoStore.userName+"-分享了-素材"
            }
            2 -> {
                title  = Constants.userInfoStore.userName+"-分享了-作文"
            }
        }
        // The !! on the stored user id throws if none is set, before any share begins.
        val webpageUrl = AccountConstants.getSharedUrl("" + data.id, 2, "" + Constants.userInfoStore.id!!,title?:"")
        val umWeb =  UMWeb(webpageUrl)
        umWeb.title = title
        umWeb.setThumb(UMImage(context,R.mipmap.one))  //缩略图
        umWeb.description = data.content
        ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(umWeb)
                .setCallback(object :
                    UMShareListener {
                    // The event is posted when sharing starts, not on result, so it fires even if
                    // the share is later cancelled or fails; the other callbacks do nothing.
                    override fun onStart(p0: SHARE_MEDIA?) {
                        val updateTypeBean = UpdateTypeBean()
                        updateTypeBean.contentId = data.id.toString()
                        updateTypeBean.type = 27
                        EventBus.getDefault().post(updateTypeBean)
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
