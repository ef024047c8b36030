package com.landezo.fullcomposition.library.popup

/**
 * Button callbacks of a DialogUIUtils dialog. On the positive button of a dialog with an input,
 * onGetInput(text) comes first, then onPositive().
 */
abstract class DialogUIListener {
    abstract fun onPositive()

    abstract fun onNegative()

    open fun onGetInput(pInputText: CharSequence?) {}
}
