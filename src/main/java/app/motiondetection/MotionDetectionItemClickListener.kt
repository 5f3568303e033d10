/*
 * Handles taps on the check box, its text and the expand arrow of each row in the motion detection
 * list, where every row is a CheckExpandItem. A check tap first rewrites the checked state of
 * related rows and refreshes the list. Rows are matched by label text when the repository reports
 * the device as unsupported, and by id2 otherwise. The clicked row's new state is then copied into
 * the repository's channelData detection type lists, and buildSettingItems and updateChangedState
 * run only when that data really changed. An expand tap flips the fragment's isListExpanded flag
 * and expands or collapses the tapped row.
 */
package app.motiondetection

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.module.remotesetting.R
import com.module.fenvatec.alertdetection.motiondetection.motion.MotionDetectionFragment
import app.list.items.CheckExpandItem
import com.tencent.mars.xlog.Log
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/**
 * Item ids: 21 AI filter group, 22 all motion, 31 pedestrian, 32 vehicle, 33 package.
 */
class MotionDetectionItemClickListener (
    private val fragment: MotionDetectionFragment
) : OnItemChildClickListener {
    /**
     * Every row in adapter.data is cast to CheckExpandItem, so a row of any other type makes the
     * cast throw. Rows are updated by assigning liveData.value directly, which LiveData only
     * allows on the main thread.
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The check icon and the check text share one path, and the expand arrow has its own path.
        // Taps on any other child view are ignored.
        when(view.id) {
            R.id.iv_check, R.id.tv_check -> {
                val item = adapter.data[position] as CheckExpandItem
                // originValue is the row's state before this tap. The later branches compare it
                // with the state they write, so they can tell a check from an uncheck.
                val originValue = item.liveData.value
                val label = item.label
                val id2 = item.id2
                Log.d("MotionDetectionFragment", "label = $label, value = ${item.liveData.value}")
                // A row whose state is still null ignores the tap. Nothing is refreshed or synced.
                if (originValue == null) return
                // The unsupported path finds rows by comparing labels with localized strings. The
                // other path uses the numeric id2 values, and its filter rows are pedestrian and
                // package rather than pedestrian and vehicle.
                if (!fragment.viewModel.repository.isDeviceSupported()) {
                    if (label == fragment.getString(R.string.remote_setting_md_ai_motion)) {
                        // Tapping the AI group while it is already checked returns at once. It
                        // cannot be unchecked directly, and neither the refresh nor the sync runs.
                        if (originValue) {
                            return
                        }
                        // Checking the group turns on every row except all motion, which is turned
                        // off. For example, group=false, all=true, person=false, vehicle=false
                        // becomes group=true, all=false, person=true, vehicle=true. The group also
                        // gets the fully selected drawable.
                        adapter.data.forEach {
                            val childItem = it as CheckExpandItem
                            if (childItem.label == fragment.getString(R.string.remote_setting_md_all_motion)) {
                                childItem.liveData.value = false
                            } else {
                                childItem.liveData.value = true
                                if (childItem.label == fragment.getString(R.string.remote_setting_md_ai_motion)) {
                                    childItem.checkStatusDrawable = R.drawable.ic_checkbox_selected
                                }
                            }
                        }
                    } else if (label == fragment.getString(R.string.remote_setting_md_person)) {
                        // This path is taken only when a vehicle row exists, because the result
                        // then depends on whether vehicle is also checked.
                        if (adapter.data.any { (it as CheckExpandItem).label == fragment.getString(R.string.remote_setting_md_vehicle) }) {
                            var isVehicleChecked = false
                            // forEach is inline, so the return below leaves onItemChildClick
                            // itself and not just this lambda. If any row's state is null, the
                            // whole tap is dropped without a refresh or a sync.
                            adapter.data.forEach {
                                if ((it as CheckExpandItem).liveData.value == null) {
                                    return
                                }
                                if (it.label == fragment.getString(R.string.remote_setting_md_vehicle)) {
                                    isVehicleChecked = (it.liveData.value)!!
                                }
                            }
                            // With vehicle on, person may be toggled freely, because vehicle stays
                            // as a checked filter either way.
                            if (isVehicleChecked) {
                                if (originValue) {
                                    // Unchecking person while vehicle stays on leaves one of two
                                    // filters active. The group is therefore unchecked but shown
                                    // with the partly selected drawable. The all motion row is not
                                    // touched here.
                                    adapter.data.forEach {
                                        val childItem = it as CheckExpandItem
                                        if (childItem.label == fragment.getString(R.string.remote_setting_md_person)) {
                                            childItem.liveData.value = false
                                        } else if (childItem.label == fragment.getString(R.string.remote_setting_md_ai_motion)) {
                                            childItem.liveData.value = false
                                            childItem.checkStatusDrawable =
                                                R.drawable.ic_checkbox_part_selected
                                        }
                                    }
                                } else {
                                    // Checking person while vehicle is on makes both filters
                                    // active. The group becomes checked and fully selected, and
                                    // all motion is turned off.
                                    adapter.data.forEach {
                                        val childItem = it as CheckExpandItem
                                        if (childItem.label == fragment.getString(R.string.remote_setting_md_ai_motion)) {
                                            childItem.liveData.value = true
                                            childItem.checkStatusDrawable =
                                                R.drawable.ic_checkbox_selected
                                        } else if (childItem.label == fragment.getString(R.string.remote_setting_md_person)) {
                                            childItem.liveData.value = true
                                        } else if (childItem.label == fragment.getString(R.string.remote_setting_md_all_motion)) {
                                            childItem.liveData.value = false
                                        }
                                    }
                                }
                            } else {
                                if (originValue) {
                                    // Vehicle is off and person is on, so unchecking person would
                                    // leave no filter. The tap is dropped before the refresh and
                                    // the sync.
                                    return
                                }
                                // Person becomes the only active filter. For example, all=true,
                                // person=false, vehicle=false becomes all=false, person=true,
                                // group=false with the partly selected drawable.
                                adapter.data.forEach {
                                    val childItem = it as CheckExpandItem
                                    if (childItem.label == fragment.getString(R.string.remote_setting_md_person)) {
                                        childItem.liveData.value = true
                                    } else if (childItem.label == fragment.getString(R.string.remote_setting_md_all_motion)) {
                                        childItem.liveData.value = false
                                    } else if (childItem.label == fragment.getString(R.string.remote_setting_md_ai_motion)) {
                                        childItem.liveData.value = false
                                        childItem.checkStatusDrawable =
                                            R.drawable.ic_checkbox_part_selected
                                    }
                                }
                            }
                        } else {
                            // Without a vehicle row, person is the only filter. Unchecking it is
                            // refused, and checking it fully selects the group.
                            if (originValue) {
                                return
                            }
                            adapter.data.forEach {
                                val childItem = it as CheckExpandItem
                                if (childItem.label == fragment.getString(R.string.remote_setting_md_person)) {
                                    childItem.liveData.value = true
                                } else if (childItem.label == fragment.getString(R.string.remote_setting_md_ai_motion)) {
                                    childItem.liveData.value = true
                                    childItem.checkStatusDrawable = R.drawable.ic_checkbox_selected
                                } else if (childItem.label == fragment.getString(R.string.remote_setting_md_all_motion)) {
                                    childItem.liveData.value = false
                                }
                            }
                        }
                    } else if (label == fragment.getString(R.string.remote_setting_md_vehicle)) {
                        // Mirrors the person branch with person and vehicle swapped. It only
                        // differs where noted below.
                        if (adapter.data.any { (it as CheckExpandItem).label == fragment.getString(R.string.remote_setting_md_person) }) {
                            var isPersonChecked = false
                            adapter.data.forEach {
                                if ((it as CheckExpandItem).liveData.value == null) {
                                    return
                                }
                                if (it.label == fragment.getString(R.string.remote_setting_md_person)) {
                                    isPersonChecked = (it.liveData.value)!!
                                }
                            }
                            if (isPersonChecked) {
                                if (originValue) {
                                    // Unlike the matching person branch, this one also sets all
                                    // motion to false when vehicle is unchecked while person stays
                                    // on.
                                    adapter.data.forEach {
                                        val childItem = it as CheckExpandItem
                                        if (childItem.label == fragment.getString(R.string.remote_setting_md_vehicle)) {
                                            childItem.liveData.value = false
                                        } else if (childItem.label == fragment.getString(R.string.remote_setting_md_ai_motion)) {
                                            childItem.liveData.value = false
                                            childItem.checkStatusDrawable =
                                                R.drawable.ic_checkbox_part_selected
                                        } else if (childItem.label == fragment.getString(R.string.remote_setting_md_all_motion)) {
                                            childItem.liveData.value = false
                                        }
                                    }
                                } else {
                                    // Checking vehicle while person is on sets every row except
                                    // all motion to true, the group row and the person row
                                    // included. All motion keeps whatever state it had.
                                    adapter.data.forEach {
                                        val childItem = it as CheckExpandItem
                                        if (childItem.label != fragment.getString(R.string.remote_setting_md_all_motion)) {
                                            childItem.liveData.value = true
                                        }

                                        if (childItem.label == fragment.getString(R.string.remote_setting_md_ai_motion)) {
                                            childItem.checkStatusDrawable = R.drawable.ic_checkbox_selected
                                        }
                                    }
                                }
                            } else {
                                if (originValue) {
                                    // Person is off, so vehicle is the last checked filter, and
                                    // unchecking it is refused.
                                    return
                                }
                                adapter.data.forEach {
                                    val childItem = it as CheckExpandItem
                                    if (childItem.label == fragment.getString(R.string.remote_setting_md_vehicle)) {
                                        childItem.liveData.value = true
                                    } else if (childItem.label == fragment.getString(R.string.remote_setting_md_all_motion)) {
                                        childItem.liveData.value = false
                                    } else if (childItem.label == fragment.getString(R.string.remote_setting_md_ai_motion)) {
                                        childItem.liveData.value = false
                                        childItem.checkStatusDrawable =
                                            R.drawable.ic_checkbox_part_selected
                                    }
                                }
                            }
                        } else {
                            if (originValue) {
                                return
                            }
                            // With no person row, vehicle is the only filter, so checking it fully
                            // selects the group and turns off all motion.
                            adapter.data.forEach {
                                val childItem = it as CheckExpandItem
                                if (childItem.label == fragment.getString(R.string.remote_setting_md_vehicle)) {
                                    childItem.liveData.value = true
                                } else if (childItem.label == fragment.getString(R.string.remote_setting_md_ai_motion)) {
                                    childItem.liveData.value = true
                                    childItem.checkStatusDrawable = R.drawable.ic_checkbox_selected
                                } else if (childItem.label == fragment.getString(R.string.remote_setting_md_all_motion)) {
                                    childItem.liveData.value = false
                                }

                            }
                        }
                    } else if (label == fragment.getString(R.string.remote_setting_md_all_motion)) {
                        // Only checking all motion changes rows. It turns all motion on, turns
                        // every other row off and gives the group the unselected drawable. Tapping
                        // an already checked all motion changes no row, but the refresh and the
                        // sync below still run.
                        adapter.data.forEach {
                            val childItem = it as CheckExpandItem
                            if (!originValue) {
                                if (childItem.label == fragment.getString(R.string.remote_setting_md_all_motion)) {
                                    childItem.liveData.value = !originValue
                                } else {
                                    childItem.liveData.value = originValue
                                    if (childItem.label == fragment.getString(R.string.remote_setting_md_ai_motion)) {
                                        childItem.checkStatusDrawable =
                                            R.drawable.ic_checkbox_unselected
                                    }
                                }
                            }
                        }
                    }
                    // The refresh runs on the fragment's mSimpleItemAdapter, not on the adapter
                    // passed in.
                    fragment.mSimpleItemAdapter.notifyDataSetChanged()
                    val model = fragment.viewModel
                    val repository = model.repository
                    // With no channelData the row changes stay on screen, but nothing is written
                    // back and only an error is logged.
                    val md = repository.channelData
                    if (md != null) {
                        // The clicked item's state after the updates above
                        val newValue = item.liveData.value as Boolean
                        val eventList = ArrayList<Any>()
                        val emptyList = ArrayList<String>()
                        val detectionType = md.detectionType
                        // These flags describe the stored detection type before this tap. Each
                        // case below compares its flag with newValue, so a row whose state already
                        // matches the data changes nothing.
                        var hasPersonFilter = false
                        var hasVehicleFilter = false
                        var hasAllMotionFilter = false
                        if (detectionType != null) {
                            val aiTypeList = detectionType.aiType

                            if (aiTypeList != null) {
                                hasPersonFilter = aiTypeList.size > 0 && aiTypeList.contains("Pedestrian")
                                hasVehicleFilter = aiTypeList.size > 0 && aiTypeList.contains("Vehicle")
                            }

                            val normalTypeList = detectionType.normalType
                            hasAllMotionFilter = normalTypeList != null && normalTypeList.size > 0 && normalTypeList.contains("All_Motion")
                        }

                        val isChanged: Boolean
                        // The sync picks its case by id2, even though the row updates above
                        // matched rows by label. Ids other than 21, 22, 31 and 32 leave isChanged
                        // false.
                        when (id2) {
                            21 -> {
                                // The stored group counts as on only when both Pedestrian and
                                // Vehicle are in aiType. For example, aiType=["Pedestrian"] with
                                // newValue=true gives false != true, so the list is rebuilt.
                                if ((hasPersonFilter && hasVehicleFilter) == newValue) {
                                    isChanged = false
                                } else {
                                    eventList.clear()
                                    // The new list is built from the view model's
                                    // pedestrianChecked and vehicleChecked flags, not from the row
                                    // states. If neither flag is set, checking the group still
                                    // writes an empty aiType.
                                    val pedestrianFilter = model.pedestrianChecked
                                    val vehicleFilter = model.vehicleChecked
                                    val triggerNewList: ArrayList<String> = ArrayList()
                                    if (newValue) {
                                        if (pedestrianFilter) {
                                            triggerNewList.add("Pedestrian")
                                        }
                                        if (vehicleFilter) {
                                            triggerNewList.add("Vehicle")
                                        }
                                    } else {
                                        triggerNewList.clear()
                                    }
                                    val type = md.detectionType
                                    if (type == null) {
                                        isChanged = false
                                    } else {
                                        // The whole aiType list is replaced. Unchecking the group
                                        // writes an empty list and leaves normalType as it was.
                                        type.aiType = triggerNewList
                                        // When aiType is non-empty, normalType is emptied, so AI
                                        // types and all motion are not stored as active together.
                                        // For example, flags pedestrian=true and vehicle=false
                                        // give aiType=["Pedestrian"] and normalType=[].
                                        if (triggerNewList.size > 0) {
                                            type.normalType = emptyList
                                        }
                                        // buildSettingItems receives the mutated channelData,
                                        // after both lists have been written.
                                        model.buildSettingItems(md)
                                        isChanged = true
                                    }
                                }
                            }
                            22 -> {
                                // All_Motion is added only when hasAllMotionFilter is false, that
                                // is, when the list does not already contain it. The list
                                // therefore never gets a duplicate All_Motion from this path.
                                if (hasAllMotionFilter == newValue) {
                                    isChanged = false
                                } else {
                                    eventList.clear()
                                    val type = md.detectionType
                                    if (type == null) {
                                        isChanged = false
                                    } else {
                                        val normalType: MutableList<String>
                                        if (type.normalType != null) {
                                            // The stored normalType is cast to a mutable list and
                                            // changed in place before it is assigned back.
                                            normalType = type.normalType!! as MutableList<String>
                                            if (newValue) {
                                                normalType.add("All_Motion")
                                            } else if (normalType.size > 0) {
                                                normalType.remove("All_Motion")
                                            }
                                        } else {
                                            normalType = ArrayList()
                                            if (newValue) {
                                                normalType.add("All_Motion")
                                            } else if (normalType.size > 0) {
                                                normalType.remove("All_Motion")
                                            }
                                        }
                                        type.normalType = normalType
                                        // Storing All_Motion empties aiType. This is the reverse
                                        // of the rule used for the AI cases.
                                        if (normalType.size > 0) {
                                            type.aiType = emptyList
                                        }
                                        model.buildSettingItems(md)
                                        isChanged = true
                                    }
                                }
                            }
                            31 -> {
                                // Pedestrian is added only when it is missing from aiType, so it
                                // is never duplicated. Removing it when absent is also skipped by
                                // this check.
                                if (hasPersonFilter == newValue) {
                                    isChanged = false
                                } else {
                                    eventList.clear()
                                    val type = md.detectionType
                                    if (type == null) {
                                        isChanged = false
                                    } else {
                                        val aiType: MutableList<String>
                                        if (type.aiType != null) {
                                            aiType = type.aiType!! as MutableList<String>
                                            if (newValue) {
                                                // Pedestrian is inserted at index 0 and Vehicle is
                                                // appended. Starting from ["Vehicle"], checking
                                                // person gives ["Pedestrian", "Vehicle"].
                                                aiType.add(0, "Pedestrian")
                                            } else if (aiType.size > 0) {
                                                aiType.remove("Pedestrian")
                                            }
                                        } else {
                                            aiType = ArrayList()
                                            if (newValue) {
                                                aiType.add(0, "Pedestrian")
                                            } else if (aiType.size > 0) {
                                                aiType.remove("Pedestrian")
                                            }
                                        }
                                        type.aiType = aiType
                                        if (aiType.size > 0) {
                                            type.normalType = emptyList
                                        }
                                        model.buildSettingItems(md)
                                        isChanged = true
                                    }
                                }
                            }
                            32 -> {
                                // Same rule as the pedestrian case, applied to "Vehicle", which is
                                // appended at the end of aiType.
                                if (hasVehicleFilter == newValue) {
                                    isChanged = false
                                } else {
                                    eventList.clear()
                                    val type = md.detectionType
                                    if (type == null) {
                                        isChanged = false
                                    } else {
                                        val aiType: MutableList<String>
                                        if (type.aiType != null) {
                                            aiType = type.aiType!! as MutableList<String>
                                            if (newValue) {
                                                aiType.add("Vehicle")
                                            } else if (aiType.size > 0) {
                                                aiType.remove("Vehicle")
                                            }
                                        } else {
                                            aiType = ArrayList()
                                            if (newValue) {
                                                aiType.add("Vehicle")
                                            } else if (aiType.size > 0) {
                                                aiType.remove("Vehicle")
                                            }
                                        }
                                        type.aiType = aiType
                                        if (aiType.size > 0) {
                                            // Any non-empty aiType clears normalType, so checking
                                            // vehicle turns off a stored All_Motion.
                                            type.normalType = emptyList
                                        }
                                        model.buildSettingItems(md)
                                        isChanged = true
                                    }
                                }
                            }
                            else -> isChanged = false
                        }
                        // updateChangedState runs only after the detection data was really
                        // rewritten. Taps that leave the data equal to the rows cause no change
                        // report.
                        if (isChanged) {
                            Log.i("MotionDetectionViewModel", "item isChanged: $isChanged")
                            repository.updateChangedState()
                        }
                    } else {
                        Log.e("MotionDetectionViewModel", "get data is null")
                    }
                } else {
                    // The last item with id 21 is the AI filter group holding the filter items
                    var filterGroup: CheckExpandItem? = null
                    for (obj in adapter.data) {
                        val childItem = obj as CheckExpandItem
                        if (childItem.id2 == 21) {
                            filterGroup = childItem
                        }
                    }
                    // checkedCount is taken before this tap changes anything. Only CheckExpandItem
                    // children of the group that are checked are counted, and the count stays 0
                    // when no group row exists.
                    var checkedCount = 0
                    if (filterGroup != null) {
                        for (node in filterGroup.children) {
                            if (node is CheckExpandItem && node.liveData.value == true) {
                                checkedCount++
                            }
                        }
                    }
                    // This cannot be null here, because a null originValue already returned above.
                    val checkedValue = item.liveData.value!!
                    when (id2) {
                        // Tapping the group always sets every row except all motion to true, even
                        // when the group was already checked. It never unchecks anything.
                        21 -> {
                            for (obj in adapter.data) {
                                val childItem = obj as CheckExpandItem
                                if (childItem.id2 != 22) {
                                    childItem.liveData.value = true
                                }
                                if (childItem.id2 == 21) {
                                    childItem.checkStatusDrawable = R.drawable.ic_checkbox_selected
                                }
                            }
                        }
                        // Same rule as the label path. Checking all motion clears every other row
                        // and unselects the group, while tapping it when already checked changes
                        // no row.
                        22 -> {
                            for (obj in adapter.data) {
                                val childItem = obj as CheckExpandItem
                                if (!checkedValue) {
                                    if (childItem.id2 == 22) {
                                        childItem.liveData.value = !checkedValue
                                    } else {
                                        childItem.liveData.value = checkedValue
                                        if (childItem.id2 == 21) {
                                            childItem.checkStatusDrawable = R.drawable.ic_checkbox_unselected
                                        }
                                    }
                                }
                            }
                        }
                        31, 33 -> {
                            // Unchecking is refused when at most one filter child was checked. For
                            // example, pedestrian=true and package=false gives checkedCount=1, and
                            // the method returns before the refresh and the sync. Checking is
                            // always allowed.
                            if (checkedValue) {
                                // At least one filter stays checked
                                if (checkedCount <= 1) {
                                    return
                                }
                                // Only the clicked filter row is toggled here. Neither the group's
                                // state nor the all motion row is changed, only the group's
                                // drawable below.
                                item.liveData.value = false
                            } else {
                                item.liveData.value = true
                            }
                            val group = filterGroup
                            if (group != null) {
                                // The group drawable follows the children counted after the
                                // toggle. With two children and one checked, it shows partly
                                // selected; with both checked, selected. A group with no children
                                // gives 0 == 0 and therefore shows selected.
                                val children = group.children
                                var selectedCount = 0
                                for (node in children) {
                                    if (node is CheckExpandItem && node.liveData.value == true) {
                                        selectedCount++
                                    }
                                }
                                if (selectedCount == children.size) {
                                    group.checkStatusDrawable = R.drawable.ic_checkbox_selected
                                } else if (selectedCount == 0) {
                                    group.checkStatusDrawable = R.drawable.ic_checkbox_unselected
                                } else {
                                    group.checkStatusDrawable = R.drawable.ic_checkbox_part_selected
                                }
                            }
                        }
                    }
                    // This refresh uses the adapter passed in, unlike the label path.
                    adapter.notifyDataSetChanged()
                    val model = fragment.viewModel
                    val repository = model.repository
                    val md = repository.channelData
                    // The same sync rules as the label path apply, with Package in place of
                    // Vehicle and id2 33 in place of 32.
                    if (md != null) {
                        // The clicked item's state after the updates above
                        val newValue = item.liveData.value as Boolean
                        val eventList = ArrayList<Any>()
                        val emptyList = ArrayList<String>()
                        val detectionType = md.detectionType
                        var hasPersonFilter = false
                        var hasPackageFilter = false
                        var hasAllMotionFilter = false
                        if (detectionType != null) {
                            val aiTypeList = detectionType.aiType

                            if (aiTypeList != null) {
                                hasPersonFilter = aiTypeList.size > 0 && aiTypeList.contains("Pedestrian")
                                hasPackageFilter = aiTypeList.size > 0 && aiTypeList.contains("Package")
                            }

                            val normalTypeList = detectionType.normalType
                            hasAllMotionFilter = normalTypeList != null && normalTypeList.size > 0 && normalTypeList.contains("All_Motion")
                        }

                        val isChanged: Boolean
                        when (id2) {
                            21 -> {
                                // The stored group counts as on only when both Pedestrian and
                                // Package are in aiType.
                                if ((hasPersonFilter && hasPackageFilter) == newValue) {
                                    isChanged = false
                                } else {
                                    eventList.clear()
                                    // The replacement list comes from the view model's
                                    // pedestrianChecked and packageChecked flags, not from the
                                    // rows just updated.
                                    val pedestrianFilter = model.pedestrianChecked
                                    val packageFilter = model.packageChecked
                                    val triggerNewList: ArrayList<String> = ArrayList()
                                    if (newValue) {
                                        if (pedestrianFilter) {
                                            triggerNewList.add("Pedestrian")
                                        }
                                        if (packageFilter) {
                                            triggerNewList.add("Package")
                                        }
                                    } else {
                                        triggerNewList.clear()
                                    }
                                    val type = md.detectionType
                                    if (type == null) {
                                        isChanged = false
                                    } else {
                                        type.aiType = triggerNewList
                                        if (triggerNewList.size > 0) {
                                            // A non-empty AI list clears normalType, so All_Motion
                                            // is dropped from the stored data.
                                            type.normalType = emptyList
                                        }
                                        model.buildSettingItems(md)
                                        isChanged = true
                                    }
                                }
                            }
                            22 -> {
                                // Taps on all motion that leave it as stored, such as tapping it
                                // when it is already checked, skip the rebuild and the change
                                // report.
                                if (hasAllMotionFilter == newValue) {
                                    isChanged = false
                                } else {
                                    eventList.clear()
                                    val type = md.detectionType
                                    if (type == null) {
                                        isChanged = false
                                    } else {
                                        val normalType: MutableList<String>
                                        if (type.normalType != null) {
                                            normalType = type.normalType!! as MutableList<String>
                                            if (newValue) {
                                                normalType.add("All_Motion")
                                            } else if (normalType.size > 0) {
                                                normalType.remove("All_Motion")
                                            }
                                        } else {
                                            normalType = ArrayList()
                                            if (newValue) {
                                                normalType.add("All_Motion")
                                            } else if (normalType.size > 0) {
                                                normalType.remove("All_Motion")
                                            }
                                        }
                                        type.normalType = normalType
                                        // Storing All_Motion empties aiType, so the pedestrian and
                                        // package filters are dropped from the stored data.
                                        if (normalType.size > 0) {
                                            type.aiType = emptyList
                                        }
                                        model.buildSettingItems(md)
                                        isChanged = true
                                    }
                                }
                            }
                            31 -> {
                                // Pedestrian is added only when missing, so aiType never holds it
                                // twice.
                                if (hasPersonFilter == newValue) {
                                    isChanged = false
                                } else {
                                    eventList.clear()
                                    val type = md.detectionType
                                    if (type == null) {
                                        isChanged = false
                                    } else {
                                        val aiType: MutableList<String>
                                        if (type.aiType != null) {
                                            aiType = type.aiType!! as MutableList<String>
                                            if (newValue) {
                                                // Pedestrian goes to the front and Package to the
                                                // end. Starting from ["Package"], checking
                                                // pedestrian gives ["Pedestrian", "Package"].
                                                aiType.add(0, "Pedestrian")
                                            } else if (aiType.size > 0) {
                                                aiType.remove("Pedestrian")
                                            }
                                        } else {
                                            aiType = ArrayList()
                                            if (newValue) {
                                                aiType.add(0, "Pedestrian")
                                            } else if (aiType.size > 0) {
                                                aiType.remove("Pedestrian")
                                            }
                                        }
                                        type.aiType = aiType
                                        if (aiType.size > 0) {
                                            type.normalType = emptyList
                                        }
                                        model.buildSettingItems(md)
                                        isChanged = true
                                    }
                                }
                            }
                            33 -> {
                                // Same guard as pedestrian, for "Package". It is added or removed
                                // only when the stored list disagrees with the row.
                                if (hasPackageFilter == newValue) {
                                    isChanged = false
                                } else {
                                    eventList.clear()
                                    val type = md.detectionType
                                    if (type == null) {
                                        isChanged = false
                                    } else {
                                        val aiType: MutableList<String>
                                        if (type.aiType != null) {
                                            aiType = type.aiType!! as MutableList<String>
                                            if (newValue) {
                                                aiType.add("Package")
                                            } else if (aiType.size > 0) {
                                                aiType.remove("Package")
                                            }
                                        } else {
                                            aiType = ArrayList()
                                            if (newValue) {
                                                aiType.add("Package")
                                            } else if (aiType.size > 0) {
                                                aiType.remove("Package")
                                            }
                                        }
                                        type.aiType = aiType
                                        if (aiType.size > 0) {
                                            type.normalType = emptyList
                                        }
                                        model.buildSettingItems(md)
                                        isChanged = true
                                    }
                                }
                            }
                            else -> isChanged = false
                        }
                        // Only a real rewrite of the detection type lists reports a changed state.
                        if (isChanged) {
                            Log.i("MotionDetectionViewModel", "item isChanged: $isChanged")
                            repository.updateChangedState()
                        }
                    } else {
                        Log.e("MotionDetectionViewModel", "get data is null")
                    }
                }
            }
            R.id.iv_check_expand -> {
                // One expanded flag is kept on the fragment, not one per row, so each arrow tap
                // flips it whichever row was tapped.
                fragment.isListExpanded = !fragment.isListExpanded
                if (fragment.isListExpanded) {
                    Log.d("MotionDetectionFragment", "expand list")
                    // Both true flags are passed to the adapter's expand and collapse calls for
                    // the tapped position.
                    fragment.mSimpleItemAdapter.expand(position, true, true)
                } else {
                    Log.d("MotionDetectionFragment", "collapse list")
                    fragment.mSimpleItemAdapter.collapse(position, true, true)
                }
            }
        }
    }
}
