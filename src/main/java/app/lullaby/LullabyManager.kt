/*
 * Sends a lullaby-set request for one device and exposes the reply as a stream of Resource values.
 * updateLullaby serializes the parameters through createRequest, calls setDeviceParam on the io
 * scheduler and delivers on the main thread, then maps each raw string through UpdateLullabyParser
 * and UpdateLullabyMapper. The mapper reads successCode back from this instance.
 */
package app.lullaby

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.LullabySetChannelData
import com.module.core.bean.param.LullabySetResponse
import com.module.core.bean.param.createDeviceParamRequest
import app.connection.DataApiManager
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.json.JsonUtils
import app.result2.Resource

class LullabyManager {
    val successCode: String = "success"
    fun updateLullaby(did: String, param: LullabySetChannelData?): ObservableMap<BaseDeviceParamResponse<LullabySetResponse>, Resource<LullabySetResponse?>> {
        val jsonReq: String = createRequest(param)
        // Both maps are applied after observeOn, so parsing and mapping run on the main thread.
        val reply = DataApiManager.apiManager.deviceService.setDeviceParam(did, jsonReq).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        )
        // Parses the JSON reply, then turns it into a Resource.
        return ObservableMap(ObservableMap(reply, UpdateLullabyParser), UpdateLullabyMapper(this))
    }

    companion object {
        fun createRequest(data: Any?): String {
            return JsonUtils.toJson(createDeviceParamRequest("/API/Preview/Lullaby/Set", DeviceParamRequestBody(data = data)))
        }
    }
}
