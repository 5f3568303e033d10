/*
 * Routes child-view clicks in list rows for three screens picked by type: 0 is the share-users
 * list, 1 the deterrence settings, and any other value the region-entrance detection types. Each
 * branch casts the fragment to its screen, so a mismatched type throws ClassCastException. The
 * deterrence branch makes the tapped option the only checked item and writes the matching mode
 * into the repository's originalData, marking it dirty on change. The region-entrance branch
 * toggles a detection type, keeps at least one checked, and rebuilds the channel's detectionType
 * list from the view model's flags.
 */
package app.device.callbacks

import android.view.View
import androidx.navigation.fragment.findNavController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.module.device.R
import com.module.device.shared.ui.ShareUsersFragment
import com.module.fenvatec.alarm.deterrence.DeterrenceFragment
import com.module.fenvatec.event.vellenex.RegionEntranceFragment
import com.tencent.mars.xlog.Log
import com.obrora.uikit.base.UIBaseFragment
import app.share.items.ShareUsersItem
import app.list.items.CheckItem
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class FragmentItemClickListener(
    private val fragment: UIBaseFragment,
    private val type: Int,
) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                fragment as ShareUsersFragment
                with(fragment) {
                    val item = this.adapter.data[position] as ShareUsersItem
                    // Outside edit mode a tap opens the user's details: before navigating, the
                    // view model gets the uid as keyword, the email as userId and the nickname as
                    // userName.
                    if (!item.isEdit) {
                        viewModel.keyword = item.friendUid
                        viewModel.userId = item.email
                        viewModel.userName = item.nickName
                        findNavController().navigate(R.id.user_information_fragment)
                    } else {
                        // In edit mode a tap toggles the row, then one pass over the fragment's
                        // adapter works out whether any rows are checked and whether all of them
                        // are.
                        item.isChecked = !item.isChecked
                        this.adapter.notifyDataSetChanged()
                        var isAnyChecked = false
                        var isAllChecked = true
                        this.adapter.data.forEach {
                            it as ShareUsersItem
                            if (it.isChecked) {
                                isAnyChecked = true
                            } else {
                                isAllChecked = false
                            }
                        }
                        // The select-all box mirrors the all-checked result, and the share button
                        // is enabled when at least one row is checked; for example, with 3 rows
                        // and 2 checked, select-all is cleared and the button is enabled.
                        binding!!.selectAllCheckBox.isChecked = isAllChecked
                        setShareButtonEnabled(isAnyChecked)
                    }
                }
            }
            1 -> {
                fragment as DeterrenceFragment
                // Only the check icon and its label react; clicks on other child views of the row
                // are ignored.
                if (view.id == com.module.fenvatec.R.id.iv_check || view.id == com.module.fenvatec.R.id.tv_check) {
                    val subItem = adapter.data[position] as CheckItem
                    // A null LiveData value counts as unchecked.
                    val old = subItem.liveData.value ?: false
                    // The filter always matches at least the tapped item, so a tap on an already
                    // checked option returns when that first match is checked; an option cannot be
                    // switched off by tapping it.
                    if (old) {
                        val oldFilter = adapter.data.filter { it == subItem }
                        if (oldFilter.isNotEmpty()) {
                            if (true == (oldFilter[0] as CheckItem).liveData.value) {
                                return
                            }
                        }
                    }
                    // Past the early return old is false, so the tapped item becomes true and
                    // every other item in the adapter is set to false.
                    adapter.data.forEach {
                        it as CheckItem
                        when (subItem == it) {
                            true -> {
                                it.liveData.value = !old
                                with(fragment.viewModel) {
                                    val data = repository.originalData
                                    // With no originalData loaded, only the check marks change and
                                    // nothing is written.
                                    if (data != null) {
                                        // isChanged stays false when the id is not listed below or
                                        // when the field already holds the chosen value, so
                                        // re-selecting the current mode does not mark the data
                                        // dirty.
                                        var isChanged = false
                                        // The option id picks the field and value: for example, id
                                        // 21 changes whiteLightMode from 0 to 1, id 23 sets
                                        // sirenMode to Gradual_Increasing_Volume, and ids 24 to 28
                                        // each set a different enforcerLightMode.
                                        when (it.id) {
                                            20 -> {
                                                if (data.whiteLightMode == 1) {
                                                    data.whiteLightMode = 0
                                                    isChanged = true
                                                }
                                            }

                                            21 -> {
                                                if (data.whiteLightMode == 0) {
                                                    data.whiteLightMode = 1
                                                    isChanged = true
                                                }
                                            }

                                            22 -> {
                                                if (data.sirenMode != "Fixed_Volume") {
                                                    data.sirenMode = "Fixed_Volume"
                                                    isChanged = true
                                                }
                                            }

                                            23 -> {
                                                if (data.sirenMode != "Gradual_Increasing_Volume") {
                                                    data.sirenMode =
                                                        "Gradual_Increasing_Volume"
                                                    isChanged = true
                                                }
                                            }

                                            24 -> {
                                                if (data.enforcerLightMode != "Blue_Blue_Enforcer_Light") {
                                                    data.enforcerLightMode =
                                                        "Blue_Blue_Enforcer_Light"
                                                    isChanged = true
                                                }
                                            }

                                            25 -> {
                                                if (data.enforcerLightMode != "Red_Red_Enforcer_Light") {
                                                    data.enforcerLightMode =
                                                        "Red_Red_Enforcer_Light"
                                                    isChanged = true
                                                }
                                            }

                                            26 -> {
                                                if (data.enforcerLightMode != "Red_Blue_Enforcer_Light") {
                                                    data.enforcerLightMode =
                                                        "Red_Blue_Enforcer_Light"
                                                    isChanged = true
                                                }
                                            }

                                            27 -> {
                                                if (data.enforcerLightMode != "Red_Green_Enforcer_Light") {
                                                    data.enforcerLightMode =
                                                        "Red_Green_Enforcer_Light"
                                                    isChanged = true
                                                }
                                            }

                                            28 -> {
                                                if (data.enforcerLightMode != "Green_Green_Enforcer_Light") {
                                                    data.enforcerLightMode =
                                                        "Green_Green_Enforcer_Light"
                                                    isChanged = true
                                                }
                                            }
                                        }
                                        // Only a real change is logged and reported through
                                        // updateDirtyState.
                                        if (isChanged) {
                                            Log.i(tag, "subItem isChanged: $isChanged")
                                            repository.updateDirtyState()
                                        }
                                    }
                                }
                            }

                            false -> {
                                it.liveData.value = old
                            }
                        }
                    }
                }
            }
            else -> {
                fragment as RegionEntranceFragment
                if (view.id == com.module.fenvatec.R.id.iv_check || view.id == com.module.fenvatec.R.id.tv_check) {
                    val subItem = adapter.data[position] as CheckItem
                    // Read before the loop below flips it, because both the guard and the new
                    // value depend on the state before the tap.
                    val old = subItem.liveData.value

                    // Count the other checked items; the last checked item cannot be unchecked
                    var checkedCount = 0
                    for (item in adapter.data) {
                        item as CheckItem
                        if (subItem != item && item.liveData.value == true) {
                            checkedCount++
                        }
                    }
                    // Example: only Pedestrian is checked and the user taps it, so checkedCount is
                    // 0 and old is true, and the tap is ignored; tapping an unchecked item while
                    // none are checked still goes through.
                    if (checkedCount == 0 && old!!) {
                        return
                    }

                    // Unlike the deterrence branch, other items keep their state here, so several
                    // detection types can be checked at once.
                    adapter.data.forEach {
                        it as CheckItem
                        if (subItem == it) {
                            /* onclick this subItem */
                            it.liveData.value = !old!!
                            val viewModel = fragment.viewModel
                            val id = it.id
                            Log.d("VelleNexViewModel", "subItem.id: $id")
                            val repository = viewModel.repository
                            val channel = repository.channel
                            // With no channel or no detectionTypes, the check mark still flips but
                            // nothing is written to the channel.
                            if (channel != null) {
                                val detectionTypes = viewModel.detectionTypes
                                if (detectionTypes != null) {
                                    // Ids 3, 4 and 5 map to the three flags; any other id leaves
                                    // the flags as they are, though the list is still rebuilt and
                                    // the repository updated.
                                    when (id) {
                                        3 -> detectionTypes.pedestrian = it.liveData.value
                                        4 -> detectionTypes.motorVehicle = it.liveData.value
                                        5 -> detectionTypes.nonMotorizedVehicle = it.liveData.value
                                    }
                                    // The list is rebuilt from all three flags in a fixed order,
                                    // not patched: with pedestrian and motorVehicle true it
                                    // becomes Pedestrian, Motor_Vehicle, whatever order they were
                                    // checked in.
                                    val list = ArrayList<String>()
                                    if (detectionTypes.pedestrian == true) {
                                        list.add("Pedestrian")
                                    }
                                    if (detectionTypes.motorVehicle == true) {
                                        list.add("Motor_Vehicle")
                                    }
                                    if (detectionTypes.nonMotorizedVehicle == true) {
                                        list.add("Non_Motorized_Vehicle")
                                    }
                                    channel.detectionType = list
                                    // Called once per tap, after the channel's list has been
                                    // replaced.
                                    repository.updateState()
                                } else {
                                    Log.e("VelleNexViewModel", "get data null")
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
