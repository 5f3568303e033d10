/*
 * Parses a raw JSON string into a BaseDeviceParamResponse whose data type argument is EmptyData,
 * via JsonUtils and a ParameterizedTypeImpl.
 */
package app.elbero.observers

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

object ParseEmptyResponse : (String) -> BaseDeviceParamResponse<*> {
    override operator fun invoke(json: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson(json, ParameterizedTypeImpl(arrayOf<Type>(EmptyData::class.java)))
    }
}
