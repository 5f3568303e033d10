/*
 * Reacts to a selected count. Secondary buttons are on for 1..maxSize and primary buttons are off
 * at maxSize. selectAllFlag turns off only for zero selected under lcdEnabled; otherwise it is
 * forced back on.
 */
package com.module.fenvatec.event.activityzone

class SelectionObserver(private val fragment: SmartZoneFragment) :
    Function1<Int, Unit> {
    override fun invoke(it: Int) {
        val enable = it in 1..fragment.maxSize
        fragment.setSecondaryButtonsEnabled(enable)
        // Handle select all / deselect all
        if (it == 0 && fragment.actViewModel.lcdEnabled &&
            fragment.viewModel.selectAllFlag.value == true) {
            fragment.viewModel.selectAllFlag.value = false
        } else if (fragment.viewModel.selectAllFlag.value == false) {
            fragment.viewModel.selectAllFlag.value = true
        }
        // Disable when the selection reaches the maximum
        fragment.setPrimaryButtonsEnabled(it != fragment.maxSize)
    }
}
