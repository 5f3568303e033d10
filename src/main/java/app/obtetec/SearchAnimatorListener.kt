/*
 * Reacts to the search animation of a SearchWiredDeviceFragment. Each repeat refreshes the scan
 * results, and the end enables Continue and shows the completed status.
 */
package app.obtetec

import android.animation.Animator
import com.module.device.R
import com.module.device.databinding.FragmentSearchWiredDeviceBinding
import com.module.device.add.wired.pre.SearchWiredDeviceFragment

class SearchAnimatorListener(private val fragment: SearchWiredDeviceFragment) :
    Animator.AnimatorListener {
    /**
     * Needs the fragment's binding to be non-null and a FragmentSearchWiredDeviceBinding.
     * Otherwise the call throws.
     */
    override fun onAnimationEnd(animation: Animator) {
        (fragment.binding!! as FragmentSearchWiredDeviceBinding).btnContinue.isEnabled = true
        (fragment.binding!! as FragmentSearchWiredDeviceBinding).tvStatus.setText(R.string.add_device_search_completed)
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
        // Runs on every animation cycle, passing false each time.
        fragment.updateScanResults(false)
    }
}
