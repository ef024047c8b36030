package com.landezo.fullcomposition.library.view

import android.content.Context
import android.util.AttributeSet

/**
 * A RoundRectLayout with only the two bottom corners rounded; the top corners stay square.
 */
class RoundBottomRectLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        RoundRectLayout(context, attrs, defStyleAttr) {

    override fun radii(): FloatArray = floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
}
