/*
 * Parses a JSON string through JsonUtils into a BaseDeviceParamResponse typed by a
 * ParameterizedTypeImpl whose type argument is EmptyData, then casts it to the star-projected
 * response.
 */
package app.prompt

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

object EmptyDataParser : (String) -> BaseDeviceParamResponse<*> {
    override fun invoke(response: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson(response, ParameterizedTypeImpl(arrayOf<Type>(EmptyData::class.java))) as BaseDeviceParamResponse<*>
    }
}
