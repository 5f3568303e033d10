/*
 * Deserializes a raw JSON string into a BaseDeviceParamResponse of DeviceDebugRangeData, the type
 * RangeResponseMapper accepts.
 */
package devicedebug.callbacks

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.DeviceDebugRangeData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

internal object RangeResponseParser : (String) -> BaseDeviceParamResponse<DeviceDebugRangeData> {
    override fun invoke(jsonString: String): BaseDeviceParamResponse<DeviceDebugRangeData> {
        // DeviceDebugRangeData is passed as the type argument for the generic data field.
        return JsonUtils.fromJson(
            jsonString, 
            ParameterizedTypeImpl(arrayOf(DeviceDebugRangeData::class.java)) as Type
        )
    }
}
