/*
 * Share listener that posts an UpdateTypeBean carrying the given recommended item's id as a string
 * and type 27 on the default EventBus; its result, error and cancel handlers do nothing.
 */
package com.landezo.fullcomposition.library.utils

import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.data.respone.home.RecommendCompositionBean
import org.greenrobot.eventbus.EventBus

class QqSharedBeanListener(private val data:RecommendCompositionBean?):UMShareListener {
    override fun onResult(snsPlatform: SHARE_MEDIA?) {
    }

    /**
     * The event goes out as soon as sharing begins, before success, failure or cancellation is
     * known.
     */
    override fun onStart(share_media: SHARE_MEDIA?) {
        val bean = UpdateTypeBean()
        bean.contentId = data!!.id.toString()
        bean.type = 27
        EventBus.getDefault().post(bean)
    }

    override fun onError(media: SHARE_MEDIA?, p1: Throwable?) {
    }

    override fun onCancel(share_media: SHARE_MEDIA?) {
    }
}
