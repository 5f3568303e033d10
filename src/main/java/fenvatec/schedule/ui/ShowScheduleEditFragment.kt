/*
 * Navigation callback: a true value replaces the content of time_schedule_container with a new
 * TimeScheduleEditFragment through the activity's fragment manager, and false is ignored.
 */
package fenvatec.schedule.ui

import com.module.fenvatec.R
import com.module.fenvatec.schedule.TimeScheduleActivity
import com.module.fenvatec.schedule.TimeScheduleEditFragment
import navigation.replaceFragment

class ShowScheduleEditFragment(private val activity: TimeScheduleActivity) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            activity.supportFragmentManager.replaceFragment(TimeScheduleEditFragment(), R.id.time_schedule_container)
        }
    }
}
