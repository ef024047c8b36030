/*
 * Dismisses and clears the shared popup window if one is showing, then reports code 2 to the
 * callback.
 */
package com.landezo.fullcomposition.library.utils

import android.view.View

class NewPopupDialogClick1(private val ikone: DIalogUtils.IkoneOnClick) : View.OnClickListener {
    override fun onClick(view: View) {
        DIalogUtils.popupWindow?.let {
            it.dismiss()
            DIalogUtils.popupWindow = null
        }
        ikone.onClick(2)
    }
}
