package com.landezo.fullcomposition.library.utils

import android.app.Activity
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.LineHeightSpan
import android.widget.TextView

/**
 * Not android.text.TextUtils. Files of this package get this class without an import, so one of
 * them that wants Android's must import it by name.
 */
class TextUtils {
    companion object {
        /**
         * Sets text on tv with lineSpacing px between lines and paragraphSpacing px more below each
         * line break, so paragraphs stand apart. For example "a\nb" with 25 and 10 puts 10 px under
         * every line and 35 px between "a" and "b". A null text clears the view.
         */
        fun setParagraphSpacing(context: Activity, tv: TextView, text: String?, paragraphSpacing: Int, lineSpacing: Int) {
            tv.setLineSpacing(lineSpacing.toFloat(), 1f)
            if (text == null) {
                tv.text = null
                return
            }
            val spannable = SpannableString(text)
            var start = 0
            var end = text.indexOf('\n')
            while (end >= 0) {
                // The span ends just after the '\n', so the last line of each paragraph ends where
                // the span does.
                spannable.setSpan(ParagraphSpacingSpan(paragraphSpacing), start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = end + 1
                end = text.indexOf('\n', start)
            }
            tv.text = spannable
        }
    }

    /**
     * Adds spacing px under the last line of the paragraph it covers.
     */
    private class ParagraphSpacingSpan(private val spacing: Int) : LineHeightSpan {
        override fun chooseHeight(text: CharSequence, start: Int, end: Int, spanstartv: Int, lineHeight: Int, fm: Paint.FontMetricsInt) {
            if (end == (text as Spanned).getSpanEnd(this)) {
                fm.descent += spacing
                fm.bottom += spacing
            }
        }
    }
}
