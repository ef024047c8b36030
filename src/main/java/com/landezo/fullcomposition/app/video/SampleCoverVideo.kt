package com.landezo.fullcomposition.app.video

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.landezo.fullcomposition.app.data.VideoBean
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The cover video player of the step pages, the course page and the home list: the standard
 * player plus a pay lock. Until setIsPay(true) it refuses to start (start button and
 * startPlayLogic) and shows a lock tip over the cover instead.
 */
class SampleCoverVideo : StandardGSYVideoPlayer {
    var videoBean: VideoBean? = null
    private var isPay = false
    private var lockTip: TextView? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** true: the video may play; false: locked, a playing video is stopped and the tip shows. */
    fun setIsPay(isPay: Boolean) {
        this.isPay = isPay
        if (!isPay && isInPlayingState) {
            release()
        }
        showLock(!isPay)
    }

    override fun startPlayLogic() {
        if (!isPay) {
            showLock(true)
            return
        }
        super.startPlayLogic()
    }

    override fun clickStartIcon() {
        if (!isPay) {
            showLock(true)
            return
        }
        super.clickStartIcon()
    }

    private fun showLock(show: Boolean) {
        if (show && lockTip == null) {
            val tip = TextView(context)
            tip.text = "购买课程后观看"
            tip.setTextColor(Color.WHITE)
            tip.gravity = Gravity.CENTER
            tip.setCompoundDrawablesWithIntrinsicBounds(0, android.R.drawable.ic_lock_lock, 0, 0)
            addView(tip, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            lockTip = tip
        }
        lockTip?.visibility = if (show) View.VISIBLE else View.GONE
        startButton.visibility = if (show) View.GONE else View.VISIBLE
    }
}
