/*
 * Mirrors whether there are unsaved changes on the toolbar's right text: its color comes from
 * getToolbarTextColor and it is enabled only when hasChanges is true.
 */
package devicedebug.callbacks

import com.module.fenvatec.debugmode.DeviceDebugFragment

internal class SaveButtonStateHandler(
    private val fragment: DeviceDebugFragment
) : (Boolean) -> Unit {
    override fun invoke(hasChanges: Boolean) {
        fragment.binding.appBar.rightText.apply {
            setTextColor(fragment.getToolbarTextColor(hasChanges))
            isEnabled = hasChanges
        }
    }
}
