/*
 * Applies a new zone total to the smart-zone fragment's buttons and selections, and clears the
 * secondary buttons and selections when the total reaches zero.
 */
package app.evrivo

import com.module.fenvatec.event.activityzone.SmartZoneFragment
import com.tencent.mars.xlog.Log

class TotalSizeHandler(
    private val fragment: SmartZoneFragment
) : (Int) -> Unit {
    override fun invoke(size: Int) {
        Log.d("EvriVoFragment", "TotalSize is = $size")
        // The limit is strict: with maxSize 4, size 3 enables the buttons and size 4 disables
        // them.
        fragment.setPrimaryButtonsEnabled(size < fragment.maxSize)
        if (size == 0) {
            fragment.setSecondaryButtonsEnabled(false)
            fragment.mBinding.funcLayout.funcFrame2.isSelected = false
            fragment.mBinding.funcLayout.funcFrame3.isSelected = false
            fragment.mBinding.funcLayout.funcFrame1.isSelected = false
            // An empty CH2 smart zone that is currently enabled is switched off.
            if (fragment.sharedViewModel.isCh2SmartZone && fragment.viewModel.smartZoneEnabled().value == true) {
                fragment.viewModel.smartZoneEnabled().value = false
            }
        }
    }
}
