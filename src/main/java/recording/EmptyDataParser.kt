/*
 * Parses a JSON string into a BaseDeviceParamResponse whose body data is read as EmptyData, using
 * a ParameterizedTypeImpl built from EmptyData.
 */
package recording

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

object EmptyDataParser : (String) -> BaseDeviceParamResponse<*> {
    override fun invoke(json: String): BaseDeviceParamResponse<*> {
        // The cast throws if JsonUtils returns any other type.
        return JsonUtils.fromJson(json, ParameterizedTypeImpl(arrayOf<Type>(EmptyData::class.java))) as BaseDeviceParamResponse<*>
    }
}
