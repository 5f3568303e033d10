/*
 * Keeps one settings repository per activity, so its fragments read and change the same state.
 */
package com.module.fenvatec.alarm.mobilenotification

import androidx.lifecycle.ViewModel
import app.fenvatec.listeners2.MobileNotificationRepository

class MobileNotificationActViewModel : ViewModel() {

    val settings: MobileNotificationRepository = MobileNotificationRepository()
}
