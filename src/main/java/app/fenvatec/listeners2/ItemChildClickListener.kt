/*
 * Handles taps on a row's check icon or label by flipping that row's CheckItem and writing the
 * result into a repository, then asking it to update its dirty state. With kind 0, the change adds
 * or removes a string in the notification data's notificationType list. With any other kind, the
 * channel's detectionType list is rebuilt from three selection flags kept in the view model's
 * state holder. Each branch casts the fragment, so the fragment must be the type that matches the
 * kind. Only the tapped row is changed; the other rows are only read, to count how many are still
 * checked.
 */
package app.fenvatec.listeners2

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.module.base.BaseFragment
import com.module.remotesetting.R
import com.module.fenvatec.alarm.mobilenotification.MobileNotificationFragment
import app.list.items.CheckItem
import com.module.fenvatec.event.misario.IntrusionFragment
import com.tencent.mars.xlog.Log

/**
 * Toggles check items: kind 0 edits the mobile notification types, any other kind edits the
 * intrusion detection types.
 */
class ItemChildClickListener(private val fragment: BaseFragment, private val kind: Int) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                // This cast throws ClassCastException if kind 0 is paired with another fragment
                // type; after it, fragment is smart-cast for the rest of this branch.
                fragment as MobileNotificationFragment
                // Taps on any other child view of the row are ignored.
                if (view.id == R.id.iv_check || view.id == R.id.tv_check) {
                    val rootItem = adapter.data[position] as CheckItem
                    // The non-null assertion throws before anything changes if the tapped row's
                    // value is null.
                    val checked = rootItem.liveData.value!!
                    adapter.data.forEach {
                        val subItem = it as CheckItem
                        // Only elements equal to the tapped row are toggled, so the other rows
                        // keep their state.
                        if (rootItem == subItem) {
                            subItem.liveData.value = !checked
                            Log.d(fragment.viewModel.TAG, "subItem.id: ${subItem.id}")
                            val liveData = subItem.liveData
                            val repository = fragment.viewModel.repository
                            // Ids 4 to 8 map to notification type names; any other id only flips
                            // the checkbox.
                            when (subItem.id) {
                                4 -> {
                                    if (liveData.value == true) {
                                        // Motion detection is inserted at the front, while the
                                        // other types are appended at the end; remove drops only
                                        // the first matching entry.
                                        repository.data!!.notificationType.add(0, "Motion_Detection")
                                    } else {
                                        repository.data!!.notificationType.remove("Motion_Detection")
                                    }
                                }
                                5 -> {
                                    if (liveData.value == true) {
                                        repository.data!!.notificationType.add("Sound_Detection")
                                    } else {
                                        repository.data!!.notificationType.remove("Sound_Detection")
                                    }
                                }
                                6 -> {
                                    if (liveData.value == true) {
                                        repository.data!!.notificationType.add("Package_Detection")
                                    } else {
                                        repository.data!!.notificationType.remove("Package_Detection")
                                    }
                                }
                                7 -> {
                                    if (liveData.value == true) {
                                        repository.data!!.notificationType.add("Pedestrian_Vehicle")
                                    } else {
                                        repository.data!!.notificationType.remove("Pedestrian_Vehicle")
                                    }
                                }
                                8 -> {
                                    if (liveData.value == true) {
                                        repository.data!!.notificationType.add("Low_Battery")
                                    } else {
                                        repository.data!!.notificationType.remove("Low_Battery")
                                    }
                                }
                            }
                            // Runs after every toggle, including for ids that have no type
                            // mapping.
                            repository.updateDirtyState()
                        }
                    }
                }
            }
            else -> {
                // As in the other branch, this cast throws if the fragment does not match the
                // kind.
                fragment as IntrusionFragment
                if (view.id == R.id.iv_check || view.id == R.id.tv_check) {
                    val rootItem = adapter.data[position] as CheckItem
                    // A null value makes this cast throw before any state changes.
                    val checked = rootItem.liveData.value as Boolean
                    // Counts the checked rows other than the tapped one; for example, with rows
                    // [true, false, false] and the first row tapped, count is 0.
                    val count = adapter.data.count {
                        it as CheckItem
                        if (rootItem != it) {
                            it.liveData.value == true
                        } else false
                    }
                    // The last checked type cannot be unchecked
                    if (count == 0 && checked) {
                        // Returning here leaves the row's state unchanged; tapping an unchecked
                        // row when all others are unchecked still proceeds, because checked is
                        // false.
                        return
                    }
                    adapter.data.forEach {
                        val subItem = it as CheckItem
                        if (rootItem == subItem) {
                            subItem.liveData.value = !checked
                            Log.d("MisaRioViewModel", "subItem.id: ${subItem.id}")
                            val repository = fragment.viewModel.repository
                            val channelBean = repository.channelBean
                            // Without a channelBean, the row is flipped but nothing is written and
                            // no dirty update happens.
                            if (channelBean != null) {
                                val stateHolderNotNull = fragment.viewModel.stateHolder
                                // let runs only when the state holder exists, so result is null
                                // exactly when the holder is missing, which is what the log below
                                // reports.
                                val result = stateHolderNotNull?.let { holder ->
                                    val liveData = subItem.liveData
                                    // Ids 4, 5 and 6 set the pedestrian, motor and non-motorized
                                    // flags; other ids leave the flags alone but still rebuild the
                                    // list.
                                    when (subItem.id) {
                                        4 -> {
                                            holder.pedSelected = liveData.value
                                        }
                                        5 -> {
                                            holder.motorSelected = liveData.value
                                        }
                                        6 -> {
                                            holder.nonMotorSelected = liveData.value
                                        }
                                    }
                                    // The list is rebuilt in a fixed order from all three flags,
                                    // leaving out any flag that is null or false; for example, ped
                                    // true, motor null and nonMotor true gives [Pedestrian,
                                    // Non_Motorized_Vehicle].
                                    val items = mutableListOf<String>()
                                    holder.pedSelected?.let {
                                        if (it) {
                                            items.add("Pedestrian")
                                        }
                                    }
                                    holder.motorSelected?.let {
                                        if (it) {
                                            items.add("Motor_Vehicle")
                                        }
                                    }
                                    holder.nonMotorSelected?.let {
                                        if (it) {
                                            items.add("Non_Motorized_Vehicle")
                                        }
                                    }
                                    // The previous list is replaced rather than edited.
                                    channelBean.detectionType = items
                                    repository.updateDirtyState()
                                }
                                if (result == null) {
                                    Log.e("MisaRioViewModel", "get data null")
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
