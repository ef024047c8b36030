/*
 * Clickable span for linked text: tapping it dismisses and clears the shared popup window, if
 * present, then reports code 3.
 */
package com.landezo.fullcomposition.library.utils

import android.text.style.ClickableSpan
import android.view.View

class PopupDialogPromissSpan2(private val ikone:DIalogUtils.IkoneOnClick):ClickableSpan() {
    override fun onClick(widget: View) {
        DIalogUtils.popupWindow?.let {
            it.dismiss()
            DIalogUtils.popupWindow = null
        }
        ikone.onClick(3)
    }
}
