/*
 * Continues a spotlight query. On success it caches the returned data in the owner and sets
 * spotlightEnable for the owner's current channel. It then sends the whole object back with a
 * set-parameter request. That response is parsed by SpotlightSetResponseParser, mapped by
 * SpotlightSetResultMapper, and delivered to SpotlightSetResultHandler, while errors go to
 * SpotlightFailureHandler. Non-success query results are forwarded to spotlightLiveData unchanged.
 */
package app.device.preview

import app.connection.DataApiManager
import app.device.param.SpotlightSetResponseParser
import app.device.param.SpotlightSetResultMapper
import app.json.JsonUtils
import app.request.AppUtils
import app.result2.Resource
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import com.module.core.bean.param.preview.SpotlightData
import com.tencent.mars.xlog.Log
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * Handles the result of the spotlight query.
 *
 * On success stores the [SpotlightData], applies the requested spotlight state
 * to the selected channel and sends it to the device; otherwise posts the
 * result to the LiveData.
 */
class SpotlightResultHandler(
    val owner: SpotlightFunction,
    val did: String,
    val enable: Boolean,
) : (Resource<SpotlightData>) -> Unit {

    override fun invoke(result: Resource<SpotlightData>) {
        // Every query result is logged at error level, whatever its outcome.
        Log.e(owner.tag, "get spotlight: $result")
        if (AppUtils.hasValue(result)) {
            val spotlightData = (result as Resource.Success).data
            // The owner's cache is replaced even when the success carries null data.
            owner.spotlightData = spotlightData
            // When a success carries null data, no request is sent and nothing is posted to the
            // LiveData.
            if (spotlightData != null) {
                // A missing channel key leaves the data unchanged, but it is still sent to the
                // device.
                spotlightData.channelInfo[owner.channelName]?.spotlightEnable = enable
                val request = createDeviceParamRequest(
                    "/API/Preview/Spotlight/Set",
                    DeviceParamRequestBody(data = spotlightData)
                )
                // Network work runs on IO, and callbacks arrive on the main thread so the handlers
                // can assign LiveData.value directly.
                val response = DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                val parsed = ObservableMap(response, SpotlightSetResponseParser)
                val results = ObservableMap(parsed, SpotlightSetResultMapper)
                val observer = LambdaObserver(
                    SpotlightSetResultHandler(owner),
                    SpotlightFailureHandler(owner),
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
                results.subscribe(observer)
                // The owner's setDisposable reference is replaced here without the previous one
                // being disposed.
                owner.setDisposable = observer
            }
        } else {
            // Loading and error results reach observers unchanged.
            owner.spotlightLiveData.value = result
        }
    }
}
