/*
 * Locks or unlocks tab switching by making every tab view unclickable while locked is true.
 * Nothing happens while the fragment is hidden.
 */
package app.device.callbacks

import com.module.device.shared.ui.ShareManagementFragment

class ShareManagementTabLockAction(
    private val fragment: ShareManagementFragment
) : Function1<Boolean, Unit> {
    override fun invoke(locked: Boolean) {
        if (fragment.isVisible) {
            fragment.binding.run {
                for (index in 0 until tabLayout.tabCount) {
                    // Tabs without a view are skipped.
                    tabLayout.getTabAt(index)?.view?.isClickable = !locked
                }
            }
        }
    }
}
