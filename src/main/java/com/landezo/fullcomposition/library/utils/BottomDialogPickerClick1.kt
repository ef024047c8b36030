package com.landezo.fullcomposition.library.utils

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * dialog.element must be a Dialog. Cancelling also runs its cancel listener.
 */
class BottomDialogPickerClick1(private val dialog:Ref.ObjectRef<*>) : View.OnClickListener {
    override fun onClick(view:View?){
        (dialog.element as Dialog).cancel()
    }
}
