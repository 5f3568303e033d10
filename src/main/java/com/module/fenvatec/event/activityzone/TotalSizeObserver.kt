/*
 * Reacts to a total item count. Primary buttons are off at maxSize and secondary buttons are on
 * above zero. A nonzero count copies lcdEnabled into hasItemsFlag and restores selectAllFlag.
 */
package com.module.fenvatec.event.activityzone

import com.tencent.mars.xlog.Log

class TotalSizeObserver(
    private val fragment: SmartZoneFragment
) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        Log.d("EvriVoFragment", "TotalSize is = $it")
        fragment.setPrimaryButtonsEnabled(it != fragment.maxSize)
        fragment.setSecondaryButtonsEnabled(it > 0)
        if (it > 0) {
            fragment.viewModel.hasItemsFlag.value = fragment.actViewModel.lcdEnabled
            if (fragment.viewModel.selectAllFlag.value == false) {
                fragment.viewModel.selectAllFlag.value = true
            }
        }
    }
}
