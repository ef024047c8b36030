/*
 * Handles a tap by swapping the first input row's controls for the second row's, then adds one
 * empty DiscussSevenDataListOne entry to the shared dataBean.oneList.
 */
package com.landezo.fullcomposition.app.fragment.composition.discuss

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout

import com.landezo.fullcomposition.app.data.seven.discuss.DiscussSevenDataListOne
import com.landezo.fullcomposition.app.data.seven.discuss.DiscussSevenDataListTwo

import kotlin.jvm.internal.Ref

/**
 * 显示第二个输入框并添加一条数据
 */
class AddViewOneClickListener(
    private val imgOneNew: ImageView,
    private val imgOne: Ref.ObjectRef<RelativeLayout>,
    private val reTwo: Ref.ObjectRef<RelativeLayout>,
    private val imgTwo: Ref.ObjectRef<RelativeLayout>,
    private val etTwo: Ref.ObjectRef<EditText>,
    private val dataBean: DiscussSevenDataListTwo
) : View.OnClickListener {
    /**
     * Each view is read through its Ref's element when the tap happens, so the listener acts on
     * whatever views the caller has stored there by then.
     */
    override fun onClick(v: View?) {
        imgOneNew.visibility = View.GONE
        imgOne.element.visibility = View.GONE
        reTwo.element.alpha = 1f
        imgTwo.element.visibility = View.VISIBLE
        etTwo.element.visibility = View.VISIBLE
        val one = DiscussSevenDataListOne()
        // This grows oneList by one, which gives index-based text watchers an entry to write into.
        dataBean.oneList.add(one)
    }
}
