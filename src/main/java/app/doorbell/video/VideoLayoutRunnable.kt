/*
 * Compares the on-screen positions of the video content and the tool bar. When the video's top
 * plus the given offset lies below the tool bar's top, it re-anchors include_video_layout between
 * doorbell_timer and live_tool across the full width, and sets the passed layout params to match
 * their parent's height. Otherwise the layout is left untouched.
 */
package app.doorbell.video

import android.graphics.Rect
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.client.doorbell.R

class VideoLayoutRunnable(

    private val videoContent: FrameLayout,
    private val toolLayout: ConstraintLayout,
    private val offset: Int,
    private val contentLayout: ConstraintLayout,
    private val videoParams: ViewGroup.LayoutParams,

    ) : Runnable {

    override fun run() {
        val videoRect = Rect()
        videoContent.getGlobalVisibleRect(videoRect)
        val toolRect = Rect()
        toolLayout.getGlobalVisibleRect(toolRect)

        // For example, video top 900, offset 600 and tool top 1400 give 1500 > 1400, so the video
        // is re-anchored; equal values do not trigger this.
        if (videoRect.top + offset > toolRect.top) {
            val constraintSet = ConstraintSet()
            constraintSet.connect(
                R.id.include_video_layout,
                ConstraintSet.TOP,
                R.id.doorbell_timer,
                ConstraintSet.BOTTOM
            )
            constraintSet.connect(
                R.id.include_video_layout,
                ConstraintSet.BOTTOM,
                R.id.live_tool,
                ConstraintSet.TOP
            )
            constraintSet.connect(
                R.id.include_video_layout,
                ConstraintSet.START,
                ConstraintLayout.LayoutParams.PARENT_ID,
                ConstraintSet.START
            )
            constraintSet.connect(
                R.id.include_video_layout,
                ConstraintSet.END,
                ConstraintLayout.LayoutParams.PARENT_ID,
                ConstraintSet.END
            )
            constraintSet.applyTo(contentLayout)
            videoParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

}
