/*
 * Reloads share data when nothing is selected and the fragment is visible; the Boolean argument is
 * ignored.
 */
package app.device.callbacks

import com.module.device.shared.ui.ShareManagementFragment

class ShareManagementOnShowAction(
    private val fragment: ShareManagementFragment
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        if (fragment.viewModel.selectedCount == 0) {
            if (fragment.isVisible) {
                fragment.loadShareData()
            }
        }
    }
}
