/*
 * Only when type is 1, it closes the current popup and reports position 3 to the callback; any
 * other type ignores the click.
 */
package com.landezo.fullcomposition.library.utils

import android.view.View

class MaterialInfoTypeClickListener(private val type: Int,private val ikone:DIalogUtils.IkoneOnClick): View.OnClickListener{
    override fun onClick(p0: View?) {
        if (type == 1) {
            if (DIalogUtils.popupWindow != null) {
                DIalogUtils.popupWindow!!.dismiss()
                DIalogUtils.popupWindow = null
            }
            ikone.onClick(3)
        }
    }
}
