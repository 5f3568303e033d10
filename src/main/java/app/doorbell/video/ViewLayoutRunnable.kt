/*
 * Runs one of two layout jobs chosen by kind. With kind 0 it rebuilds a ConstraintLayout so the
 * tab strip sits under the video and a full-width, 200dp fragment frame sits above the
 * coordinator. Any other kind copies a FrameLayout's current size and window position into an
 * NvrPlaybackFragment's view model. The group and target must match the chosen kind, because both
 * are cast without checks.
 */
package app.doorbell.video

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.request.AppUtils
import com.client.doorbell.R
import com.google.android.material.tabs.TabLayout
import com.module.nvr.playback.NvrPlaybackFragment

class ViewLayoutRunnable(
    private val group: ViewGroup,
    private val kind: Int,
    private val target: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // A null target yields a zero-height tab strip instead of failing.
                val tabHeight = (target as TabLayout?)?.height ?: 0
                val con = group as ConstraintLayout
                // A fresh set, so container_tab and fragment_frame get only these constraints.
                // Unlike ContainerLayoutRunnable, here the fragment frame hangs from the
                // coordinator rather than the tab, and uses MATCH_PARENT width.
                val set = ConstraintSet()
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
                set.connect(
                    R.id.container_tab,
                    ConstraintSet.TOP,
                    R.id.include_video_layout,
                    ConstraintSet.BOTTOM
                )


                set.constrainWidth(R.id.fragment_frame, ViewGroup.LayoutParams.MATCH_PARENT)
                set.constrainHeight(
                    R.id.fragment_frame, AppUtils.dipToPx(200)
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
                    R.id.coordinator,
                    ConstraintSet.TOP
                )

                set.applyTo(con)
            }

            else -> {
                // A null target fails this non-null cast. Width and height are read when run
                // executes, and they read as zero until the container has been measured.
                val host = target as NvrPlaybackFragment
                val container = group as FrameLayout
                host.apply {
                    // Index 0 holds width and index 1 holds height. getLocationInWindow writes x
                    // and y into viewLocation, which needs at least two slots.
                    actViewModel.viewSize[0] = container.width
                    actViewModel.viewSize[1] = container.height
                    container.getLocationInWindow(actViewModel.viewLocation)
                }
            }
        }
    }
}
