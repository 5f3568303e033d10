package app.messagenotification.callbacks

import com.module.fenvatec.bean.MessageNotificationChannelData.MessageNotificationData

// Setter calls the notification list handlers make on the loaded channel settings.
fun MessageNotificationData.setNotificationType(types: MutableList<String>?) { notificationType = types }

fun MessageNotificationData.setNotificationEnable(enable: Boolean?) { notificationEnable = enable }

fun MessageNotificationData.setNotificationInterval(interval: Int?) { notificationInterval = interval }
