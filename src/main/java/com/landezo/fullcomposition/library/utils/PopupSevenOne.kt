/*
 * Closes the shared popup, copies narrate.five.oneEdit into the given field unless
 * narrate.isNull(), then reports code 1.
 */
package com.landezo.fullcomposition.library.utils

import android.view.View
import android.widget.EditText
import com.landezo.fullcomposition.constants.Constants

class PopupSevenOne(private val et: EditText,private val ikone: DIalogUtils.IkoneOnClick) : View.OnClickListener {
    override fun onClick(view: View) {
        DIalogUtils.popupWindow?.let {
            it.dismiss()
            DIalogUtils.popupWindow = null
        }
        if(!Constants.narrate.isNull()){
            // An empty oneEdit leaves the field's current text unchanged; code 1 is still
            // reported.
            if(!StringUtils.isEmpty(Constants.narrate.five!!.oneEdit)) {
                et.setText(Constants.narrate.five!!.oneEdit)
            }
        }
        ikone.onClick(1)
    }
}
