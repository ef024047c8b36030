/*
 * Click listener that cancels the given dialog and then passes code 2 to the callback.
 */
package com.landezo.fullcomposition.library.utils

import android.app.Dialog
import android.view.View

class PickerLocalClick(private val dialog:Dialog,private val ikoneOnClick:DIalogUtils.IkoneOnClick) : View.OnClickListener {
    override fun onClick(view:View?){
        dialog.cancel()
        ikoneOnClick.onClick(2)
    }
}
