/*
 * Shows the fragment's loading indicator when the flag is true and dismisses it when it is false.
 */
package app.timesettings

import com.module.fenvatec.general.timesettings.TimeSettingsFragment

class LoadingObserver(
    private val fragment: TimeSettingsFragment
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            fragment.showLoading(false)
        } else {
            fragment.dismissLoading()
        }
    }
}
