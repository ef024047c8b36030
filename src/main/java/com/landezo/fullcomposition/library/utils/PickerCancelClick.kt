package com.landezo.fullcomposition.library.utils

import android.app.Dialog
import android.view.View

/**
 * Cancelling also runs its cancel listener.
 */
class PickerCancelClick(private val dialog:Dialog) : View.OnClickListener {
    override fun onClick(view:View?){
        dialog.cancel()
    }
}
