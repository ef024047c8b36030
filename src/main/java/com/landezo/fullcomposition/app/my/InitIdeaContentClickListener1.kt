/*
 * Click handler that copies one child's id and name into the activity's selectIdeaMoment fields,
 * then calls initIdeaContent(isIdea, false).
 */
package com.landezo.fullcomposition.app.my

import android.view.View

import com.landezo.fullcomposition.app.data.respone.home.CentrialTypeBean

import kotlin.jvm.internal.Ref

class InitIdeaContentClickListener1(var activity: NewCompositionWriteActivity,var content: CentrialTypeBean, var count: Ref.IntRef, var j: Int, var isIdea: Boolean) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The index is count.element, read at click time, plus j; for example 4 + 1 picks item 5,
        // and a null list throws.
        activity.selectIdeaMomentId = content.list!![count.element + j].childId
        activity.selectIdeaMomentName = content.list!![count.element + j].childName
        activity.initIdeaContent(isIdea, false)
    }

}
