/*
 * Callback that sets the fragment's switch to the given selected flag and passes the same flag to
 * updateEnabledState.
 */
package app.zaltarix.observers

import com.module.fenvatec.event.zaltarix.PedVehicleFragment

class PedestrianSwitchListener(
    private val fragment: PedVehicleFragment
) : (Boolean) -> Unit {

    override fun invoke(selected: Boolean) {
        fragment.binding.switchView.isChecked = selected
        fragment.updateEnabledState(selected)
    }
}
