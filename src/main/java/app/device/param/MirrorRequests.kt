/*
 * Builds a mirror get request for one device, sends it through the device service's setDeviceParam
 * call and returns an Rx stream that parses the reply and then maps it to a result.
 */
package app.device.param

import app.connection.DataApiManager
import app.json.JsonUtils
import com.module.core.bean.RequestChannelBean
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

object MirrorRequests {

    @JvmStatic
    fun requestMirror(did: String, channels: List<String>): ObservableMap<*, *> {
        val dataApi = DataApiManager.apiManager.deviceService
        // An empty channel list sends EmptyData, while a list such as ["1", "2"] is sent as
        // RequestChannelBean(["1", "2"]).
        val body: DeviceParamRequestBody<Any> = if (channels.isEmpty()) {
            DeviceParamRequestBody(
                data = EmptyData()
            )
        } else {
            DeviceParamRequestBody(
                data = RequestChannelBean(channels)
            )
        }
        val request = createDeviceParamRequest("/API/Preview/Mirror/Get", body)
        val jsonBody = JsonUtils.toJson(request)
        val data = dataApi.setDeviceParam(did, jsonBody)

        // The call is subscribed on the io scheduler, and because both maps below follow
        // observeOn, parsing and mapping run on the Android main thread.
        val single = data.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // parse the JSON reply, then turn the response into a result
        val parsed = ObservableMap(single) { MirrorGetResponseParser(it) }
        return ObservableMap(parsed) { SpotlightSetResultMapper(it) }
    }
}
