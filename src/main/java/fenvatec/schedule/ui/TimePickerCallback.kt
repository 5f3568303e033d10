/*
 * Receives the time picked in a TimePickerDialog and writes it into TimeScheduleEditFragment as
 * the start or end time, chosen by the flag given at construction. Each side gets a formatted
 * clock string, which is shown in its text view, and a count of minutes since midnight.
 */
package fenvatec.schedule.ui

import app.common.AppUtils
import com.module.fenvatec.schedule.TimeScheduleEditFragment
import com.tencent.mars.xlog.Log
import app.timepicker.TimePickerDialog

class TimePickerCallback(private val fragment: TimeScheduleEditFragment, private val isStartTime: Boolean) : TimePickerDialog.Callback {
    override fun onTimeSet(time: TimePickerDialog.Time) {
        Log.d("TimeScheduleEditFragment", "hour is = ${time.hour}, minute is = ${time.minute}")
        val hour = time.hour
        val minute = time.minute
        if (isStartTime) {
            fragment.startTimeText = AppUtils.formatClock(hour, minute)
            // For example, 13:45 gives 13 * 60 + 45 = 825.
            fragment.startTime = hour * 60 + minute
            fragment.binding.startTimeTextView.text = fragment.startTimeText
        } else {
            fragment.endTimeText = AppUtils.formatClock(hour, minute)
            fragment.endTime = hour * 60 + minute
            fragment.binding.endTimeTextView.text = fragment.endTimeText
        }
    }
}
