/*
 * Click listener that cancels the given dialog and then passes code 1 to the callback.
 */
package com.landezo.fullcomposition.library.utils

import android.app.Dialog
import android.view.View

class PickerOpenClick(private val dialog:Dialog,private val ikoneOnClick:DIalogUtils.IkoneOnClick) : View.OnClickListener {
    override fun onClick(view:View?){
        dialog.cancel()
        ikoneOnClick.onClick(1)
    }
}
