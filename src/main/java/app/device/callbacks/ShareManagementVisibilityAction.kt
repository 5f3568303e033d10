/*
 * Shows or hides the delete button to match visible, but makes no call while the fragment is
 * hidden.
 */
package app.device.callbacks

import com.module.device.shared.ui.ShareManagementFragment

class ShareManagementVisibilityAction(
    private val fragment: ShareManagementFragment
) : Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        if (fragment.isVisible) {
            fragment.setDeleteButtonVisible(visible)
        }
    }
}
