package com.landezo.fullcomposition.library.view

import android.content.Context
import android.support.v7.widget.AppCompatRadioButton
import android.util.AttributeSet

/**
 * The radio button of the bottom tab bar; a plain RadioButton, as AppCompat would inflate one.
 */
class MyRadioButton : AppCompatRadioButton {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
