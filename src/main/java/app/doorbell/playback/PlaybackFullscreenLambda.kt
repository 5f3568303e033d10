/*
 * Switches the doorbell playback screen into or out of fullscreen for the given state. Each branch
 * writes isFullscreen in doorbellViewModel, hides or shows the status and navigation bars, forces
 * a relayout of the video content, pushes the state into the LiveData held by mOnStopClick and
 * sets the bottom sheet's peek height.
 */
package app.doorbell.playback

import android.view.ViewGroup
import com.blankj.utilcode.util.BarUtils
import androidx.lifecycle.MutableLiveData
import com.client.doorbell.playback.DoorbellPlaybackFragment
import ext.dpToPx

class PlaybackFullscreenLambda(
    private val fragment: DoorbellPlaybackFragment
) : Function1<Boolean, Unit> {
    override fun invoke(isFullscreen: Boolean) {
        if (isFullscreen) {
            fragment.doorbellViewModel.isFullscreen.value = true
            // Skipped when the fragment has no activity; the rest of the branch still runs.
            fragment.activity?.let { activity ->
                BarUtils.setStatusBarVisibility(activity, false)
                BarUtils.setNavBarVisibility(activity, false)
            }
            // Reassigning the same layout params forces a relayout
            with(fragment.binding.includeVideoLayout.videoContent) {
                val swap = layoutParams as ViewGroup.LayoutParams
                layoutParams = swap
            }
            (fragment.playbackViewModel.mOnStopClick.value as MutableLiveData<Boolean>).value =
                true
            // A peek height of 0 leaves nothing of the collapsed bottom sheet showing while
            // fullscreen.
            fragment.bottomSheetBehavior?.peekHeight =
                dpToPx(0)
        } else {
            fragment.doorbellViewModel.isFullscreen.value = false
            fragment.activity?.let { activity ->
                BarUtils.setStatusBarVisibility(activity, true)
                BarUtils.setNavBarVisibility(activity, true)
            }
            // Reassigning the same layout params forces a relayout
            with(fragment.binding.includeVideoLayout.videoContent) {
                val swap = layoutParams as ViewGroup.LayoutParams
                layoutParams = swap
            }
            (fragment.playbackViewModel.mOnStopClick.value as MutableLiveData<Boolean>).value =
                false
            // Only leaving fullscreen clears the player state's enabled flag; the !! throws if
            // playerState holds no value.
            fragment.doorbellViewModel.playerState.value!!.enabled.value = false
            // Restores a 28 dp peek height, converted to pixels by dpToPx.
            fragment.bottomSheetBehavior?.peekHeight =
                dpToPx(28)
        }
    }
}
