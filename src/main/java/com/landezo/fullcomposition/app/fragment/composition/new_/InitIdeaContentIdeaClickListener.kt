/*
 * On tap, records the chosen idea item's childId and childName on the fragment, then has it
 * refresh via initIdeaContent.
 */
package com.landezo.fullcomposition.app.fragment.composition.new_

import android.view.View

import com.landezo.fullcomposition.app.data.respone.home.CentrialTypeBean

import kotlin.jvm.internal.Ref

class InitIdeaContentIdeaClickListener(
    private val owner: NewCompositionWriteFragment,
    private val content: CentrialTypeBean,
    private val count: Ref.IntRef,
    private val j: Int,
    private val isIdea: Boolean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Both fields come from the same index, count.element + j; for example, count 0 and j 2
        // take list[2], and a null list throws.
        owner.selectIdeaMomentId = content.list!![count.element + j].childId
        owner.selectIdeaMomentName = content.list!![count.element + j].childName
        owner.initIdeaContent(isIdea, false)
    }
}
