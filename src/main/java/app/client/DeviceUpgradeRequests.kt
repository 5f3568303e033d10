package app.client

import app.connection.DataApiManager
import app.json.JsonUtils
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest

object DeviceUpgradeRequests {

    fun getDeviceUpgrade(did: String): hh.r_2<*, *> {
        // The path selects the device endpoint; EmptyData sends no parameters.
        val param = createDeviceParamRequest(
            "/API/General/OTA/Get",
            DeviceParamRequestBody(data = EmptyData())
        )
        val single = DataApiManager.deviceParamApi()
            .getParam(did, JsonUtils.toJson(param))
            .n(qh.a_2.c)
            .k(vg.a_2.a())
        // The parser is nested inside and the mapper outside, so the mapper receives the parsed
        // response.
        return hh.r_2(
            hh.r_2(single, UpgradeResponseParser),
            UpgradeResultMapper
        )
    }

    /**
     * Sends OTA Set with no parameters, using the same parser-then-mapper nesting as
     * getDeviceUpgrade.
     */
    fun setDeviceUpgrade(did: String): hh.r_2<*, *> {
        val param = createDeviceParamRequest(
            "/API/General/OTA/Set",
            DeviceParamRequestBody(data = EmptyData())
        )
        val single = DataApiManager.deviceParamApi()
            .setParam(did, JsonUtils.toJson(param))
        return hh.r_2(
            hh.r_2(single, SetUpgradeResponseParser),
            SetUpgradeResultMapper
        )
    }
}
