/*
 * Whenever it is invoked, posts to the SKIP_SCHEDULE_GUIDE_PAGE event bus channel, without looking
 * at the enabled flag.
 */
package app.fenvatec.listeners2

import sellevia.EventBus
import app.config.ConfigStore
import com.module.remotesetting.R
import com.module.fenvatec.alarm.mobilenotification.MobileNotificationFragment

class ScheduleGuideLambda(private val fragment: MobileNotificationFragment) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        // When the never-display preference is true, an empty string is posted; otherwise,
        // including when userConfig is null, the schedule title string is posted.
        if (ConfigStore.userConfig?.getBoolean("notification_schedule_guide_never_display", false) == true) {
            EventBus.get(String::class.java, "SKIP_SCHEDULE_GUIDE_PAGE")
                    .post("")
        } else {
            val scheduleString = fragment.getString(R.string.remote_setting_mobile_notification_schedule)
            EventBus.get(String::class.java, "SKIP_SCHEDULE_GUIDE_PAGE")
                    .post(scheduleString)
        }
    }
}
