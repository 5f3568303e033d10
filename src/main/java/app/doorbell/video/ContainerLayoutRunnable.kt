/*
 * Rebuilds the content ConstraintLayout's constraints from the current heights of the video area,
 * control bar and tab strip. It decides whether the tab strip can sit directly under the video, or
 * must be pinned above the coordinator with the video stretched to fill the space above it. The
 * heights are read when run executes, so they read as zero until the views have been measured. The
 * fragment frame always gets the screen width and a fixed 200dp height, and is anchored above the
 * tab strip.
 */
package app.doorbell.video

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.request.AppUtils
import com.client.doorbell.R
import com.google.android.material.tabs.TabLayout
import com.blankj.utilcode.util.ScreenUtils

class ContainerLayoutRunnable(
    private val ctrlLayout: LinearLayout,
    private val videoLayout: FrameLayout,
    private val frameVideo: FrameLayout,
    private val clContent: ConstraintLayout,

    private val containerTab: TabLayout,
) :
    Runnable {

    override fun run() {
        val videoHeight = videoLayout.height
        val controlHeight = ctrlLayout.height
        val parentHeight = clContent.height
        val tabHeight = containerTab.height
        val w = ScreenUtils.getScreenWidth() - 0
        // A fresh set rather than a clone of the current layout, so each view it names receives
        // only the constraints written below.
        val set = ConstraintSet()
        set.constrainWidth(
            R.id.fragment_frame,
            w
        )
        set.constrainHeight(
            R.id.fragment_frame,
            AppUtils.dipToPx(200)
        )
        set.connect(
            R.id.fragment_frame,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
        set.connect(
            R.id.fragment_frame,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END
        )
        set.connect(
            R.id.fragment_frame,
            ConstraintSet.BOTTOM,
            R.id.container_tab,
            ConstraintSet.TOP
        )

        set.constrainWidth(R.id.container_tab, ViewGroup.LayoutParams.MATCH_PARENT)
        set.constrainHeight(R.id.container_tab, tabHeight)
        set.connect(
            R.id.container_tab,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
        set.connect(
            R.id.container_tab,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END
        )
        // The tab goes straight under the video only when the parent has strictly more room than
        // the three heights combined. For example, a parent of 1800 with video 900, control 300
        // and tab 150 sums to 1350 and fits, while a 1200 parent falls to the else branch.
        if (parentHeight > videoHeight + controlHeight + tabHeight) {
            set.connect(
                R.id.container_tab,
                ConstraintSet.TOP,
                R.id.include_video_layout,
                ConstraintSet.BOTTOM
            )
        } else {
            set.connect(
                R.id.container_tab,
                ConstraintSet.BOTTOM,
                R.id.coordinator,
                ConstraintSet.TOP
            )
            set.connect(
                R.id.include_video_layout,
                ConstraintSet.BOTTOM,
                R.id.container_tab,
                ConstraintSet.TOP
            )
            set.connect(
                R.id.include_video_layout,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
            set.connect(
                R.id.include_video_layout,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            set.connect(
                R.id.include_video_layout,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            // In the tight case the video frame fills include_video_layout, which the constraints
            // above now stretch from the parent top down to the tab.
            frameVideo.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            frameVideo.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        set.applyTo(clContent)
    }

}
