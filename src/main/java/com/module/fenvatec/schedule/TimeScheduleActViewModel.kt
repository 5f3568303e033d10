package com.module.fenvatec.schedule

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.module.fenvatec.bean.ScheduleResponse
import fenvatec.schedule.ui.TypesSchedule

class TimeScheduleActViewModel : ViewModel() {

    var fromEdit: Boolean = false

    var startTimeMin: Int = 0
    var supportCrossDay: Boolean = false
    var maxCount = 8
    var title: String = ""
    /**
     * 1439 is the last minute of a day (23 * 60 + 59), used when no extra overrides it.
     */
    var endTimeMax: Int = 1439

    var selectedTypeIndex = -1

    var selectedTypeName: String = ""
    val typeNames = arrayListOf<String>()
    var scheduleData: List<ScheduleResponse> = arrayListOf()
    var scheduleTypes: List<TypesSchedule> = arrayListOf()

    fun getSelectedSchedules(): List<ScheduleResponse> {
        // indexOf returns -1 when selectedTypeName is not in typeNames, and the lookup then throws
        // IndexOutOfBoundsException.
        return scheduleTypes[typeNames.indexOf(selectedTypeName)].data
    }

    fun finishWithResult(activity: FragmentActivity) {
        val resultIntent = Intent().apply {
            // Only one list is returned. When scheduleTypes is non-empty, SCHEDULE_DATA is left
            // out of the result.
            if (hasScheduleTypes()) {
                putParcelableArrayListExtra("SCHEDULE_TYPES_LIST", scheduleTypes as ArrayList<out Parcelable>)
            } else {
                putParcelableArrayListExtra("SCHEDULE_DATA", scheduleData as ArrayList<out Parcelable>)
            }
        }
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
    }

    fun hasScheduleTypes(): Boolean {
        return scheduleTypes.isNotEmpty()
    }

    /** The first and the last minute of the day a schedule may use. */
    val allowStartTime: Int
        get() = startTimeMin
    val allowEndTime: Int
        get() = endTimeMax

    /**
     * The schedules the home page lists: those of the selected type, or all of them. The edit page
     * appends a new schedule here.
     */
    val createTimeScheduleList: MutableList<ScheduleResponse>
        get() = (if (hasScheduleTypes()) getSelectedSchedules() else scheduleData) as MutableList<ScheduleResponse>

    /** The same list; the edit page replaces the schedule at selectedTypeIndex in it. */
    val editTimeScheduleList: MutableList<ScheduleResponse>
        get() = createTimeScheduleList

    /** Whether the page was opened to edit an existing schedule. */
    fun isEditMode(): Boolean = fromEdit

    val isEditing: Boolean
        get() = fromEdit

    var selectedIndex: Int
        get() = selectedTypeIndex
        set(value) {
            selectedTypeIndex = value
        }

    /** Returns the edited schedules to the caller and closes the page. */
    fun saveSchedule(activity: FragmentActivity) = finishWithResult(activity)

    // Names the schedule list's click handler uses: channel mode is the per-type schedule list.
    fun isChannelMode(): Boolean = hasScheduleTypes()
    @Suppress("UNCHECKED_CAST")
    fun channelScheduleList(): MutableList<ScheduleResponse> = getSelectedSchedules() as MutableList<ScheduleResponse>
    val channelSchedules: List<TypesSchedule> get() = scheduleTypes
    val channelKeys: List<String> get() = typeNames
    val currentKey: String get() = selectedTypeName
    @Suppress("UNCHECKED_CAST")
    val schedules: MutableList<ScheduleResponse> get() = scheduleData as MutableList<ScheduleResponse>
    /** The schedule row opened in the editor; -1 adds a new schedule. */
    var editIndex: Int
        get() = selectedTypeIndex
        set(value) { selectedTypeIndex = value }

    // Names the edit page's Save uses.
    val crossDay: Boolean get() = supportCrossDay
    val isSharedSchedule: Boolean get() = hasScheduleTypes()
    val sharedSchedules: MutableList<ScheduleResponse> get() = createTimeScheduleList
    /** Opened to edit: Save returns the result at once instead of going back to the list. */
    val saveDirectly: Boolean get() = fromEdit
    fun saveSchedules(activity: FragmentActivity) = finishWithResult(activity)

    // Names the list's add button uses: filtered means the schedules of the selected type.
    fun isFiltered(): Boolean = hasScheduleTypes()
    fun filteredItems(): List<ScheduleResponse> = getSelectedSchedules()
    val items: List<ScheduleResponse> get() = scheduleData
}
