/*
 * Repositions the video seek bar for an orientation flag by building a ConstraintSet and applying
 * it to the activity's root layout. Nothing changes on tab 0 or while the player state's
 * visibility is not true. In full screen the bar is pinned to the parent bottom, with height and
 * margin set by landscape or portrait; otherwise it sits above the page container.
 */
package app.ipc.ui

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import com.client.ipc.IpcActivity
import com.client.ipc.R
import app.request.AppUtils
import com.blankj.utilcode.util.ScreenUtils

/**
 * 视频seekbar的布局更新器
 */
class VideoSeekBarLayoutUpdater(private val activity: IpcActivity) : (Boolean) -> Unit {

    override fun invoke(land: Boolean) {
        // Tab 0 keeps whatever constraints the bar already has; only other tabs are re-laid out.
        if (activity.currentTab != 0) {
            // A null player state, null visible holder or null value all count as hidden, so the
            // layout is left untouched.
            val visible = activity.viewModel.playerState.value?.visible?.value == true
            if (visible) {
                val set = ConstraintSet().apply {
                    // Clearing first drops every earlier constraint on the bar, so after applyTo
                    // only the width, height and bottom link set below remain.
                    clear(R.id.video_seek_bar)
                    constrainWidth(R.id.video_seek_bar, ViewGroup.LayoutParams.MATCH_PARENT)
                    if (ScreenUtils.isFullScreen(activity)) {
                        // Landscape full screen gives a 12dp bar 39dp above the parent bottom;
                        // portrait full screen gives a 6dp bar flush with the bottom.
                        if (land) {
                            constrainHeight(R.id.video_seek_bar, AppUtils.dipToPx(12))
                            connect(
                                R.id.video_seek_bar,
                                ConstraintSet.BOTTOM,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.BOTTOM,
                                AppUtils.dipToPx(39)
                            )
                        } else {
                            constrainHeight(R.id.video_seek_bar, AppUtils.dipToPx(6))
                            connect(
                                R.id.video_seek_bar,
                                ConstraintSet.BOTTOM,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.BOTTOM,
                                0
                            )
                        }
                    } else {
                        // Outside full screen the bar is 12dp tall and its bottom is anchored to
                        // the top of container_page with a 39dp gap, whatever the orientation
                        // flag.
                        constrainHeight(R.id.video_seek_bar, AppUtils.dipToPx(12))
                        connect(
                            R.id.video_seek_bar,
                            ConstraintSet.BOTTOM,
                            R.id.container_page,
                            ConstraintSet.TOP,
                            AppUtils.dipToPx(39)
                        )
                    }
                }
                set.applyTo(activity.binding.rootLayout)
            }
        }
    }
}
