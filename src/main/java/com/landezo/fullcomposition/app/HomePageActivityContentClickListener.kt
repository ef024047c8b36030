/*
 * Click handler for one content item: it stores the item's childId and childName in Constants,
 * then has the activity rebuild the content selection.
 */
package com.landezo.fullcomposition.app

import android.view.View
import com.landezo.fullcomposition.app.data.respone.home.ContentTypeBean
import com.landezo.fullcomposition.app.data.respone.home.HomeTypeAllBean
import com.landezo.fullcomposition.constants.Constants
import kotlin.jvm.internal.Ref

class HomePageActivityContentClickListener(val activity: HomePageActivity, val content: ContentTypeBean, val count: Ref.IntRef, val j: Int, val homeTypeBean: HomeTypeAllBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The index count.element + j is read at click time, so a later change to the shared
        // IntRef shifts which item is picked.
        Constants.selectContentMomentId = content.list!![count.element + j].childId
        Constants.selectContentMomentName = content.list!![count.element + j].childName


        activity.initContentSelect(homeTypeBean)
    }
}
