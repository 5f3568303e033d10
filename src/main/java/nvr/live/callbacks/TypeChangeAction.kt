/*
 * Forwards a menu item string and its state to updateMenuItemState, adding the fragment's NVR view
 * model.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment

class TypeChangeAction(val fragment: NvrLiveFragment) : Function2<String, Boolean, Unit> {
    override fun invoke(p1: String, p2: Boolean) {
        fragment.updateMenuItemState(p1, p2, fragment.nvrViewModel)
    }
}
