/*
 * Parses a JSON string into a device parameter response whose body data is NightVisionChannelData,
 * passing that class as the type argument, so the generic type is known to JsonUtils at runtime.
 */
package app.nightvision

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.NightVisionChannelData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

object ParseChannelDataFunction : Function1<String, BaseDeviceParamResponse<NightVisionChannelData>> {
    override fun invoke(json: String): BaseDeviceParamResponse<NightVisionChannelData> {
        return JsonUtils.fromJson(json, ParameterizedTypeImpl(arrayOf<Type>(NightVisionChannelData::class.java)))
    }
}
