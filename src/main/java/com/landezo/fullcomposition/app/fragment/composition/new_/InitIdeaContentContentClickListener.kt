/*
 * On tap, stores the chosen content item's id and name on the fragment, then asks it to rebuild
 * through initIdeaContent.
 */
package com.landezo.fullcomposition.app.fragment.composition.new_

import android.view.View

import com.landezo.fullcomposition.app.data.respone.home.ContentTypeBean

import kotlin.jvm.internal.Ref

class InitIdeaContentContentClickListener(
    private val owner: NewCompositionWriteFragment,
    private val content: ContentTypeBean,
    private val count: Ref.IntRef,
    private val j: Int,
    private val isIdea: Boolean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The item index is count.element + j, with count read at tap time; for count 4 and j 1
        // this reads list[5], and a null list throws.
        owner.selectContentMomentId = content.list!![count.element + j].childId
        owner.selectContentMomentName = content.list!![count.element + j].childName
        owner.initIdeaContent(isIdea, false)
    }
}
