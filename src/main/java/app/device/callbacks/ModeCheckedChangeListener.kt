/*
 * Handles one switch whose meaning is fixed by the mode given at construction: 0 is select-all in
 * the accepted device list, 1 is the pedestrian vehicle detection switch, 2 is the region exiting
 * switch, and any other value is auto maintenance. The fragment is cast to the type its mode
 * expects, so the two must be paired when the listener is created. Modes 1 and 2 may hand the
 * decision to a mutual exclusion dialog. Otherwise modes 1, 2 and the default write the new state
 * into their repository only when it differs.
 */
package app.device.callbacks

import android.view.View
import android.widget.CompoundButton
import com.module.device.shared.ui.AcceptedDeviceFragment
import com.module.fenvatec.event.zaltarix.PedVehicleFragment
import com.module.fenvatec.event.jaltavel.RegionExitingFragment
import com.module.fenvatec.functionsettings.bellazo.AutomaticMaintenanceFragment
import com.obrora.uikit.base.UIBaseFragment
import app.share.node.AcceptedDeviceNode
import app.share.node.ShareChannelNode
import app.share.node.ShareNvrNode
import app.zaltarix.observers.PedestrianSwitchHandler
import app.jaltavel.SwitchCheckedHandler

/**
 * Checked change listener for the accepted device select-all switch and the switches in
 * Pedestrian Vehicle Detection, Region Exiting and Auto Maintenance settings.
 */
class ModeCheckedChangeListener(
    private val fragment: UIBaseFragment,
    private val mode: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> { // Accepted device select all
                val acceptedFragment = fragment as AcceptedDeviceFragment

                // isPressed is true only during a user touch, so checks set from code do not
                // rewrite every node.
                if (compoundButton.isPressed) {
                    for (node in acceptedFragment.adapter.data) {
                        for (child in acceptedFragment.adapter.data) {
                            if (child is ShareNvrNode) {
                                child.isChecked = isChecked
                                child.childNode?.forEach { channel ->
                                    (channel as ShareChannelNode).isChecked = isChecked
                                }
                            } else if (child is AcceptedDeviceNode) {
                                child.isChecked = isChecked
                            }
                        }
                    }
                    // Every row may have changed, so the whole list is refreshed before the delete
                    // button is updated.
                    acceptedFragment.adapter.notifyDataSetChanged()
                    acceptedFragment.updateDeleteButton()
                }
            }

            1 -> { // Pedestrian Vehicle Detection
                val pedestrianFragment = fragment as PedVehicleFragment

                if (compoundButton.isPressed) {
                    // The exclusion list is refilled on every press; with no selected channel or
                    // no mutualExclusionList it stays empty.
                    val exclusionList = pedestrianFragment.exclusionList
                    exclusionList.clear()

                    val selectedChannel = pedestrianFragment.viewModel.repository.selectedChannel

                    selectedChannel?.mutualExclusionList?.let { exclusionList.addAll(it) }

                    // Only switching on can conflict. With one or more listed features, the dialog
                    // and PedestrianSwitchHandler take over and nothing is written here; switching
                    // off, or on with an empty list, applies directly.
                    if (exclusionList.isNotEmpty() && isChecked) {
                        pedestrianFragment.showMutualExclusionDialog(
                            "PVD",
                            exclusionList,
                            PedestrianSwitchHandler(compoundButton, pedestrianFragment)
                        )
                    } else {
                        pedestrianFragment.updateSwitchState(isChecked)
                        val repository = pedestrianFragment.viewModel.repository
                        // The write and refreshModified happen only when pedEnable differs, so a
                        // press that ends in the stored state marks nothing as modified.
                        if (repository.selectedChannel != null &&
                            repository.selectedChannel!!.pedEnable != isChecked
                        ) {
                            repository.selectedChannel!!.pedEnable = isChecked
                            repository.refreshModified()
                        }
                    }
                }
            }

            2 -> { // Region Exiting
                val regionFragment = fragment as RegionExitingFragment

                if (compoundButton.isPressed) {
                    val exclusionList = regionFragment.exclusionList
                    exclusionList.clear()

                    val selectedChannel = regionFragment.viewModel.repository.selectedChannel

                    selectedChannel?.mutualExclusionList?.let { exclusionList.addAll(it) }

                    // Same flow as mode 1, using SwitchCheckedHandler, regionExitingEnable and
                    // updateHasChanges.
                    if (exclusionList.isNotEmpty() && isChecked) {
                        regionFragment.showMutualExclusionDialog(
                            "JaltaVel",
                            exclusionList,
                            SwitchCheckedHandler(compoundButton, regionFragment)
                        )
                    } else {
                        regionFragment.updateSwitchState(isChecked)

                        val repository = regionFragment.viewModel.repository
                        if (repository.selectedChannel != null &&
                            repository.selectedChannel!!.regionExitingEnable != isChecked
                        ) {
                            repository.selectedChannel!!.regionExitingEnable = isChecked
                            repository.updateHasChanges()
                        }
                    }
                }
            }

            else -> { // Auto Maintenance (default)
                // This branch has no isPressed check, so changes set from code run it too, and the
                // group's visibility is set on every call.
                val maintenanceFragment = fragment as AutomaticMaintenanceFragment

                val viewModel = maintenanceFragment.viewModel
                // If currentData is null, isEnabled still follows the switch but no change is
                // flagged.
                if (isChecked != viewModel.isEnabled) {
                    viewModel.isEnabled = isChecked //save switch status

                    viewModel.repository.currentData?.let {
                        it.setSwitch(isChecked)
                        viewModel.repository.updateHasChanges()
                    }
                }

                // Show/hide group depending on switch state
                maintenanceFragment.mBinding.group.visibility =
                    if (isChecked) View.VISIBLE else View.GONE
            }
        }
    }
}
