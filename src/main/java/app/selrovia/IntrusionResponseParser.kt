/*
 * Parses the device's raw JSON reply into a BaseDeviceParamResponse, passing ParameterizedTypeImpl
 * so EmptyData is given as the body's generic type, which erasure drops.
 */
package app.selrovia

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils

object IntrusionResponseParser :
    (String) -> BaseDeviceParamResponse<EmptyData> {

    override fun invoke(json: String) =
        JsonUtils.fromJson<BaseDeviceParamResponse<EmptyData>>(
            json,
            ParameterizedTypeImpl(EmptyData::class.java),
        )
}
