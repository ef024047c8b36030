/*
 * Keeps dataBean.oneList[countStackTwo.element].oneEditString equal to the input's text as it is
 * edited.
 */
package com.landezo.fullcomposition.app.fragment.composition.discuss

import android.text.Editable
import android.text.TextWatcher

import com.landezo.fullcomposition.app.data.seven.discuss.DiscussSevenDataListOne
import com.landezo.fullcomposition.app.data.seven.discuss.DiscussSevenDataListTwo

import kotlin.jvm.internal.Ref

class AddViewOneWatcherStackTwo(
    private val dataBean: DiscussSevenDataListTwo,
    private val countStackTwo: Ref.IntRef
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Because countStackTwo is a shared IntRef, the target entry is whichever index the counter
     * holds at the moment of each change, and that entry must exist.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        dataBean.oneList[countStackTwo.element].oneEditString =
            s.toString()
    }
}
