/*
 * Deserializes a raw JSON string into a BaseDeviceParamResponse of DeviceDebugData, the input type
 * DebugDataResponseMapper takes.
 */
package devicedebug.callbacks

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.DeviceDebugData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

internal object DebugDataResponseParser : (String) -> BaseDeviceParamResponse<DeviceDebugData> {
    override fun invoke(jsonString: String): BaseDeviceParamResponse<DeviceDebugData> {
        return JsonUtils.fromJson(
            jsonString, 
            ParameterizedTypeImpl(arrayOf(DeviceDebugData::class.java)) as Type
        )
    }
}
