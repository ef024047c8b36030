/*
 * Turns a dialog choice into an EventBus event. Choice 1 posts a new UpdateTypeBean of type 14 and
 * choice 2 posts one of type 15, both carrying the data of the bean given at construction. Any
 * other value posts nothing.
 */
package com.landezo.fullcomposition.app

import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.library.utils.DIalogUtils
import org.greenrobot.eventbus.EventBus

class HomePageActivityMaterialClickListener(val updateData: UpdateTypeBean) : DIalogUtils.IkoneOnClick {
    override fun onClick(i: Int) {
        when (i) {
            1 -> {
                val materialEvent = UpdateTypeBean()
                materialEvent.type = 14
                materialEvent.data = updateData.data
                EventBus.getDefault().post(materialEvent)
            }

            2 -> {
                val materialEvent = UpdateTypeBean()
                materialEvent.type = 15
                materialEvent.data = updateData.data
                EventBus.getDefault().post(materialEvent)
            }
        }
    }
}
