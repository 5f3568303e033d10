/*
 * Backs the main continuous recording page by comparing the repository's saved and current
 * recording data to report unsaved changes. Toggles from list items are applied to the current
 * data, and that data is submitted to the device. saveSettings and save both lead to
 * saveRecordingData, which publishes Loading and then Success or Error on saveResultEvent. Each
 * public LiveData alias refers to the same MutableLiveData instance as its event field.
 */
package com.module.fenvatec.functionsettings.continuousrecording

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.connection.DataApiManager
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.bean.RecordingData
import com.tencent.mars.xlog.Log
import app.bean.Event
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.json.JsonUtils
import app.list.items.ItemBase
import app.list.items.SwitchItem
import com.chad.library.adapter.base.entity.node.BaseNode
import recording.RecordingRepository
import app.result2.Resource

/***
 * 录屏主页面viewModel
 */
class RecordingViewModel(val repository : RecordingRepository):ViewModel() {
    private val TAG = "RecordingViewModel"
    val weekdayListEvent = MutableLiveData<Event<List<BaseNode>>>()
    val weekdayListLiveData = weekdayListEvent
    val enableEvent = MutableLiveData<Event<Boolean>>()
    val enableLiveData = enableEvent
    val recordingDataEvent = MutableLiveData<Event<Resource<String>>>()
    val recordingDataLiveData = recordingDataEvent
    val saveEvent = MutableLiveData<Event<Resource<RecordingData>>>()
    val saveLiveData = saveEvent
    private val saveResultEvent = MutableLiveData<Event<Resource<EmptyData>>>()
    val saveResultLiveData = saveResultEvent
    val dirtyState = MutableLiveData<Boolean>()
    val dirtyLiveData = dirtyState
    val pendingItems = ArrayList<ItemBase<*>>()

    fun saveSettings() = saveRecordingData()

    override fun onCleared() {
        super.onCleared()
        repository.clear()
    }

    // 原始数据与当前数据都存在且不相同时，表示有未保存的修改
    fun hasUnsavedChanges(): Boolean {
        // The inner return is non-local: when both values are present, the result is their
        // inequality. If either is null, the lets yield null and the elvis gives false, so missing
        // data counts as no unsaved changes.
        return repository.savedData?.let {
            repository.recordingData?.let { current ->
                return it != current
            }
        } ?: false
    }

    /**
     * 保存录屏设置给设备提交信息
     */
    fun saveRecordingData() {
        if (!hasUnsavedChanges()){
            return
        }
        saveResultEvent.let { source ->
            // 点击保存，未及时完成数据组装
            if (repository.recordingData == null) {
                source.value = Event(
                    Resource.Error(
                        IllegalStateException("recording data is null")
                    )
                )
                return
            }

            // Loading is set synchronously on the calling thread, which must be the main thread
            // because LiveData value assignment requires it.
            source.value = Event(Resource.Loading)
            val request = createDeviceParamRequest(
                "/API/FunctionSetting/ContinuousRecording/Set",
                DeviceParamRequestBody(data = repository.recordingData!!)
            )
            // The request runs on the io scheduler and its result arrives on the main thread. The
            // response body is discarded by mapping it to EmptyData, and the new Disposable
            // replaces whatever the repository held before.
            repository.disposable = DataApiManager.apiManager.deviceService.setDeviceParam(
                repository.did, JsonUtils.toJson(request)
            ).subscribeOn(
                Schedulers.io()
            ).observeOn(
                AndroidSchedulers.mainThread()
            ).map { EmptyData() }.subscribe(
                { source.value = Event(Resource.Success(it)) },
                { source.value = Event(Resource.Error(Exception(it.message, it))) }
            )
        }
    }

    /**
     * 录屏主页面item点击响应函数
     */
    fun onItemToggled(item: ItemBase<*>) {
        Log.e(TAG,"item.id: ${item.id}")
        // With no recording data, the toggle is only logged and dirtyState is left unchanged.
        when(repository.recordingData == null){
            true ->{
                Log.e(TAG,"get data null")
            }
            false ->{
                when (item.id) {
                    0 -> {
                        // Item id 0 is cast to SwitchItem, and a null switch value is written as
                        // false.
                        val switchItem = item as SwitchItem
                        if (repository.recordingData!!.recordEnable != switchItem.liveData.value) {
                            repository.recordingData!!.recordEnable = switchItem.liveData.value == true
                        }
                    }
                }
                // This is recomputed after each toggle, so turning a switch back to its saved
                // value clears the dirty flag.
                dirtyState.value = hasUnsavedChanges()
            }
        }
    }

    fun save() = saveSettings()
}
