/*
 * Makes the time settings list visible whenever a string value arrives; the string itself is not
 * used.
 */
package app.timesettings

import android.view.View
import com.module.fenvatec.general.timesettings.TimeSettingsFragment

class ContentVisibilityObserver(
    private val fragment: TimeSettingsFragment
) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.binding.timeSettingsRv.visibility = View.VISIBLE
    }
}
