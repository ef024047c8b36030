package com.landezo.fullcomposition.library.utils

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

class BottomDialogPickerClick2(private val dialog:Ref.ObjectRef<*>,private val ikoneOnClick:DIalogUtils.IkoneOnClick) : View.OnClickListener {
    override fun onClick(view:View?){
        (dialog.element as Dialog).cancel()
        // The callback gets 1 only after the dialog is cancelled.
        ikoneOnClick.onClick(1)
    }
}
