/*
 * Sets the Alarm and Spotlight bottom-menu entries to the same given flag through the fragment,
 * then redraws the menu.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment

class AlarmSpotlightObserver(val fragment: NvrLiveFragment) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        val isActive = p1
        val vm = fragment.nvrViewModel
        if (isActive) {
            fragment.updateMenuItemState("Alarm", true, vm)
            fragment.updateMenuItemState("Spotlight", true, vm)
        } else {
            fragment.updateMenuItemState("Alarm", false, vm)
            fragment.updateMenuItemState("Spotlight", false, vm)
        }
        // One full adapter refresh covers both item updates.
        fragment.bottomMenuAdapter.notifyDataSetChanged()
    }
}
