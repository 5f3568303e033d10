/*
 * Sets up a Boolean LiveData scope so that each emitted value goes to a ShowScheduleEditFragment
 * for this activity.
 */
package fenvatec.schedule.ui

import com.module.fenvatec.schedule.TimeScheduleActivity
import livedata.LiveDataScope

class ObserveScheduleEditNavigation(private val activity: TimeScheduleActivity) : (LiveDataScope<Boolean>) -> Unit {
    override fun invoke(value: LiveDataScope<Boolean>) {
        value.onChanged = ShowScheduleEditFragment(activity)
    }
}
