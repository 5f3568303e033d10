/*
 * Parses a JSON string into a BaseDeviceParamResponse whose payload is ChannelRecordingData, by
 * handing JsonUtils a parameterized type built around that class.
 */
package app.fenvatec.listeners

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.ChannelRecordingData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

object ChannelRecordingDataParser : (String) -> BaseDeviceParamResponse<*> {
    override fun invoke(json: String): BaseDeviceParamResponse<*> {
        // The non-null cast throws if JsonUtils returns null or another type, so a failed parse
        // reaches the caller as an exception.
        return JsonUtils.fromJson(
            json,
            ParameterizedTypeImpl(arrayOf<Type>(ChannelRecordingData::class.java))
        ) as BaseDeviceParamResponse<*>
    }
}
