/*
 * Click handler that copies one child's id and name into the activity's selectContentMoment
 * fields, then calls initIdeaContent(isIdea, false).
 */
package com.landezo.fullcomposition.app.my

import android.view.View

import com.landezo.fullcomposition.app.data.respone.home.ContentTypeBean

import kotlin.jvm.internal.Ref

class InitIdeaContentClickListener3(var activity: NewCompositionWriteActivity,var content: ContentTypeBean, var count: Ref.IntRef, var j: Int, var isIdea: Boolean) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The shared counter is read when clicked, not when built, so later changes to
        // count.element shift which item is picked.
        activity.selectContentMomentId = content.list!![count.element + j].childId
        activity.selectContentMomentName = content.list!![count.element + j].childName
        activity.initIdeaContent(isIdea, false)
    }

}
