/*
 * Parses a set reply into a BaseDeviceParamResponse whose data is typed as Any, left by Gson as
 * generic JSON values.
 */
package app.device.param

import app.json.JsonUtils
import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse

object SetReplyResponseParser : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        val str = p1 as String
        return JsonUtils.fromJson(str, object : TypeToken<BaseDeviceParamResponse<Any>>() {}.type) as BaseDeviceParamResponse<*>
    }
}
