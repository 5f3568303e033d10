package app.ralrinex

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.DeviceRingData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

/**
 * Strategy: Device ring JSON response parser
 * Parses JSON string into BaseDeviceParamResponse<*> with DeviceRingData type.
 */
object DeviceRingResponseParser : (String) -> BaseDeviceParamResponse<*> {
    override fun invoke(json: String): BaseDeviceParamResponse<*> {
        // DeviceRingData is passed as the type argument so the body data deserializes as
        // DeviceRingData. The cast fails if the result is another type.
        return JsonUtils.fromJson(json, ParameterizedTypeImpl(arrayOf<Type>(DeviceRingData::class.java))) as BaseDeviceParamResponse<*>
    }
}
