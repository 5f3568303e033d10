/*
 * Parses a JSON string by passing JsonUtils a ParameterizedTypeImpl whose single type argument is
 * SoundDetectionRangeData, then casts the result to BaseDeviceParamResponse.
 */
package app.lanrara.ui

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.SoundDetectionRangeData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

class ParseRangeFunction : (String) -> BaseDeviceParamResponse<*> {
    override fun invoke(p1: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson(
            p1,
            ParameterizedTypeImpl(arrayOf<Type>(SoundDetectionRangeData::class.java)),
        ) as BaseDeviceParamResponse<*>
    }
}
