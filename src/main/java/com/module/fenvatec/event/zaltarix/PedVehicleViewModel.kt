/*
 * Backs the pedestrian and vehicle detection settings screen over a repository passed in by its
 * factory. The pedEnabled setter and setChecked edit the repository's selected channel and call
 * refreshModified; save writes that channel into the device data and sends the whole device data
 * to the device. Results reach the screen as Event-wrapped LiveData: loading turns on before the
 * request and off on success or error, while empty carries Loading and then the result or error.
 * Pending requests are held in a CompositeDisposable that onCleared clears.
 */
package com.module.fenvatec.event.zaltarix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.connection.DataApiManager
import app.zaltarix.observers.EmptyDataParser
import app.zaltarix.observers.EmptyResponseMapper
import app.zaltarix.observers.PedVehicleDetectionType
import app.zaltarix.observers.PedVehicleRepository
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.bean.Event
import app.json.JsonUtils
import app.result2.Resource

import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.bean.PedVehicleData
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.CompositeDisposable

class PedVehicleViewModel(
    val repository: PedVehicleRepository
) : ViewModel() {

    private val _channelList = MutableLiveData<Event<List<MultiItemEntity>>>()
    val channelList: MutableLiveData<Event<List<MultiItemEntity>>> = _channelList

    private val _loading = MutableLiveData<Event<Boolean>>()
    val loading: MutableLiveData<Event<Boolean>> = _loading

    private val _error = MutableLiveData<Event<Resource<String>>>()
    val error: MutableLiveData<Event<Resource<String>>> = _error

    private val _channel = MutableLiveData<Event<Resource<PedVehicleData.ChannelBean>>>()
    val channel: MutableLiveData<Event<Resource<PedVehicleData.ChannelBean>>> = _channel

    private val _empty = MutableLiveData<Event<Resource<EmptyData>>>()
    val empty: MutableLiveData<Event<Resource<EmptyData>>> = _empty

    val channelItems = ArrayList<Any>()
    /**
     * Detection type rows read by setChecked, which casts each one to ItemBase<Boolean?>.
     */
    val channelKeys = ArrayList<Any>()
    private val _save = MutableLiveData<Event<Boolean>>()
    val save: MutableLiveData<Event<Boolean>> = _save
    private val disposables = CompositeDisposable()
    val detectionTypes = PedVehicleDetectionType()
    var detectionType: PedVehicleDetectionType? = null

    /** The detection switch of the selected channel; a change marks the settings as modified. */
    var pedEnabled: Boolean
        get() = repository.selectedChannel?.pedEnable ?: false
        set(value) {
            // With no selected channel, the setter does nothing and the getter returns false.
            // Setting the current value again does not call refreshModified.
            repository.selectedChannel?.let {
                if (it.pedEnable != value) {
                    it.pedEnable = value
                    repository.refreshModified()
                }
            }
        }

    fun save() = applyChannelSetting()

    /**
     * A tap on the detection type row at [position] of [channelKeys] (its icon or its label, which
     * act alike): flips it unless it is the last checked one, and stores the checked types in the
     * selected channel in the order pedestrian, motor vehicle, non-motorized.
     */
    @Suppress("UNCHECKED_CAST")
    fun setChecked(position: Int, fromIcon: Boolean) {
        val rows = channelKeys.map { it as app.list.items.ItemBase<Boolean?> }
        // A position outside channelKeys is ignored.
        val row = rows.getOrNull(position) ?: return
        val checked = row.liveData.value == true
        // Keeps at least one type checked: if only id 5 is checked, tapping it returns here.
        // Tapping id 6 then checks it as well.
        if (checked && rows.count { it.liveData.value == true } == 1) return
        row.liveData.value = !checked
        val names = mapOf(5 to "Pedestrian", 6 to "Motor_Vehicle", 7 to "Non_Motorized_Vehicle")
        // The row still flips when there is no selected channel, but nothing is stored and
        // refreshModified is not called.
        repository.selectedChannel?.let { channel ->
            channel.detectionType = rows.filter { it.liveData.value == true }.mapNotNull { names[it.id] }.toMutableList()
            repository.refreshModified()
        }
    }

    fun applyChannelSetting() {
        val originalChannel = repository.originalChannel
        // Nothing is sent when there is no selected channel or it equals the original under ==,
        // which calls equals.
        if (repository.selectedChannel == null || repository.selectedChannel == originalChannel) {
            return
        }

        val selectedChannel = repository.selectedChannel ?: return
        repository.selectedChannel = selectedChannel
        // deviceData must already be set; the !! throws NullPointerException otherwise.
        val deviceBean = repository.deviceData!!
        // The edited channel is put under channelKey, and the whole device data becomes the
        // request body.
        deviceBean.channelInfo[repository.channelKey] = selectedChannel
        val emptyDataResource = _empty
        val loading = _loading

        if (repository.selectedChannel != null) {
            // Loading is shown and Loading is posted before the request starts.
            loading.value = Event(true)
            emptyDataResource.value = Event(Resource.Loading)
            // Makes sure the shared API manager instance exists before the request goes out
            DataApiManager.apiManager
            // Request on the IO scheduler, deliver on the main thread
            val observed = DataApiManager.apiManager.deviceService.setDeviceParam(
                repository.channelName,
                JsonUtils.toJson(
                    createDeviceParamRequest(
                        "/API/AlertDetection/PDVDDetection/Set",
                        DeviceParamRequestBody(data = deviceBean),
                    )
                )
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            // Two mapping steps turn the raw response into the result data
            val mapped = ObservableMap(ObservableMap(observed, EmptyDataParser), EmptyResponseMapper)
            // The subscription is added to disposables so that onCleared can dispose it. The
            // completion and subscribe callbacks do nothing.
            disposables.add(mapped.subscribeWith(
                LambdaObserver(
                    {
                        // The mapped result is posted as it is, whether it holds success or
                        // failure, and loading then ends.
                        emptyDataResource.value = Event(it as Resource<EmptyData>)
                        loading.value = Event(false)
                    },
                    { throwable ->
                        emptyDataResource.value = Event(Resource.Error(throwable as? Exception ?: Exception(throwable)))
                        loading.value = Event(false)
                    },
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
            ))
        } else {
            emptyDataResource.value =
                Event(Resource.Error(IllegalStateException("Pedestrian Vehicle data is null")))
        }
    }

    override fun onCleared() {
        // Clearing disposes any request still running, so its callbacks do not post to LiveData
        // after the ViewModel is gone.
        disposables.clear()
        super.onCleared()
    }

}
