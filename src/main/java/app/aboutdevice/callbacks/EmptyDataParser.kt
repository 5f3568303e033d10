/*
 * Parses a JSON string into a BaseDeviceParamResponse with EmptyData as its payload. It passes
 * JsonUtils a ParameterizedTypeImpl over EmptyData as the target type, and a non-String input
 * fails the cast.
 */
package app.aboutdevice.callbacks

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

object EmptyDataParser : Function1<Any, Any> {
    override fun invoke(param: Any): Any {
        val json = param as String
        val type = ParameterizedTypeImpl(arrayOf<Type>(EmptyData::class.java))
        return JsonUtils.fromJson(json, type) as BaseDeviceParamResponse<EmptyData>
    }
}
