/*
 * Callback that mirrors a checked value onto the fragment's switch and then applies it through
 * updateEnableState.
 */
package app.vellenex

import com.module.fenvatec.event.vellenex.RegionEntranceFragment

class RegionEntranceCheckedAction(
    val fragment: RegionEntranceFragment
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        val target = fragment
        val remote = target.binding
        remote.switchView.isChecked = checked
        target.updateEnableState(checked)
    }
}
