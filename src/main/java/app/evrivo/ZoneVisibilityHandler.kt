/*
 * Maps a Boolean to the fragment's loading indicator: true calls showLoading with false as its
 * argument, and false calls dismissLoading.
 */
package app.evrivo

import com.module.fenvatec.event.activityzone.SmartZoneFragment
import com.obrora.uikit.base.UIBaseFragment

class ZoneVisibilityHandler(
    private val fragment: SmartZoneFragment
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible) {
            val key = UIBaseFragment.DEFAULT_VALUE
            fragment.showLoading(false)
        } else {
            val key = SmartZoneFragment.DEFAULT_VALUE14
            fragment.dismissLoading()
        }
    }
}
