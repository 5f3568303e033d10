/*
 * Parses a raw JSON response into a BaseDeviceParamResponse, passing a parameterized type whose
 * only type argument is LineCrossingData so the generic body data is read as that class.
 */
package app.elbero.observers

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.LineCrossingData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

object ResponseParser : (String) -> BaseDeviceParamResponse<*> {
    override fun invoke(response: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson(
            response,
            ParameterizedTypeImpl(arrayOf<Type>(LineCrossingData::class.java))
        )
    }
}
