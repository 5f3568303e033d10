package app.device.ui

import android.animation.Animator
import android.os.Build
import com.module.device.R
import com.module.device.add.wireless.pre.SearchDeviceFragment

class SearchDeviceAnimationListener(
    private val fragment: SearchDeviceFragment
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    /**
     * Ending the animation re-enables the button, shows the completed text and reports the search
     * as finished.
     */
    override fun onAnimationEnd(animation: Animator) {
        fragment.binding.button.isEnabled = true
        fragment.binding.emptyText.setText(R.string.add_device_search_completed)
        fragment.postOnSearchEnd(true)
    }

    override fun onAnimationRepeat(animation: Animator) {
        // Below Android 8.0 a new Wi-Fi scan is started on every repeat
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            fragment.wifiManager.startScan()
        }
        // Each repeat reports the search as still running.
        fragment.postOnSearchEnd(false)
    }

    override fun onAnimationCancel(animation: Animator) {
    }
}
