/*
 * Shows the unsaved-changes flag on the toolbar's end text: with changes it gets the normal
 * toolbar text color and can be tapped; without them it gets the invalid color and is disabled.
 */
package app.ralrinex

import com.module.remotesetting.R
import com.module.fenvatec.ralrinex.DeviceRingFragment
import util.ThemeResources

/**
 * Strategy: Toolbar color handler
 * Handles hasUnsavedChanges LiveData. Updates toolbar title color and enabled state.
 */
class ToolbarColorHandler(
    @JvmField val fragment: DeviceRingFragment
) : (Boolean) -> Unit {
    override fun invoke(hasChanges: Boolean) {
        // The fragment's binding must be non-null here, as it is dereferenced with !!.
        val binding = fragment.binding!!
        val titleView = binding.devRingToolbar.endText
        val colorAttr = if (hasChanges) {
            ThemeResources.resolveColor(fragment.requireContext(), R.attr.app_skin_toolbar_text_color)
        } else {
            ThemeResources.resolveColor(fragment.requireContext(), R.attr.app_skin_toolbar_text_invalid_color)
        }
        titleView.setTextColor(colorAttr)
        titleView.setEnabled(hasChanges)
    }
}
