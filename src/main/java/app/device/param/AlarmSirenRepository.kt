/*
 * Sends alarm-siren get and set requests to a device through the device service's setDeviceParam
 * call and returns the reply as a mapped Observable. Each method builds a request for its API path
 * and serializes it to JSON. It runs the call on the IO scheduler, observes on the main thread,
 * and then passes the stream through a parser stage followed by a result-mapper stage.
 */
package app.device.param

import app.connection.DataApiManager
import app.json.JsonUtils
import io.reactivex.rxjava3.schedulers.Schedulers
import com.module.core.bean.RequestChannelBean
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.core.bean.param.preview.SirenAlarmData
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

object AlarmSirenRepository {

    fun getAlarmSiren(did: String, channels: List<String>): ObservableMap<*, *> {
        val request = createDeviceParamRequest(
            "/API/Preview/AlarmSiren/Get",
            if (channels.isEmpty()) {
                // An empty channel list sends an EmptyData body rather than an empty channel
                // array: [] gives EmptyData, while ["1","2"] gives RequestChannelBean(["1","2"]).
                DeviceParamRequestBody(data = EmptyData())
            } else {
                DeviceParamRequestBody(data = RequestChannelBean(channels))
            }
        )
        val single = DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // parse the raw response, then map it to a result
        return ObservableMap(ObservableMap(single, SirenAlarmGetParser), SirenAlarmGetResultMapper)
    }

    fun setAlarmSiren(did: String, data: SirenAlarmData): ObservableMap<*, *> {
        val request = createDeviceParamRequest(
            "/API/Preview/AlarmSiren/Set",
            DeviceParamRequestBody(data = data)
        )
        val single = DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The map stages wrap the stream after observeOn, so parsing and mapping run on the main
        // thread.
        return ObservableMap(ObservableMap(single, SirenAlarmSetParser), SirenAlarmSetResultMapper)
    }
}
