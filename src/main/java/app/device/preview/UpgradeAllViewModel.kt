/*
 * Sends the UpgradeAll Get and Set requests for a device via setDeviceParam and publishes the
 * mapped Resource on a LiveData. Both requests use EmptyData as body data. Each pipeline runs the
 * request on the io scheduler, applies a parser and then a mapper on the main thread, and delivers
 * to an observer on the main thread. Neither method posts Loading or keeps its subscription.
 * Repeated calls therefore run side by side, and each result is posted in the order the responses
 * come back.
 */
package app.device.preview

import androidx.lifecycle.MutableLiveData
import app.client.UpgradeAllParser
import app.client.UpgradeAllResultMapper
import app.client.UpgradeAllSetParser
import app.client.UpgradeAllSetResultMapper
import app.connection.DataApiManager
import app.json.JsonUtils
import app.result2.Resource
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions

class UpgradeAllViewModel {
    val upgradeAllLiveData = MutableLiveData<Resource<EmptyData>>()
    val upgradeAllSetLiveData = MutableLiveData<Resource<EmptyData>>()

    /**
     * Returns at once with the result arriving later. Because no handle is stored, a request
     * started here cannot be cancelled through this class.
     */
    fun fetchUpgradeAll(did: String) {
        val request = createDeviceParamRequest(
            "/API/General/UpgradeAll/Get",
            DeviceParamRequestBody(data = EmptyData())
        )
        // The body is the Get path with EmptyData; the device is chosen only by did.
        val response = DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // The mapping stages follow the first observeOn(mainThread), so they already run on the
        // main thread; the second observeOn hops to the main thread again before the observer.
        val observable = ObservableMap(ObservableMap(response, UpgradeAllParser), UpgradeAllResultMapper).observeOn(AndroidSchedulers.mainThread())
        // The observer sets LiveData.value, which needs the main thread. Errors are turned into
        // Resource.Error carrying only the throwable's message.
        observable.subscribe(
            LambdaObserver<Resource<EmptyData>>(
                { resource: Resource<EmptyData> ->
                    upgradeAllSetLiveData.value = resource
                },
                { throwable: Throwable ->
                    upgradeAllSetLiveData.value = Resource.Error(Exception(throwable.message))
                },
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )
        )
    }

    /**
     * The request is the same as fetchUpgradeAll's except for the Set path and the parser and
     * mapper pair.
     */
    fun setUpgradeAll(did: String) {
        val request = createDeviceParamRequest(
            "/API/General/UpgradeAll/Set",
            DeviceParamRequestBody(data = EmptyData())
        )
        val response = DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val observable = ObservableMap(ObservableMap(response, UpgradeAllSetParser), UpgradeAllSetResultMapper).observeOn(AndroidSchedulers.mainThread())
        // As with the Get call, the subscription is not kept, so each call's result is posted
        // whenever it arrives.
        observable.subscribe(
            LambdaObserver<Resource<EmptyData>>(
                { resource: Resource<EmptyData> ->
                    upgradeAllLiveData.value = resource
                },
                { throwable: Throwable ->
                    upgradeAllLiveData.value = Resource.Error(Exception(throwable.message))
                },
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )
        )
    }
}
