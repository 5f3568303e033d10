/*
 * Writes a redrawn 24-slot schedule from the schedule view back into the repository's stored
 * deterrence schedules for the day type selected in the view model, then marks the repository
 * dirty.
 */
package app.fenvatec.callbacks

import com.module.fenvatec.alarm.deterrence.DeterrenceScheduleFragment
import com.obrora.uikit.schedule.ScheduleView

internal class DeterrenceScheduleDataListener(private val fragment: DeterrenceScheduleFragment) :
    ScheduleView.OnDataChangedListener {
    override fun onData24Changed(data24: List<List<Int>>) {
        val viewModel = fragment.scheduleViewModel
        viewModel.dayItems.getOrNull(viewModel.selectedIndex)?.let { selected ->
            viewModel.repository.let { repository ->
                repository.originalData?.deterrenceSchedule?.forEach { schedule ->
                    if (schedule.scheduleType == selected.type) {
                        // Entry i of data24 replaces dayValue of the i-th schedule entry, so
                        // data24 must be at least as long as scheduleData.
                        schedule.scheduleData?.forEachIndexed { index, scheduleData ->
                            scheduleData.dayValue = data24[index]
                        }
                    }
                }
                repository.updateDirtyState()
            }
        }
    }

    override fun onData12Changed(data12: ArrayList<ArrayList<Int>>) {
        //ignore
    }
}
