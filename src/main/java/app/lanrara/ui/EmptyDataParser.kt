/*
 * Parses a JSON string by passing JsonUtils a ParameterizedTypeImpl built from EmptyData alone,
 * then casts what it returns to BaseDeviceParamResponse.
 */
package app.lanrara.ui

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

class ParseEmptyFunction : (String) -> BaseDeviceParamResponse<*> {
    override fun invoke(p1: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson(
            p1, ParameterizedTypeImpl(arrayOf<Type>(EmptyData::class.java))
        ) as BaseDeviceParamResponse<*>
    }
}
