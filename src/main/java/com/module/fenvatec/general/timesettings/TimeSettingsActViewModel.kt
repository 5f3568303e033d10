package com.module.fenvatec.general.timesettings

import androidx.lifecycle.ViewModel
import app.timesettings.TimeSettingsRepository

/**
 * Activity-scoped, so the activity and its fragments share one repository.
 */
class TimeSettingsActViewModel : ViewModel() {
    val timeSettings = TimeSettingsRepository()
    /** The same repository, as the time zone list's click handler names it. */
    val timeZoneState: TimeSettingsRepository get() = timeSettings
}
