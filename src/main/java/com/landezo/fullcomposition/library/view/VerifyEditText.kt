package com.landezo.fullcomposition.library.view

import android.content.Context
import android.support.v7.widget.AppCompatEditText
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet

/**
 * The field for the SMS code: digits only, at most CODE_LENGTH of them. As soon as CODE_LENGTH
 * digits are in (typed, pasted or set with setText), the listener gets the whole code.
 */
class VerifyEditText : AppCompatEditText {

    private var listener: inputCompleteListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(CODE_LENGTH))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length == CODE_LENGTH) {
                    listener?.inputComplete(this@VerifyEditText, s.toString())
                }
            }
        })
    }

    fun setInputCompleteListener(listener: inputCompleteListener) {
        this.listener = listener
    }

    interface inputCompleteListener {
        fun inputComplete(et: VerifyEditText?, content: String?)
    }

    companion object {
        private const val CODE_LENGTH = 4
    }
}
