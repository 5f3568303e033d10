/*
 * Parses a JSON string by passing JsonUtils a ParameterizedTypeImpl built from SoundDetectionData,
 * then casts the returned object to BaseDeviceParamResponse.
 */
package app.lanrara.ui

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.SoundDetectionData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

class ParseDataFunction : (String) -> BaseDeviceParamResponse<*> {
    override fun invoke(p1: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson(
            p1, ParameterizedTypeImpl(arrayOf<Type>(SoundDetectionData::class.java))
        ) as BaseDeviceParamResponse<*>
    }
}
