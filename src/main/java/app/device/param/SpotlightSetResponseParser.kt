/*
 * Parses a spotlight set reply into a BaseDeviceParamResponse with data typed as Any, so the
 * payload stays generic JSON.
 */
package app.device.param

import app.json.JsonUtils
import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse

object SpotlightSetResponseParser : Function1<Any?, Any?> {
    override  operator fun invoke(p1: Any?): Any {
        val str = p1 as String
        return JsonUtils.fromJson(str, object : TypeToken<BaseDeviceParamResponse<Any>>() {}.type) as BaseDeviceParamResponse<*>
    }
}
