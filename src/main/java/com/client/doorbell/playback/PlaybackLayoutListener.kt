/*
 * Sizes the bottom sheet, fragment frame and download list to the height left under the video,
 * control bar and tabs. It also sets the sheet's peek height, then unregisters itself after the
 * first layout pass.
 */
package com.client.doorbell.playback

import android.view.ViewTreeObserver
import com.blankj.utilcode.util.ScreenUtils
import app.request.AppUtils

class PlaybackLayoutListener(private val fragment: DoorbellPlaybackFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val ctrlBinding = fragment.binding.ctrlBinding

        val resolvedHeight = ctrlBinding.root.height
        // 16:9 video area across the screen width
        val videoHeight = ScreenUtils.getScreenWidth() * 9 / 16

        val totalHeight = videoHeight + resolvedHeight
        // Example: width 1080 gives video 607 (integer division), ctrl 120 and tabs 100 give
        // 827.5, truncated to 827.
        val fabHeight = (totalHeight + fragment.binding.tabLayout.height + 0.5f).toInt()

        // With a controlLayout of 2000, each of the three views gets 1173.
        val remainingHeight = fragment.binding.controlLayout.height - fabHeight

        fragment.binding.flBottomSheet.apply {
            layoutParams = layoutParams.apply { height = remainingHeight }
        }

        fragment.binding.fragmentFrame.apply {
            layoutParams = layoutParams.apply { height = remainingHeight }
        }

        fragment.binding.downloadFile.apply {
            layoutParams = layoutParams.apply { height = remainingHeight }
        }

        fragment.bottomSheetBehavior?.apply {
            peekHeight = AppUtils.dipToPx(28)
            // Register the sheet callback only once
            val callback = fragment.bottomSheetCallback
            // Removing before adding keeps repeated layout passes from registering the callback
            // twice.
            removeBottomSheetCallback(callback)
            addBottomSheetCallback(callback)
        }

        // The sizes are computed once, so later layout changes are not re-measured.
        fragment.binding.controlLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
