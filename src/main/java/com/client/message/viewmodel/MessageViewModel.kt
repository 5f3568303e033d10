package com.client.message.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.client.message.worker.GetUnReadNumWorker
import sellevia.EventBus

/**
 * State shared by the message tabs: the filter, edit mode and the unread counts.
 */
class MessageViewModel(application: Application) : AndroidViewModel(application) {

    /** Alarm types to show; empty shows all. */
    var cloudIds: MutableList<String> = mutableListOf()

    /** Devices to show, cloud id to channel numbers; null shows all. */
    var filterMaps: ArrayList<Map<String, List<Int>>>? = null

    /** True when the alarm list must be loaded anew rather than topped up. */
    val errorLiveData = MutableLiveData(false)

    /** True while the lists are in edit (multi-select) mode. */
    val pageLoadingLiveData = MutableLiveData(false)

    val alarmUnReadNum = MutableLiveData(0)

    val systemUnReadNum = MutableLiveData(0)

    /** Asks the cloud for the unread counts; the result arrives through the work's output. */
    fun loadUnReadNum() {
        WorkManager.getInstance(getApplication()).enqueueUniqueWork(
            GetUnReadNumWorker.defaultValue,
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.from(GetUnReadNumWorker::class.java)
        )
    }

    /** [count] messages were read or deleted in the alarm tab ([alarm]) or the system tab. */
    fun decrementUnReadNum(count: Int, alarm: Boolean) {
        val num = if (alarm) alarmUnReadNum else systemUnReadNum
        num.value = ((num.value ?: 0) - count).coerceAtLeast(0)
        EventBus.get(Int::class.java, "message_unread_num").post((alarmUnReadNum.value ?: 0) + (systemUnReadNum.value ?: 0))
    }
}
