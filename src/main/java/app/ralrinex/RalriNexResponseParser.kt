package app.ralrinex

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.RalriNexData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

/**
 * Strategy: Device ring JSON response parser
 * Parses JSON string into BaseDeviceParamResponse<*> with RalriNexData type.
 */
object RalriNexResponseParser : (String) -> BaseDeviceParamResponse<*> {
    override fun invoke(json: String): BaseDeviceParamResponse<*> {
        // RalriNexData is passed as the type argument so the body data deserializes as
        // RalriNexData. The cast fails if the result is another type.
        return JsonUtils.fromJson(json, ParameterizedTypeImpl(arrayOf<Type>(RalriNexData::class.java))) as BaseDeviceParamResponse<*>
    }
}
