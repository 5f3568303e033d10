/*
 * Copies 24-hour schedule rows from the schedule view into the notification schedule entries by
 * position, then has the repository update its dirty state; the 12-hour callback does nothing.
 */
package app.fenvatec.listeners2

import com.module.fenvatec.alarm.mobilenotification.MobileNotificationScheduleFragment
import com.obrora.uikit.schedule.ScheduleView

class ScheduleChangeListener(private val fragment: MobileNotificationScheduleFragment) : ScheduleView.OnDataChangedListener {
    override fun onData24Changed(data: List<List<Int>>) {
        // A null data or schedule skips both the copy and the dirty update.
        fragment.scheduleViewModel.repository.data?.notificationSchedule?.apply {
            // Entry i takes data[i].
            this.forEachIndexed { index, notificationScheduleDetail ->
                notificationScheduleDetail.dayValue = data[index]
            }
            fragment.scheduleViewModel.repository.updateDirtyState()
        }
    }

    override fun onData12Changed(list: ArrayList<ArrayList<Int>>) {

    }
}
