package com.landezo.fullcomposition.library.popup

import android.app.Activity
import android.app.Dialog
import android.support.v7.app.AlertDialog
import android.widget.EditText
import com.landezo.fullcomposition.library.utils.StringUtils

class DialogUIUtils {
    companion object {

        private const val DEFAULT_POSITIVE = "确定"
        private const val DEFAULT_NEGATIVE = "取消"

        /**
         * Builds, but does not show, an alert with title, msg and buttons; call show() on the
         * result.
         *
         * @param hint           hint of the text field
         * @param positiveText   text of the positive button; empty gives "确定"
         * @param negativeText   text of the negative button; empty gives "取消"
         * @param isInput        true shows the text field
         * @param cancelable     false keeps the back key from closing the dialog
         * @param cancelOutside  true closes the dialog on a touch outside it
         *
         * The positive button passes the field's text to listener.onGetInput and then calls
         * onPositive, and leaves the dialog open: the caller closes it with dismiss, e.g. once a
         * request has answered. The negative button calls onNegative and closes the dialog.
         */
        fun showAlert(activity: Activity, title: CharSequence, msg: CharSequence, hint: CharSequence,
                      positiveText: CharSequence, negativeText: CharSequence,
                      isInput: Boolean, cancelable: Boolean, cancelOutside: Boolean,
                      listener: DialogUIListener): BuildBean {
            val editText = EditText(activity)
            editText.hint = hint

            val builder = AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(msg)
                    .setCancelable(cancelable)
                    // Replaced in the show listener below, so that this button does not close
                    // the dialog.
                    .setPositiveButton(if (StringUtils.isEmpty(positiveText)) DEFAULT_POSITIVE else positiveText, null)
                    .setNegativeButton(if (StringUtils.isEmpty(negativeText)) DEFAULT_NEGATIVE else negativeText) { _, _ ->
                        listener.onNegative()
                    }
            if (isInput) {
                builder.setView(editText)
            }
            val alertDialog = builder.create()
            alertDialog.setCanceledOnTouchOutside(cancelOutside)
            alertDialog.setOnShowListener {
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                    if (isInput) {
                        listener.onGetInput(editText.text)
                    }
                    listener.onPositive()
                }
            }

            val bean = BuildBean()
            bean.alertDialog = alertDialog
            return bean
        }

        /**
         * Closes whichever of the two is given and showing; either may be null.
         */
        fun dismiss(dialog: Dialog?, alertDialog: AlertDialog?) {
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
            if (alertDialog != null && alertDialog.isShowing) {
                alertDialog.dismiss()
            }
        }
    }
}
