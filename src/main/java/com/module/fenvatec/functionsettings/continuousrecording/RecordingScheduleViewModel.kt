/*
 * Holds the repository and a saveResult LiveData for the schedule screen, and calls
 * repository.clear() when the view model is cleared.
 */
package com.module.fenvatec.functionsettings.continuousrecording

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bean.Event
import recording.RecordingRepository

/**
 * 处理录屏日程安排的ViewModel
 */
class RecordingScheduleViewModel(val repository: RecordingRepository) : ViewModel() {
    val saveResult = MutableLiveData<Event<Boolean>>()

    override fun onCleared() {
        super.onCleared()
        repository.clear()
    }
}
