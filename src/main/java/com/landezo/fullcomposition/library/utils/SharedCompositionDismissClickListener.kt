/*
 * Dismisses the popup held in DIalogUtils.popupWindow, if any, and sets that reference to null.
 */
package com.landezo.fullcomposition.library.utils

import android.view.View

class SharedCompositionDismissClickListener:View.OnClickListener {
    override fun onClick(p0: View?) {
        if (DIalogUtils.popupWindow != null) {
            DIalogUtils.popupWindow!!.dismiss()
            DIalogUtils.popupWindow = null
        }
    }
}
