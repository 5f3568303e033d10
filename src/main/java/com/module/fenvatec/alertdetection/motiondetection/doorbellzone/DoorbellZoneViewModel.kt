package com.module.fenvatec.alertdetection.motiondetection.doorbellzone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.bean.Event
import app.result2.Resource
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.bean.MotionRectResponse

import doorbell.zone.listeners.ApiRepository

import motiondetection.activityzone.ActivityZoneData

class DoorbellZoneViewModel(val repository: ApiRepository<*, *>) : ViewModel() {
    /**
     * Every flag is created on first access and starts as false, but cameraEnabledFlag.
     */
    val soundEnabledFlag: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val motionEnabledFlag: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    // Without a first value: its observer clears the zone on any value, so only the tool's tap may.
    val cameraEnabledFlag: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val nightModeFlag: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val alarmEnabledFlag: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val lightEnabledFlag: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    //门铃防区状态
    val mutableZoneEnabled = MutableLiveData<Event<Boolean>>()
    val zoneEnabled: LiveData<Event<Boolean>> get() = mutableZoneEnabled

    //防区保存结果
    val mutableZoneSaveResult = MutableLiveData<Event<Resource<EmptyData>>>()
    val zoneSaveResult: LiveData<Event<Resource<EmptyData>>> get() = mutableZoneSaveResult

    //防区状态请求中
    val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = mutableLoading

    //门铃防区区域数据
    val mutableZoneRect = MutableLiveData<Event<MotionRectResponse>>()
    val zoneRect: LiveData<Event<MotionRectResponse>> get() = mutableZoneRect

    //比较用的值
    var committedState: ActivityZoneData? = null

    /** Sends the edited zone; zoneEnabled shows the loading state and zoneSaveResult the result. */
    fun saveZone() {
        // The drawn zone goes into the data sent (and kept for the page below), as the camera's
        // zone does before its Set.
        committedState?.list?.toList()?.let {
            repository.setChannelMotionRect(it); repository.setMotionRect(it)
            repository.updateChannelRect(it); repository.setSelectedRect(it)
        }
        repository.saveZone(mutableZoneEnabled, mutableZoneSaveResult)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the repository's outstanding subscription when the view model goes away. It is
        // skipped when there is none or it is already disposed.
        repository.disposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    //比较门铃防区的数据改变
    fun hasChanges(): Boolean {
        // With no committed snapshot there is nothing to compare against, so this reports no
        // changes. Otherwise it compares the snapshot list with the repository's current zone list
        // by equality.
        committedState?.run {
            return !(list == repository.zoneList())
        }
        return false
    }

}
