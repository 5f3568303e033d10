/*
 * Holds the schedule screen's repository and three event streams that the schedule fragment
 * observes. When the view model is cleared, it calls cancelJobs on that repository.
 */
package com.module.fenvatec.alarm.mobilenotification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bean.Event
import app.result2.Resource
import app.fenvatec.listeners2.MobileNotificationRepository

class MobileNotificationScheduleViewModel(val repository: MobileNotificationRepository) : ViewModel() {

    val saveEvent = MutableLiveData<Event<Boolean>>()
    val errorEvent = MutableLiveData<Event<Resource<*>>>()
    val closeEvent = MutableLiveData<Event<Resource<*>>>()

    override fun onCleared() {
        super.onCleared()
        repository.cancelJobs()
    }
}
