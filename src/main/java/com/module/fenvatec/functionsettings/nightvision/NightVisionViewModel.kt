/*
 * Holds the night-vision screen's state and pushes a changed setting to the device. Each
 * MutableLiveData is paired with a read-only LiveData that points to the same object, and values
 * are wrapped in Event. The current selections are kept as raw values in selectedLed and
 * selectedMode. Saving compares the repository's currentData with originalData, and only when they
 * differ does it send channelData to the set endpoint. The reply is mapped on the main thread, and
 * handlers then update loadEvent and emptyEvent.
 */
package com.module.fenvatec.functionsettings.nightvision

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bean.Event
import app.connection.DataApiManager
import app.json.JsonUtils
import app.nightvision.EmptyDataErrorHandler
import app.nightvision.EmptyDataParser
import app.nightvision.NightVisionRepository
import app.nightvision.NightVisionResponseMapper
import app.nightvision.NightVisionSaveHandler
import app.fenvatec.delete.FragmentActionConsumer
import app.cytenia.CallbackConsumer
import app.result2.Resource
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.internal.functions.Functions
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.bean.NightVisionData

class NightVisionViewModel(
    val repository: NightVisionRepository
) : ViewModel() {

    /**
     * Carries the raw LED and mode values that NightVisionRangeObserver turns into radio buttons;
     * an empty list makes the observer hide the divider and third layout.
     */
    data class NightVisionBean(var ledList: MutableList<String> = mutableListOf(),
                               var modeList : MutableList<String> = mutableListOf())

    val loadEvent = MutableLiveData<Event<Boolean>>()
    val loadEventLive:LiveData<Event<Boolean>> = loadEvent
    val stringEvent = MutableLiveData<Event<Resource<String>>>()
    val stringEventLive:LiveData<Event<Resource<String>>> = stringEvent
    val dataEvent = MutableLiveData<Event<Resource<NightVisionData>>>()
    val dataEventLive:LiveData<Event<Resource<NightVisionData>>> = dataEvent
    val emptyEvent = MutableLiveData<Event<Resource<EmptyData>>>()
    val emptyEventLive:LiveData<Event<Resource<EmptyData>>> = emptyEvent
    val rangeEvent = MutableLiveData<Event<NightVisionBean>>()
    val rangeEventLive:LiveData<Event<NightVisionBean>> = rangeEvent
    /** Posted when the LED choice changed. */
    val ledEvent = MutableLiveData<Event<Boolean>>()
    val switchEventLive:LiveData<Event<Boolean>> = ledEvent
    /** Posted when the mode choice changed. */
    val modeEvent = MutableLiveData<Event<Boolean>>()
    val flagEventLive:LiveData<Event<Boolean>> = modeEvent

    var selectedMode =""
    var selectedLed ="" //该id是当下选中的id

    /**
     * save and saveNightVision both run applyNightVisionSettings.
     */
    fun save() = applyNightVisionSettings()

    fun saveNightVision() = applyNightVisionSettings()

    fun applyNightVisionSettings() {

        val currentData = repository.currentData
        val editedData = repository.originalData

        // Only changed when both copies exist and differ
        val isDataChanged = if (currentData != null && editedData != null) {
            // Uses the equals of the repository's data type; for example, two equal non-null
            // copies send nothing and post no event.
            currentData != editedData
        } else {
            false
        }

        if (isDataChanged) {

            val resultLiveData = emptyEvent
            val loadingLiveData = loadEvent

            if (repository.originalData == null) {
                resultLiveData.value = Event(Resource.Error(IllegalStateException("NightVision data is null")))
                return
            }
            // LiveData.setValue must run on the main thread, so this method must be called from
            // it; loading and Resource.Loading are posted before the request starts.
            loadingLiveData.value = Event(true)
            resultLiveData.value = Event(Resource.Loading)

            val did = repository.did
            // channelData must be non-null here, or the !! throws before any request is made.
            val channelData = repository.channelData!!
            val request = createDeviceParamRequest(
                "/API/FunctionSetting/NightVision/Set",
                DeviceParamRequestBody(data = channelData)
            )
            // The request runs on the IO scheduler and results arrive on the Android main thread,
            // so the handlers can set LiveData values directly.
            val response = DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // The reply is mapped in two steps, first through EmptyDataParser and then through
            // NightVisionResponseMapper.
            val parsed = ObservableMap(response, EmptyDataParser)
            val mapped = ObservableMap(parsed, NightVisionResponseMapper)
            // Success goes to NightVisionSaveHandler and errors go to EmptyDataErrorHandler, both
            // given the same loading and result LiveData; the completion and subscription
            // callbacks do nothing.
            mapped.subscribe(
                LambdaObserver(
                    NightVisionSaveHandler(loadingLiveData, resultLiveData, repository),
                    EmptyDataErrorHandler(loadingLiveData, resultLiveData),
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
            )
        }
    }

}
