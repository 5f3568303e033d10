/*
 * Ignores the Boolean it is given and asks the view model to save the channel only when
 * hasChanges() reports edits.
 */
package quavolix

import com.module.fenvatec.general.quavolix.PrivacyZoneFragment

class PrivacyZoneCheckHandler(private val frag: PrivacyZoneFragment) : Function1<Any?, Unit> {

    override fun invoke(p: Any?) {
        val v = p as Boolean
        if (frag.viewModel.hasChanges()) {
            frag.viewModel.saveChannel()
        }
    }
}
