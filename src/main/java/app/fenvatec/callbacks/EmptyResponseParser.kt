/*
 * Parses JSON into a BaseDeviceParamResponse whose data type argument is EmptyData, via a
 * ParameterizedTypeImpl, and casts the JsonUtils result to that response type.
 */
package app.fenvatec.callbacks

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

object EmptyResponseParser : Function1<String, BaseDeviceParamResponse<*>> {
    override fun invoke(json: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson(json, ParameterizedTypeImpl(
            arrayOf<Type>(EmptyData::class.java)
        )) as BaseDeviceParamResponse<*>
    }
}
