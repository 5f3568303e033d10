/*
 * Turns the device's JSON reply into BaseDeviceParamResponse, with ParameterizedTypeImpl naming
 * EmptyData as the body type lost to erasure.
 */
package app.selrovia

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils

object LineCrossingResponseParser :
    (String) -> BaseDeviceParamResponse<EmptyData> {

    override fun invoke(json: String) =
        JsonUtils.fromJson<BaseDeviceParamResponse<EmptyData>>(
            json,
            ParameterizedTypeImpl(EmptyData::class.java),
        )
}
