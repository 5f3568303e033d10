/*
 * Sends the current settings to the device, using isDoorbell to choose between the doorbell notice
 * endpoint and the ring-settings endpoint. Each branch wraps the settings in a device-param
 * request and serializes it to JSON. It calls setDeviceParam on the io scheduler and receives
 * results on the main thread. The raw response is parsed and then mapped to a Resource. Success
 * and error go to handler classes that update the chosen view model. Both view models are created
 * lazily on first read and kept for the controller's lifetime, and each subscription is stored in
 * that model's saveDisposable.
 */
package app.lanlanex

import app.bean.Event
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import app.connection.DataApiManager
import app.device.param.BaseStationRingSetParser
import app.json.JsonUtils
import app.result2.Resource
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions

class DoorbellAudioSaveController {
    /**
     * The factory runs once, on the first read of doorbellViewModel; later reads return the same
     * instance.
     */
    private val doorbellViewModelLazy = lazy(DoorbellViewModelInitializer)

    private val ringViewModelLazy = lazy(RingViewModelInitializer)

    /**
     * Defaults to the doorbell path; set it to false before submit() to save ring settings
     * instead.
     */
    var isDoorbell: Boolean = true

    fun submit() {
        if (isDoorbell) {
            val viewModel = doorbellViewModel
            // With nothing loaded yet, submit() reports an error and returns before the loading
            // indicator is ever turned on.
            if (viewModel.settings == null) {
                viewModel.errorEvent.value = Event("LanlaNexSettings data is null")
                return
            }
            viewModel.loadingEvent.value = Event(true)
            val request = createDeviceParamRequest(
                "/API/AlarmManagement/BellNotice/Set",
                DeviceParamRequestBody(data = viewModel.settings!!)
            )
            val source = DataApiManager.apiManager.deviceService.setDeviceParam(viewModel.did, JsonUtils.toJson(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // The inner map parses the string into a response with an EmptyData payload, and the
            // outer map turns body.result into Success or Error.
            val observable = ObservableMap(ObservableMap(source, EmptyResponseParser), EmptyResponseMapper)
            val observer = LambdaObserver(
                SaveDoneHandler(viewModel),
                SaveErrorHandler(viewModel),
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )
            observable.subscribe(observer)
            // The LambdaObserver is itself the Disposable, so storing it lets the view model
            // cancel the request.
            viewModel.saveDisposable = observer
        } else {
            val holder = ringViewModel
            // This path reports loading through saveResultEvent rather than a separate loading
            // event.
            holder.saveResultEvent.value = Event(Resource.Loading)
            // Any earlier save still in flight is cancelled first, so its result cannot reach the
            // handlers after this one starts.
            holder.saveDisposable?.dispose()
            // ringSettings must already be loaded, because the !! throws NullPointerException when
            // it is null.
            val body = JsonUtils.toJson(
                createDeviceParamRequest(
                    "/API/FunctionSetting/RingSetting/Set",
                    DeviceParamRequestBody(data = holder.ringSettings!!)
                )
            )
            val source = DataApiManager.apiManager.deviceService.setDeviceParam(holder.did, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // Ring responses go through BaseStationRingSetParser, but the final mapping to
            // Resource is the same as on the doorbell path.
            val observable = ObservableMap(ObservableMap(source, BaseStationRingSetParser), EmptyResponseMapper)
            val observer = LambdaObserver(
                RingSettingsSaveHandler(holder),
                RingSettingsSaveErrorHandler(holder),
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )
            observable.subscribe(observer)
            holder.saveDisposable = observer
        }
    }

    val doorbellViewModel: DoorbellAudioViewModel
        get() = doorbellViewModelLazy.value

    val ringViewModel: RingSettingsHolder
        get() = ringViewModelLazy.value

    /** The ring settings, as the ringtone page reads them. */
    val state: RingSettingsHolder
        get() = ringViewModel

    internal object DoorbellViewModelInitializer : Function0<DoorbellAudioViewModel> {
        override fun invoke(): DoorbellAudioViewModel {
            return DoorbellAudioViewModel()
        }
    }

    internal object RingViewModelInitializer : Function0<RingSettingsHolder> {
        override fun invoke(): RingSettingsHolder {
            return RingSettingsHolder()
        }
    }
}
