/*
 * Navigation callback: a true value replaces the content of time_schedule_container with a new
 * TimeScheduleHomeFragment through the activity's fragment manager, and false is ignored.
 */
package fenvatec.schedule.ui

import com.module.fenvatec.R
import com.module.fenvatec.schedule.TimeScheduleActivity
import com.module.fenvatec.schedule.TimeScheduleHomeFragment
import navigation.replaceFragment

class ShowScheduleHomeFragment(private val activity: TimeScheduleActivity) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            activity.supportFragmentManager.replaceFragment(TimeScheduleHomeFragment(), R.id.time_schedule_container)
        }
    }
}
