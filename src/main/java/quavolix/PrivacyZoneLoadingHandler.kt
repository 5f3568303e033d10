/*
 * Maps a Boolean to the fragment's loading indicator: true calls showLoading(true), false calls
 * dismissLoading().
 */
package quavolix

import com.module.fenvatec.general.quavolix.PrivacyZoneFragment

class PrivacyZoneLoadingHandler(private val frag: PrivacyZoneFragment) : Function1<Any?, Unit> {

    override fun invoke(a: Any?) {
        val b = a as Boolean
        if (b) {
            frag.showLoading(true)
        } else {
            frag.dismissLoading()
        }
    }
}
