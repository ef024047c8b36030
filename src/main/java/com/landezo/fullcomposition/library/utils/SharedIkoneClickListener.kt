/*
 * Closes the popup held in DIalogUtils.popupWindow, if any, then reports position 0 to the
 * supplied IkoneOnClick on every click.
 */
package com.landezo.fullcomposition.library.utils

import android.view.View

class SharedIkoneClickListener(private val ikone:DIalogUtils.IkoneOnClick):View.OnClickListener{
    override fun onClick(p0: View?) {
        if (DIalogUtils.popupWindow != null) {
            DIalogUtils.popupWindow!!.dismiss()
            DIalogUtils.popupWindow = null
        }
        ikone.onClick(0)
    }
}
