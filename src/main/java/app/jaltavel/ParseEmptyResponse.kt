/*
 * Parses a raw JSON string into a BaseDeviceParamResponse of EmptyData, passing a
 * ParameterizedTypeImpl over EmptyData so the JSON utility gets the generic argument, which
 * erasure would otherwise hide.
 */
package app.jaltavel

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

object ParseEmptyResponse : (String) -> BaseDeviceParamResponse<EmptyData> {
    override fun invoke(p1: String): BaseDeviceParamResponse<EmptyData> {
        return JsonUtils.fromJson(
            p1,
            ParameterizedTypeImpl(arrayOf<Type>(EmptyData::class.java))
        )
    }
}
