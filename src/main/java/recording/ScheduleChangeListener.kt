/*
 * Copies each day's values from the 24-hour schedule view into the repository's recordingSchedule,
 * matching them by index.
 */
package recording

import com.module.fenvatec.functionsettings.continuousrecording.RecordingScheduleFragment
import com.obrora.uikit.schedule.ScheduleView

class ScheduleChangeListener(
    private val fragment: RecordingScheduleFragment
) : ScheduleView.OnDataChangedListener {
    override fun onData24Changed(data: List<List<Int>>) {
        // Nothing is copied when recordingData or its recordingSchedule is null; data must have at
        // least as many entries as the schedule, or data[index] throws.
        fragment.scheduleViewModel.repository.recordingData?.recordingSchedule?.forEachIndexed { index, item ->
            item.dayValue = data[index]
        }
    }

    override fun onData12Changed(list: ArrayList<ArrayList<Int>>) {
    }
}
