/*
 * Calls the fragment's handleBackPressed when given true; false is ignored.
 */
package quavolix

import com.module.fenvatec.general.quavolix.PrivacyZoneFragment

class PrivacyZoneToggleHandler(private val frag: PrivacyZoneFragment) : Function1<Any, Unit> {

    override fun invoke(x: Any) {
        val b = x as Boolean
        if (b) frag.handleBackPressed()
    }
}
