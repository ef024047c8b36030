/*
 * Closes and clears the shared popup, copies the saved twoEdit text from Constants.narrate into
 * the given field, then reports 2 to the callback.
 */
package com.landezo.fullcomposition.library.utils

import android.view.View
import android.widget.EditText
import com.landezo.fullcomposition.constants.Constants

/**
 * An empty twoEdit leaves its
 * text unchanged.
 */
class PopupSevenTwo(private val et: EditText,private val ikone:DIalogUtils.IkoneOnClick) : View.OnClickListener {
    override fun onClick(view: View?) {
        DIalogUtils.popupWindow?.let {
            it.dismiss()
            DIalogUtils.popupWindow = null
        }
        if(!Constants.narrate.isNull()) {
            if(!StringUtils.isEmpty(Constants.narrate.five!!.twoEdit)) {
                et.setText(Constants.narrate.five!!.twoEdit)
            }
        }
        // Reported even when narrate is null and nothing was copied.
        ikone.onClick(2)
    }
}
