package app.device.ui

import android.animation.Animator
import android.os.Build
import com.module.device.R
import com.module.device.add.wireless.pre.SearchDeviceFragment
import com.module.device.databinding.FragmentSearchDeviceBinding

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

/** The continue button, which the search keeps disabled while it runs. */
private val FragmentSearchDeviceBinding.button get() = btnContinue

/** The search status text. */
private val FragmentSearchDeviceBinding.emptyText get() = tvStatus
