package com.landezo.fullcomposition.library.utils

import android.view.View
import android.widget.EditText
import com.landezo.fullcomposition.constants.Constants

class PopupSevenThree(private val et: EditText,private val ikone: DIalogUtils.IkoneOnClick) : View.OnClickListener {
    override fun onClick(view: View?) {
        DIalogUtils.popupWindow?.let {
            it.dismiss()
            DIalogUtils.popupWindow = null
        }
        if(!Constants.narrate.isNull()){
            // This reads oneString from five.three, not an edit field like the other Seven
            // listeners. An empty value leaves the step's text as it was.
            if(!StringUtils.isEmpty(Constants.narrate.five!!.three.oneString)) {
                et.setText(Constants.narrate.five!!.three.oneString)
            }
        }
        ikone.onClick(3)
    }
}
