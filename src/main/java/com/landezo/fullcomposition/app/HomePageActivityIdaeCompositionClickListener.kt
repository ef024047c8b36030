/*
 * Records the clicked item's childId and childName in the Constants fields for idea composition,
 * which are kept apart from the plain idea selection. It then has the activity rebuild that
 * composition selection.
 */
package com.landezo.fullcomposition.app

import android.view.View
import com.landezo.fullcomposition.app.data.respone.home.CentrialTypeBean
import com.landezo.fullcomposition.app.data.respone.home.HomeTypeAllBean
import com.landezo.fullcomposition.constants.Constants
import kotlin.jvm.internal.Ref

class HomePageActivityIdaeCompositionClickListener(val activity: HomePageActivity, val content: CentrialTypeBean, val count: Ref.IntRef, val j: Int, val homeTypeBean: HomeTypeAllBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The index count.element + j is computed at click time from the shared IntRef.
        Constants.selectIdeaCompositionMomentId = content.list!![count.element + j].childId
        Constants.selectIdeaCompositionMomentName = content.list!![count.element + j].childName
        activity.initIdaeSelectComposition(homeTypeBean)
    }
}
