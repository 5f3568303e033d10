/*
 * Loads spotlight settings for a device with one setDeviceParam Get request and publishes the
 * Resource on spotlightLiveData. Before each load it disposes any live load or set subscription
 * and then posts Loading. useChannel and channelName decide whether the request names a channel.
 * Results go to SpotlightResultHandler and failures to SpotlightErrorHandler. Both handlers
 * receive this instance so they can write spotlightData and spotlightLiveData. loadChannel is
 * passed only to SpotlightResultHandler.
 */
package app.device.preview

import androidx.lifecycle.MutableLiveData
import app.connection.DataApiManager
import app.device.param.SpotlightGetResponseParser
import app.device.param.SpotlightResultMapper
import app.json.JsonUtils
import app.result2.Resource
import com.module.core.bean.RequestChannelBean
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.core.bean.param.preview.SpotlightData
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.functions.Functions

class SpotlightFunction {
    var loadDisposable: LambdaObserver<Resource<SpotlightData>>? = null
    /**
     * The star projection lets this field hold a subscription of any element type; this class only
     * checks and disposes it.
     */
    var setDisposable: LambdaObserver<*>? = null
    var spotlightData: SpotlightData? = null
    val spotlightLiveData = MutableLiveData<Resource<SpotlightData>>()
    val tag = "SpotlightFunction"
    /**
     * When false, the Get body carries EmptyData. When true, it carries channelName as a
     * one-element list, for example ["CH1"] with the default.
     */
    var useChannel = false
    var channelName = "CH1"

    fun loadSpotlight(did: String, loadChannel: Boolean) {
        val loadDisposable = this.loadDisposable
        // Both the pending load and the pending set go to DisposableHelper.dispose, each only when l() returns
        // false.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            DisposableHelper.dispose(loadDisposable)
        }
        val setDisposable = this.setDisposable
        if (setDisposable != null && !setDisposable.isDisposed()) {
            DisposableHelper.dispose(setDisposable)
        }
        // Loading is posted after the disposals, so the cancelled subscriptions no longer deliver
        // results over it.
        spotlightLiveData.value = Resource.Loading
        val channelList = ArrayList<String>()
        if (useChannel) {
            channelList.add(channelName)
        }
        val body = JsonUtils.toJson(
            createDeviceParamRequest(
                "/API/Preview/Spotlight/Get",
                if (channelList.isEmpty()) DeviceParamRequestBody(data = EmptyData())
                else DeviceParamRequestBody(data = RequestChannelBean(channelList))
            )
        )
        val response = DataApiManager.apiManager.deviceService.setDeviceParam(did, body)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // The parser and mapper run on the main thread because they follow observeOn(mainThread).
        val observable = ObservableMap(ObservableMap(response, SpotlightGetResponseParser), SpotlightResultMapper)
        val disposable = LambdaObserver<Resource<SpotlightData>>(
            SpotlightResultHandler(this, did, loadChannel),
            SpotlightErrorHandler(this),
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        observable.subscribe(disposable)
        // Stored so the next load can dispose it before starting.
        this.loadDisposable = disposable
    }
}
