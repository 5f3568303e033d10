/*
 * Parses a JSON string into a BaseDeviceParamResponse whose payload is EmptyData, by giving
 * JsonUtils a parameterized type built around that class.
 */
package app.fenvatec.listeners

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

object EmptyDataParser : (String) -> BaseDeviceParamResponse<*> {
    override fun invoke(json: String): BaseDeviceParamResponse<*> {
        // The non-null cast throws on a null or mismatched result, so parse failures surface to
        // the caller.
        return JsonUtils.fromJson(
            json,
            ParameterizedTypeImpl(arrayOf<Type>(EmptyData::class.java))
        ) as BaseDeviceParamResponse<*>
    }
}
