/*
 * Parses a JSON string into a device-parameter response whose body data is typed as EmptyData, for
 * replies that carry no payload.
 */
package app.dranelix

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils

/**
 * @Description 空数据解析
 */
object EmptyDataParser : (String) -> BaseDeviceParamResponse<*> {
    override fun invoke(json: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson(
            json, ParameterizedTypeImpl(EmptyData::class.java)
        ) as BaseDeviceParamResponse<*>
    }
}
