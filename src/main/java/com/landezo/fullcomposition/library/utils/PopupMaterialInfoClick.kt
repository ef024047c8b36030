/*
 * Singleton click listener that only closes and clears the shared popup window, notifying no
 * callback.
 */
package com.landezo.fullcomposition.library.utils

import android.view.View

object PopupMaterialInfoClick : View.OnClickListener {
    override fun onClick(view: View?) {
        DIalogUtils.popupWindow?.let {
            it.dismiss()
            DIalogUtils.popupWindow = null
        }
    }
}
