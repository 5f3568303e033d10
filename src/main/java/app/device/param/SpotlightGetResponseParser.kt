/*
 * Deserializes a raw JSON string into a BaseDeviceParamResponse with SpotlightData as the data
 * type. The TypeToken keeps that generic argument at runtime.
 */
package app.device.param

import com.module.core.bean.param.preview.SpotlightData
import app.json.JsonUtils
import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse

object SpotlightGetResponseParser : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any  {
        val str = p1 as String
        return JsonUtils.fromJson(str, object : TypeToken<BaseDeviceParamResponse<SpotlightData>>() {}.type) as BaseDeviceParamResponse<*>
    }
}
