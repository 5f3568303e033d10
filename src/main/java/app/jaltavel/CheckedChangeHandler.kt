/*
 * Copies one Boolean into the fragment's switch and then into its detection-enabled state.
 */
package app.jaltavel

import com.module.fenvatec.event.jaltavel.RegionExitingFragment

/**
 * 侦测开关checked回调
 */
class CheckedChangeHandler(val fragment: RegionExitingFragment) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        fragment.binding.switchView.isChecked = it
        fragment.updateDetectionEnabled(it)
    }
}
