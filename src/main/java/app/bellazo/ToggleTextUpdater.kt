/*
 * Sets the app bar's end text from a Boolean: its color comes from getToolbarTextColor, and the
 * text is enabled only for true.
 */
package app.bellazo

import android.widget.TextView
import com.module.fenvatec.functionsettings.bellazo.AutomaticMaintenanceFragment

class ToggleTextUpdater(
    private val fragment: AutomaticMaintenanceFragment
) : (Any) -> Unit {
    override fun invoke(successOrFailed: Any) {
        successOrFailed as Boolean
        val tvAction: TextView = fragment.mBinding.appBar.endText
        tvAction.setTextColor(fragment.getToolbarTextColor(successOrFailed))
        tvAction.isEnabled = successOrFailed
    }
}
