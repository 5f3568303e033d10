/*
 * Sets the toolbar title's color and enabled state from a boolean. The color comes from a theme
 * attribute: the toolbar text color when enabled and the invalid text color when disabled.
 */
package doorbell.zone.listeners

import com.module.fenvatec.R
import com.module.fenvatec.alertdetection.motiondetection.doorbellzone.DoorbellZoneFragment
import util.ThemeResources

class ToolbarTextColorObserver(private val fragment: DoorbellZoneFragment) : (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) {
        fragment.run {
            mBinding.topBar.titleText.let {
                // The color is resolved against the fragment's context, and requireContext()
                // throws if the fragment is not attached.
                it.setTextColor(ThemeResources.resolveColor(if (isEnabled) {
                    requireContext()
                } else {
                    requireContext()
                }, if (isEnabled) {
                    R.attr.app_skin_toolbar_text_color
                } else {
                    R.attr.app_skin_toolbar_text_invalid_color
                }))
                it.isEnabled = isEnabled
            }
        }
    }
}
