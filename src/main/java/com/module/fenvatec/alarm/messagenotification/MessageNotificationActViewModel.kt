/*
 * Holds a repository and a one-shot boolean event state, both of which the hosting activity sets
 * when it is created.
 */
package com.module.fenvatec.alarm.messagenotification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bean.Event
import repository.MessageNotificationRepository

class MessageNotificationActViewModel : ViewModel() {
    val repository = MessageNotificationRepository()

    val stateLiveData = MutableLiveData<Event<Boolean>>()
}
