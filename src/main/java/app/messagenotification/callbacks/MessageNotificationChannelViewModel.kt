package app.messagenotification.callbacks

import repository.MessageNotificationRepository

/** The screen's channel state under the name the schedule launcher uses. */
typealias MessageNotificationChannelViewModel = MessageNotificationRepository
