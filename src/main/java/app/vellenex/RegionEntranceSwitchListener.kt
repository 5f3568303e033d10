/*
 * Handles the main enable switch. It refills the fragment's exclusionItems from the channel's
 * mutual exclusion list, and when the switch is turned on while conflicts exist, it hands off to a
 * confirmation dialog instead of applying. Otherwise it applies the state to the fragment and
 * records it in the channel.
 */
package app.vellenex

import android.widget.CompoundButton
import com.module.fenvatec.event.vellenex.RegionEntranceFragment

class RegionEntranceSwitchListener(
    val fragment: RegionEntranceFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Only changes made while the user presses the button go on; programmatic changes return
        // here.
        if (!button.isPressed) return

        val exclusionItems = fragment.exclusionItems
        exclusionItems.clear()
        val state = fragment.viewModel.repository
        val mutualExclusionList = state.channel?.mutualExclusionList
        if (mutualExclusionList != null) {
            exclusionItems.addAll(mutualExclusionList)
        }
        if (exclusionItems.isNotEmpty() && isChecked) {
            fragment.showExclusionDialog(
                "VelleNex",
                exclusionItems,
                EnableSwitchHandler(button, fragment)
            )
        } else {
            fragment.updateEnableState(isChecked)
            val model = fragment.viewModel
            val finalState = model.repository
            val data = finalState.channel
            if (data != null && data.regionEntranceEnable != isChecked) {
                data.regionEntranceEnable = isChecked
                finalState.updateChangeState()
            }
        }
    }
}
