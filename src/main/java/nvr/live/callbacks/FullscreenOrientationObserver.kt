/*
 * Turns a full-screen flag into a requested orientation, landscape for true and portrait for
 * false, logs it, and enables the back-press callback only while in full screen.
 */
package nvr.live.callbacks

import android.content.pm.ActivityInfo
import com.module.nvr.live.NvrLiveFragment
import com.tencent.mars.xlog.Log

class FullscreenOrientationObserver(val fragment: NvrLiveFragment) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        val targetOrientation = p1
        fragment.requireActivity().setRequestedOrientation(
            if (targetOrientation) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        )
        Log.e("NvrLiveFragment", "fullScreen: $targetOrientation".toString())
        // Skipped when the fragment has no back-press callback.
        fragment.backPressedCallback?.isEnabled = targetOrientation
    }
}
