/*
 * Applies a Boolean to the pedestrian switch and the fragment. It then writes the value into the
 * selected channel and recomputes the modified flag, but only when the value differs from the
 * channel's current one.
 */
package app.zaltarix.observers

import android.widget.CompoundButton
import com.module.fenvatec.event.zaltarix.PedVehicleFragment

class PedestrianSwitchHandler(
    private val pedSwitch: CompoundButton,
    private val fragment: PedVehicleFragment
) : Function1<Any?, Unit>{
    override fun invoke(value: Any?) {
        val enable = value as Boolean
        pedSwitch.isChecked = enable
        fragment.updatePedEnabled(enable)
        fragment.viewModel.repository.run {
            val chil = selectedChannel
            if (chil != null && chil.pedEnable != enable) {
                chil.pedEnable = enable
                refreshModified()
            }
        }
    }
}
