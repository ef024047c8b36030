/*
 * Ties one DiscussSevenDataListOne entry to an input box by copying the whole text into the
 * entry's oneEditString on every change.
 */
package com.landezo.fullcomposition.app.fragment.composition.discuss

import android.text.Editable
import android.text.TextWatcher

import com.landezo.fullcomposition.app.data.seven.discuss.DiscussSevenDataListOne

class InitEditWatcher(private val one: DiscussSevenDataListOne) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * This writes straight to the entry it was given, so it needs no counter and no list index.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        one.oneEditString = s.toString()
    }
}
