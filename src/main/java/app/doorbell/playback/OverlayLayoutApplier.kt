/*
 * Applies a layout style by key. overlayState becomes true only for exactly "overlay". The video
 * view's layout params are then set again, the bottom sheet behaviour is bound to middleFrame, and
 * a PlaybackLayoutListener is added to the control layout's global layout callbacks.
 */
package app.doorbell.playback

import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.client.doorbell.playback.DoorbellPlaybackFragment
import com.client.doorbell.playback.PlaybackLayoutListener
import com.module.basicfunction.utils.MyBottomSheetBehavior
import com.blankj.utilcode.util.ScreenUtils

class OverlayLayoutApplier(private val fragment: DoorbellPlaybackFragment) : (String) -> Unit {
    override fun invoke(styleKey: String) {
        (fragment.playbackViewModel.overlayState.value as MutableLiveData<Boolean>).value = styleKey == "overlay"
        val videoView = fragment.binding.includeVideoLayout.videoContent
        val params = videoView.layoutParams as ViewGroup.LayoutParams
        ScreenUtils.getScreenWidth()
        // Setting the same params object again makes the view request a fresh layout.
        videoView.layoutParams = params

        fragment.bottomSheetBehavior = MyBottomSheetBehavior.from(fragment.binding.middleFrame)
        // Each call adds another listener, and none is removed here.
        fragment.binding.controlLayout.viewTreeObserver.addOnGlobalLayoutListener(PlaybackLayoutListener(fragment))
    }
}
