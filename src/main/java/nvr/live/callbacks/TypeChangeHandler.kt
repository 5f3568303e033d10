/*
 * Passes a menu item string and flag on to updateMenuItemState, with the NVR view model attached.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment

class TypeChangeHandler(val fragment: NvrLiveFragment) : Function2<String, Boolean, Unit> {
    override fun invoke(p1: String, p2: Boolean) {
        fragment.updateMenuItemState(p1, p2, fragment.nvrViewModel)
    }
}
