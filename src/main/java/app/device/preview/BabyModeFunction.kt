/*
 * Turns baby mode on or off for the selected channel by editing the cached BabyModeData in place
 * and sending the whole object to the device through the set-parameter API. The request runs on
 * the IO scheduler and is observed on the main thread. Its response passes through
 * BabyModeSetParser and then ResponseResultMapper before it reaches babyModeLiveData. babyModeData
 * must already be filled, for example by BabyModeResultHandler, before setBabyMode can do
 * anything. setDisposable always tracks the latest set request.
 */
package app.device.preview

import androidx.lifecycle.MutableLiveData
import app.connection.DataApiManager
import app.device.param.BabyModeSetParser
import app.device.param.ResponseResultMapper
import app.json.JsonUtils
import app.request.AppUtils
import app.result2.Resource
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import com.module.core.bean.param.preview.BabyModeData
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * Holds the baby mode data of a device.
 *
 * [setBabyMode] enables or disables baby mode on the selected channel, sends
 * the data to the device and posts the result to [babyModeLiveData].
 */
class BabyModeFunction {
    var queryDisposable: LambdaObserver<*>? = null
    var babyModeData: BabyModeData? = null
    val babyModeLiveData = MutableLiveData<Resource<BabyModeData>>()
    var babyModeEnabled = false
    var setDisposable: LambdaObserver<*>? = null
    var channel = "CH1"

    fun setBabyMode(did: String, enable: Boolean) {
        // Without cached data the call returns silently, so no request is sent and nothing is
        // posted.
        val data = babyModeData ?: return
        // With the default "CH1" key, this flips only that entry. If the channel key is missing,
        // nothing changes but the unchanged data is still sent.
        data.channelInfo[channel]?.enable = enable
        val request = createDeviceParamRequest(
            "/API/Preview/BabyMode/Set",
            DeviceParamRequestBody(data = data)
        )
        val response = DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val parsed = ObservableMap(response, BabyModeSetParser)
        val results = ObservableMap(parsed, ResponseResultMapper)
        // On an error signal, the observer posts a generic "failed" error rather than the
        // throwable.
        val observer = LambdaObserver<Resource<BabyModeData>>(
            { result ->
                if (AppUtils.hasValue(result)) {
                    // Posts the cached object, which already carries the new enable value, rather
                    // than any payload from the response.
                    babyModeLiveData.value = Resource.Success(babyModeData!!)
                } else {
                    babyModeLiveData.value = result as Resource.Error
                }
            },
            { babyModeLiveData.value = Resource.Error(IllegalStateException("failed")) },
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        // The previous set request is disposed first, so a late response from it cannot overwrite
        // the result of this one.
        setDisposable?.dispose()
        results.subscribe(observer)
        setDisposable = observer
    }
}
