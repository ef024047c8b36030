package com.landezo.fullcomposition.library.popup

import android.app.Dialog
import android.support.v7.app.AlertDialog

/**
 * A dialog built by DialogUIUtils and not shown yet. An alert is held in alertDialog, any other
 * kind in dialog; the field not used stays null.
 */
class BuildBean {
    var dialog: Dialog? = null
    var alertDialog: AlertDialog? = null

    fun show() {
        if (alertDialog != null) {
            alertDialog!!.show()
        } else if (dialog != null) {
            dialog!!.show()
        }
    }
}
