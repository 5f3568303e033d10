/*
 * Drives the remote settings page of one device. It builds the list of setting items, loads the
 * page range and page values from the repository's cache or from the device, and writes three
 * on/off settings back to the device. Results reach the page through LiveData: the item list, a
 * loading flag, saved and error events, and the force alarm state. The repository holds the cached
 * page data and the pending load subscription, so loadRemoteSettingData, updateSwitchSetting and
 * onCleared all read and change state shared through it.
 */
package com.module.fenvatec.fragment

import common.requestDeviceParam

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bean.Event
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.bean.BellNoticeData
import com.module.fenvatec.bean.ForceAlarm
import com.module.fenvatec.bean.ForceAlarmData
import com.module.fenvatec.bean.LedStatusData
import com.module.fenvatec.bean.SettingsPageData
import com.module.fenvatec.bean.SettingsPageRangeData
import com.tencent.mars.xlog.Log
import app.connection.DataApiManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import app.json.JsonUtils
import app.fenvatec.delete.BodyResponseMapper
import app.fenvatec.delete.EmptyDataJsonParser
import app.fenvatec.delete.EmptyDataStringParser
import app.fenvatec.delete.ErrorNotifier
import app.fenvatec.delete.ErrorResultMapper
import app.fenvatec.delete.ErrorStateUpdater
import app.fenvatec.delete.LoadingResetter
import app.fenvatec.delete.NoOpConsumer
import app.fenvatec.delete.PageRangeCombiner
import app.fenvatec.delete.ParamResponseMapper
import app.fenvatec.delete.ParseDeviceResponse
import app.fenvatec.delete.RemoteSettingRepository
import app.fenvatec.delete.ResponseBodyMapper
import app.fenvatec.delete.ResponseMapper
import app.fenvatec.delete.SettingsPageParser
import app.fenvatec.delete.SettingsPageRangeParser
import app.fenvatec.delete.SettingsResponseMapper
import app.fenvatec.delete.SuccessNotifier
import app.fenvatec.delete.RemoteSettingConfig
import app.fenvatec.delete.UnpairResultObserver
import app.result2.Resource
import app.fenvatec.RemoteSettingHelper

open class RemoteSettingViewModel(val repository: RemoteSettingRepository) : ViewModel() {
    /** The device the page is about. */
    val device: RemoteSettingRepository get() = repository

    /**
     * settingItems exposes this same object, so writes through either name reach the same
     * observers.
     */
    private val mutableSettingItems = MutableLiveData<List<MultiItemEntity>>()
    val settingItems: MutableLiveData<List<MultiItemEntity>> = mutableSettingItems

    val savedEvent = MutableLiveData<Event<Unit>>()
    private val mutableErrorEvent = MutableLiveData<Event<Resource<String>>>()

    val errorEvent: MutableLiveData<Event<Resource<String>>> = mutableErrorEvent

    private val mutableLoadEvent = MutableLiveData<Event<Boolean>>()
    val loadEvent: MutableLiveData<Event<Boolean>> = mutableLoadEvent

    /**
     * Starts false. Within this class, only updateSwitchSetting with type 10 sets it.
     */
    val forceAlarmEnable = MutableLiveData(false)
    val contactDeletion = forceAlarmEnable

    override fun onCleared() {
        super.onCleared()
        // Stops a load that is still waiting on the device, so its results are not delivered after
        // the view model is gone. It then clears the shared flag in RemoteSettingConfig.
        val dispose = repository.listener
        if (dispose != null && !dispose.isDisposed) {
            dispose.dispose()
        }
        RemoteSettingConfig.flag  = false
    }

    fun loadRemoteSettingData() {
        val isPermission = repository.isMissing()
        Log.e(repository.tag, "getFenvaTecData hasPermission: $isPermission")
        mutableLoadEvent.value = Event(true)

        // The item list is built on every call, before the isMissing check. The page therefore has
        // entries even when the early return below skips the device requests.
        RemoteSettingHelper.buildSettingItems(
            settingItems = mutableSettingItems,
            did = repository.key,
            cloudId = repository.name,
            isCloud = isPermission,
            showAboutDevice = repository.enabled
        )
        if (!isPermission) return

        // Cached data is reused, otherwise it is fetched from the device
        val pageRange = repository.pageRange
        // A cached range or page skips its request. Observable.just wraps the cached value as a
        // Success, so both branches have the same type for zip.
        val range: Observable<Resource<SettingsPageRangeData>> = if (pageRange != null) {
            Observable.just(Resource.Success(pageRange))
        } else {
            requestDeviceParam(repository.key, "/API/Settings/SettingsPage/Range", ArrayList())
                .map(SettingsPageRangeParser)
                .map(SettingsResponseMapper) as Observable<Resource<SettingsPageRangeData>>
        }

        val pageData = repository.pageData
        val settingsPage: Observable<Resource<SettingsPageData>> = if (pageData != null) {
            Observable.just(Resource.Success(pageData))
        } else {
            requestDeviceParam(repository.key, "/API/Settings/SettingsPage/Get", ArrayList())
                .map(SettingsPageParser)
                .map(ParamResponseMapper) as Observable<Resource<SettingsPageData>>
        }

        val updateUi =
            PageRangeCombiner(
                repository,
                mutableSettingItems,
                isPermission
            )

        // zip waits for one value from each source and passes the pair to PageRangeCombiner, which
        // also holds the repository and the item LiveData. An error in either source goes to
        // ErrorStateUpdater instead.
        val dispose = Observable.zip(
            range,
            settingsPage,
            BiFunction(updateUi)
        ).subscribe(
            { LoadingResetter(mutableLoadEvent)(it as MutableLiveData<*>) },
            ErrorStateUpdater(mutableLoadEvent, mutableErrorEvent, repository)
        )
        // Kept on the repository so onCleared can dispose it.
        repository.listener = dispose
    }

    fun updateSwitchSetting(settingType: Int, newValue: Boolean) {
        // Decides whether the request can be skipped. A missing pageData makes each comparison
        // null == newValue, which is false, so the request is still sent. An unknown settingType
        // counts as no change and returns. Example: type 10 with cached forceAlarmEnable false and
        // newValue true gives false, so the method goes on.
        val isNoChange = repository.run {
            when (settingType) {
                2 ->
                    pageData?.ledStatusEnable == newValue

                10 ->
                    pageData?.forceAlarmEnable == newValue

                13 ->
                    pageData?.bellNoticeEnable == newValue

                else -> true
            }
        }

        if (isNoChange) return

        repository.run {
            when (settingType) {
                2 -> {
                    // The cached value is written before the request, so a later load reuses it
                    // without asking the device.
                    pageData?.ledStatusEnable = newValue
                    val data = LedStatusData(newValue, null, null)
                    val request = createDeviceParamRequest(
                        "/API/General/LedStatus/Set",
                        DeviceParamRequestBody(data = data)
                    )
                    // The request runs on the io scheduler. The mapping and both handlers run on
                    // the main thread because observeOn comes before them.
                    DataApiManager.apiManager.deviceService.setDeviceParam(key, JsonUtils.toJson(request))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(ParseDeviceResponse)
                        .map(ResponseMapper)
                        .subscribe(
                            UnpairResultObserver(savedEvent),
                            ErrorResultMapper(mutableErrorEvent)
                        )
                }

                10 -> {
                    pageData?.forceAlarmEnable = newValue
                    val alarm = ForceAlarm(newValue)
                    val map = LinkedHashMap<String, ForceAlarm>()
                    // The body carries one entry, keyed by the configured channel tag.
                    map[RemoteSettingConfig.channelTag] = alarm
                    val data = ForceAlarmData(map)
                    val request = createDeviceParamRequest(
                        "/API/AlarmManagement/ForceAlarm/Set",
                        DeviceParamRequestBody(data = data)
                    )
                    // A rejection or an error restores the cached value; an error is also reported.
                    DataApiManager.apiManager.deviceService.setDeviceParam(key, JsonUtils.toJson(request))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(EmptyDataStringParser)
                        .map(ResponseBodyMapper)
                        .doOnNext {
                            // Restores the cached value when the mapped result is not a Success,
                            // because the cache was changed before sending.
                            if (it !is Resource.Success) pageData?.forceAlarmEnable = !newValue
                        }
                        .doOnError {
                            pageData?.forceAlarmEnable = !newValue
                        }
                        .subscribe(NoOpConsumer, ErrorNotifier(mutableErrorEvent))
                    // Set right away, before the device answers, so observers see the new state at
                    // once.
                    forceAlarmEnable.value = newValue
                }

                13 -> {
                    // Same write-first pattern as type 2, with success routed to savedEvent and
                    // errors to the error event.
                    pageData?.bellNoticeEnable = newValue
                    val data = BellNoticeData(newValue)
                    val request = createDeviceParamRequest(
                        "/API/AlarmManagement/BellNotice/Set",
                        DeviceParamRequestBody(data = data)
                    )
                    DataApiManager.apiManager.deviceService.setDeviceParam(key, JsonUtils.toJson(request))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(EmptyDataJsonParser)
                        .map(BodyResponseMapper)
                        .subscribe(
                            SuccessNotifier(savedEvent),
                            ErrorNotifier(mutableErrorEvent)
                        )
                }
            }
        }
    }
}
