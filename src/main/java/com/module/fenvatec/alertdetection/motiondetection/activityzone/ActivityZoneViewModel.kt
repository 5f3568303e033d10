/*
 * Holds the editing state of an activity-zone screen and saves the edited zone to the device.
 * Screen flags live in LiveData that is created on first read. A candidate zone waits in
 * pendingRect until saveMotionRect copies its list into the shared MotionState data under
 * RemoteSettingConfig.channelTag. That method then posts a loading event and sends the whole
 * motion data to the device API on an IO thread. The outcome comes back on the main thread to
 * SuccessPoster or ErrorPoster, both built around saveEvent. The subscription is kept in
 * repository.selector so that onCleared can dispose it.
 */
package com.module.fenvatec.alertdetection.motiondetection.activityzone

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bean.Event
import app.fenvatec.delete.RemoteSettingConfig
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.bean.MotionRectResponse
import app.connection.DataApiManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.json.JsonUtils
import motiondetection.activityzone.ActivityZoneData
import motiondetection.activityzone.EmptyDataParser
import motiondetection.activityzone.ErrorPoster
import motiondetection.activityzone.MotionState
import motiondetection.activityzone.ResponseToResult
import motiondetection.activityzone.SuccessPoster
import app.result2.Resource

class ActivityZoneViewModel(val repository: MotionState) : ViewModel() {

    /**
     * Each flag's LiveData is created only when first read. The back, change and clear flags start
     * without a value: their observers act on any value, so only a tap may set one.
     */
    @JvmField val selectFlag = lazy { MutableLiveData(false) }
    @JvmField val pendingFlag = lazy { MutableLiveData<Boolean>() }
    var pendingRect : ActivityZoneData?= null
    @JvmField val rectFlag = lazy { MutableLiveData<Boolean>() }
    @JvmField val overwriteFlag = lazy { MutableLiveData<Boolean>() }
    @JvmField val editFlag = lazy { MutableLiveData(false) }
    @JvmField val resetFlag = lazy { MutableLiveData(false) }

    private val loadEvent = MutableLiveData<Event<Boolean>>()
    /**
     * Each Live property is the same object as its backing field, not a read-only view, so
     * observers can also post to it.
     */
    val loadEventLive = loadEvent
    private val saveEvent = MutableLiveData<Event<Resource<EmptyData>>>()
    val saveEventLive = saveEvent
    val changedFlag = MutableLiveData<Boolean>()
    val changedFlagLive = changedFlag

    val rectResult = MutableLiveData<Event<MotionRectResponse>>()
    val rectResultLive = rectResult

    fun getEditFlag(): MutableLiveData<Boolean> {
        return editFlag.value
    }

    fun getSelectFlag(): MutableLiveData<Boolean> {
        return selectFlag.value
    }

    /** The same as [saveMotionRect]. */
    fun saveSettings() = saveMotionRect()

    /**
     * Does nothing while pendingRect is null. The loading event is posted only after the channel
     * check passes, so an error for a null channel never follows a loading signal.
     */
    fun saveMotionRect() {
        if (pendingRect != null){
            val r = pendingRect!!.list
            repository.motionData?.channelInfo?.get(RemoteSettingConfig.channelTag)?.motionRect = r
            if (repository.channel == null) {
                saveEvent.value = Event(Resource.Error(IllegalStateException("motion detection data is null")))
                return
            }
            loadEvent.value = Event(true)
            // the api manager is created lazily on first access
            DataApiManager.apiManager
            val did = repository.label
            val motionData = repository.motionData!!
            // The request wraps the full motion data, not just the edited rectangle, so every
            // other field of the shared data is sent as well.
            val request = createDeviceParamRequest(
                "/API/AlertDetection/MotionDetection/Set",
                DeviceParamRequestBody(data = motionData)
            )
            val onSuccess = SuccessPoster(saveEvent)
            val onError = ErrorPoster(saveEvent)
            // The subscription is stored in the repository so onCleared can dispose it, and a
            // later save replaces the stored one.
            repository.selector = DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(EmptyDataParser)
                .map(ResponseToResult)
                .subscribe({ onSuccess(it) }, { onError(it) })
        }
    }

    override fun onCleared() {
        super.onCleared()
        val disposable = repository.selector
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }

    fun toggleEditFlag() {
        // Relies on editFlag holding a value; it starts at false, so the first call sets it to
        // true and the next sets it back.
        editFlag.value.value = !editFlag.value.value!!
    }

    /**
     * Compares the pending list by equals with the repository's current rectangle and returns
     * false when no zone is pending.
     */
    fun hasRectChanged(): Boolean {
        if (pendingRect != null){
            val chInfo = repository.currentMotionRect()
            return pendingRect!!.list != chInfo
        }
        return false
    }

}
