/*
 * Keeps the day tabs and the selected tab index for the schedule screen, and derives that tab's
 * value rows from the repository's original data. loadData has to run before getScheduleValues,
 * because rows are looked up through dayItems at selectedIndex.
 */
package com.module.fenvatec.alarm.deterrence

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bean.Event
import app.result2.Resource
import app.fenvatec.callbacks.DeterrenceLabels
import app.fenvatec.callbacks.DeterrenceRepository
import app.fenvatec.callbacks.ScheduleTabItem

class DeterrenceScheduleViewModel(context: Context, val repository: DeterrenceRepository) : ViewModel() {

    val loadEvent = MutableLiveData<Event<Boolean>>()
    val saveEvent = MutableLiveData<Event<Resource<*>>>()
    val finishEvent = MutableLiveData<Event<Boolean>>()

    /**
     * Only loadData fills this list, and it clears the list first, so repeated loads don't
     * duplicate tabs.
     */
    internal val dayItems = ArrayList<ScheduleTabItem>()
    /**
     * An index outside dayItems yields an empty schedule, not an exception.
     */
    var selectedIndex = 0
    @get:JvmName("scheduleValueRows")
    val scheduleValues: List<List<Int>>?
        get() = getScheduleValues()

    // Rebuilds the tab items from the repository's current list.
    fun loadData() {
        // orEmpty turns a null channel list into an empty one, which gives zero tabs.
        val dayList = ArrayList(repository.channels.orEmpty())
        dayItems.clear()
        dayItems.addAll(DeterrenceLabels.buildLabels(dayList))
    }

    override fun onCleared() {
        super.onCleared()
        repository.cancelJobs()
    }


    fun getScheduleValues(): List<List<Int>>? {
        val tab = dayItems.getOrNull(selectedIndex) ?: return emptyList()
        // lastOrNull picks the last schedule whose type matches the tab, so with duplicates the
        // later entry wins.
        val wrapper = repository.originalData?.deterrenceSchedule?.lastOrNull { it.scheduleType == tab.type } ?: return emptyList()
        val identifiers = mutableListOf<String>()
        val values = mutableListOf<List<Int>>()
        // Each scheduleData entry adds its dayValue as one row, in list order. A null scheduleData
        // leaves the result empty.
        wrapper.scheduleData?.forEach { data -> identifiers += data.weekday.also { values += data.dayValue } }
        return values
    }

}
