package app.lullaby

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.LullabySetChannelData
import com.module.core.bean.param.LullabySetResponse
import com.module.core.bean.param.createDeviceParamRequest
import app.connection.DataApiManager
import hh.r_2
import app.json.JsonUtils
import app.result2.Resource

class LullabyManager {
    /**
     * Every mapper built with this manager compares the reply status against this value.
     */
    val successCode: String = "success"
    /**
     * Builds the JSON request from param and sends it for device did.
     */
    fun updateLullaby(did: String, param: LullabySetChannelData?): r_2<BaseDeviceParamResponse<LullabySetResponse>, Resource<LullabySetResponse>> {
        val jsonReq: String = createRequest(param)
        val reply = DataApiManager.apiManager.lullabyApi().setLullabyChannel(did, jsonReq).n(qh.a_2.c).k(
            vg.a_2.a()
        )
        // Parses the JSON reply, then turns it into a Resource.
        return r_2(r_2(reply, UpdateLullabyParser), UpdateLullabyMapper(this))
    }

    companion object {
        fun createRequest(data: Any?): String {
            // Wraps data as the body of a request for the Lullaby Set path, serialised to one JSON
            // string.
            return JsonUtils.toJson(createDeviceParamRequest("/API/Preview/Lullaby/Set", DeviceParamRequestBody(body = data)))
        }
    }
}
