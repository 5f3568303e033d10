/*
 * Deserializes a JSON string into a BaseDeviceParamResponse whose payload type is EmptyData,
 * passing that type to JsonUtils as a ParameterizedTypeImpl.
 */
package app.timesettings

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils

class EmptyDataParser : (String) -> BaseDeviceParamResponse<*> {
    override fun invoke(json: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson(
            json,
            ParameterizedTypeImpl(EmptyData::class.java)
        ) as BaseDeviceParamResponse<*>
    }
}
