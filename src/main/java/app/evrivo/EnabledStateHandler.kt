/*
 * Applies one enabled flag to the title bar's confirm text, both its color from
 * getToolbarTextColor and its enabled state, then forwards the flag to setConfirmButtonEnabled.
 */
package app.evrivo

import com.module.fenvatec.event.activityzone.SmartZoneFragment

class EnabledStateHandler(
    private val fragment: SmartZoneFragment
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        val confirmText = fragment.mBinding.titleBar.tvConfirm
        confirmText.setTextColor(fragment.getToolbarTextColor(enabled))
        confirmText.isEnabled = enabled
        fragment.setConfirmButtonEnabled(enabled)
    }
}
