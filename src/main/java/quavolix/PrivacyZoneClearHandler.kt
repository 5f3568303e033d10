/*
 * Calls deleteSelected(null) on the privacy-zone view when handed true; false does nothing, and a
 * non-Boolean fails the cast.
 */
package quavolix

import com.module.fenvatec.general.quavolix.PrivacyZoneFragment

class PrivacyZoneClearHandler(private val frag: PrivacyZoneFragment) : Function1<Any?, Unit> {

    override fun invoke(unused: Any?) {
        val b = unused as Boolean
        if (b) {
            frag.binding.privacyZoneView.deleteSelected(null)
        }
    }
}
