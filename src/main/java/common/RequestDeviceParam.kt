package common

import app.connection.DataApiManager
import app.json.JsonUtils
import com.module.core.bean.RequestChannelBean
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Reads the device parameters at url (a ".../Get" or ".../Range" path) for the given channels;
 * with no channels the request carries EmptyData and the device answers for all of them. The
 * reply body arrives on the main thread.
 */
fun requestDeviceParam(did: String, url: String, channels: List<String> = ArrayList()): Observable<String> {
    val body = if (channels.isEmpty()) {
        DeviceParamRequestBody<Any>(data = EmptyData())
    } else {
        DeviceParamRequestBody<Any>(data = RequestChannelBean(channels))
    }
    return DataApiManager.apiManager.deviceService
        .setDeviceParam(did, JsonUtils.toJson(createDeviceParamRequest(url, body)))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

/** The app-wide event channel [key] of [group], carrying values of [type]. */
fun <T> getEventLiveData(group: String, key: String, type: Class<T>): sellevia.EventBus.Channel<T> =
    sellevia.EventBus.get(group, key, type)
