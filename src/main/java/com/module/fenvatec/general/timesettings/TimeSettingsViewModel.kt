/*
 * Keeps the time-settings repository for the screen and, when asked, sends the repository's
 * original settings to the device. The load and save subscriptions live on the repository as
 * disposables, and onCleared cancels whichever is still active. Several public properties are
 * plain aliases: displayItems is items, formatItems is selectedIds, and state and deviceInfo both
 * return repository.
 */
package com.module.fenvatec.general.timesettings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import com.tencent.mars.xlog.Log
import app.connection.DataApiManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.bean.Event
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import app.json.JsonUtils
import app.result2.Resource
import com.module.core.bean.param.EmptyData
import app.timesettings.EmptyDataParser
import app.timesettings.FailureHandler
import app.timesettings.ResponseResultMapperB
import app.timesettings.SaveSettingsHandler
import app.timesettings.TimeSettingsRepository
import java.util.ArrayList

class TimeSettingsViewModel(
    val repository: TimeSettingsRepository
) : ViewModel() {
    private val tag = "TimeSettingsViewModel"
    val TAG: String get() = tag

    private val mutableItemsLiveData = MutableLiveData<List<MultiItemEntity>>()

    /**
     * Exposes the mutable instance itself, so callers can post values to it as well.
     */
    val itemsLiveData = mutableItemsLiveData

    val items = ArrayList<MultiItemEntity>()

    val selectedIds = ArrayList<Any>()
    val displayItems = items
    val formatItems = selectedIds
    val state = repository
    val deviceInfo: TimeSettingsRepository get() = repository

    override fun onCleared() {
        super.onCleared()
        // Each disposable is checked on its own, so a finished load does not stop a pending save
        // from being cancelled.
        val loadDisposable = repository.loadDisposable
        if (loadDisposable != null && !loadDisposable.isDisposed) {
            loadDisposable.dispose()
        }
        val saveDisposable = repository.saveDisposable
        if (saveDisposable != null && !saveDisposable.isDisposed) {
            saveDisposable.dispose()
        }
    }

    /**
     * 保存设置
     */
    fun saveSettings() {
        // With null currentSettings nothing happens, and no result event is emitted.
        if (repository.currentSettings != null) {
            Log.d(tag, "saveTimeSettings : data change,save data")
            val settings = repository.originalSettings
            val saveResult = repository.mutableSaveResultLiveData
            if (settings == null) {
                // Reports a failure through the save-result stream instead of throwing.
                saveResult.value = Event(Resource.Error(IllegalStateException("TimeSettings data is null")))
            } else {
                // Loading and Resource.Loading are published before the request, so observers
                // react before any network work starts.
                repository.mutableLoadingLiveData.value = Event(true)
                saveResult.value = Event(Resource.Loading)
                // 确保接口管理器已初始化
                DataApiManager.apiManager
                val deviceId = repository.deviceId
                val request = createDeviceParamRequest(
                    "/API/General/SystemTime/Set",
                    DeviceParamRequestBody(data = repository.originalSettings!!)
                )
                // The request runs on the io scheduler and its results are observed on the main
                // thread. Both maps and both handlers therefore run on the main thread and can set
                // LiveData values directly.
                repository.saveDisposable = DataApiManager.apiManager.deviceService.setDeviceParam(deviceId, JsonUtils.toJson(request))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { EmptyDataParser()(it) }
                    .map { ResponseResultMapperB()(it) as Resource<EmptyData> }
                    .subscribe(Consumer(SaveSettingsHandler(repository)), Consumer(FailureHandler(repository)))
            }
        }
    }
}
