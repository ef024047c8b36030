package com.landezo.fullcomposition.library.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * A RelativeLayout whose background and children are clipped to a rectangle with all four
 * corners rounded by RADIUS_DP.
 */
open class RoundRectLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        RelativeLayout(context, attrs, defStyleAttr) {

    private val path = Path()
    protected val radius = RADIUS_DP * resources.displayMetrics.density

    init {
        // draw() must run even without a background, so the children are clipped as well.
        setWillNotDraw(false)
    }

    /** Corner radii: top-left, top-right, bottom-right, bottom-left, each as an x, y pair. */
    protected open fun radii(): FloatArray = FloatArray(8) { radius }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        path.reset()
        path.addRoundRect(RectF(0f, 0f, w.toFloat(), h.toFloat()), radii(), Path.Direction.CW)
    }

    override fun draw(canvas: Canvas) {
        val save = canvas.save()
        canvas.clipPath(path)
        super.draw(canvas)
        canvas.restoreToCount(save)
    }

    companion object {
        private const val RADIUS_DP = 8f
    }
}
