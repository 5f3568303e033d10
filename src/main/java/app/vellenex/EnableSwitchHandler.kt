/*
 * Applies an enable value to the switch and the fragment, then writes it into the repository's
 * channel, recomputing change state only when it differs; with no channel loaded, only the UI
 * changes.
 */
package app.vellenex

import android.widget.CompoundButton
import com.module.fenvatec.event.vellenex.RegionEntranceFragment

class EnableSwitchHandler(private val switch: CompoundButton, private val fragment: RegionEntranceFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        switch.isChecked = it
        fragment.updateSwitch(it)
        val state = fragment.viewModel.repository
        state.channel?.also { channel ->
            if (channel.regionEntranceEnable != it) {
                channel.regionEntranceEnable = it
                state.updateChangeState()
            }
        }
    }

}
