/*
 * Posts to the schedule-guide EventBus channel each time it is invoked, ignoring its Boolean
 * argument; the payload is the localized schedule title only when the never-display flag is false
 * or no user config exists.
 */
package app.fenvatec.callbacks

import sellevia.EventBus
import com.module.fenvatec.R
import com.module.fenvatec.alarm.deterrence.DeterrenceFragment
import app.config.ConfigStore

internal class ScheduleGuideFunction(private val fragment: DeterrenceFragment) : (Boolean) -> Unit {
    override fun invoke(data: Boolean) {
        if (ConfigStore.getUserConfig()
                ?.getBoolean("deterrence_schedule_guide_never_display", false) ?: false
        ) {
            EventBus.get(String::class.java, "SKIP_SCHEDULE_GUIDE_PAGE").post("")
        } else {
            val text = fragment.getString(R.string.remote_setting_deterrence_schedule)
            EventBus.get(String::class.java, "SKIP_SCHEDULE_GUIDE_PAGE").post(text)
        }
    }
}
