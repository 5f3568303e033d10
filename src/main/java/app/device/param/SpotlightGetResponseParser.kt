package app.device.param

import app.json.JsonUtils
import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse

object SpotlightGetResponseParser : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any  {
        val str = p1 as String
        // Parses into BaseDeviceParamResponse<Any>, so body data stays untyped for the mapper.
        return JsonUtils.fromJson(str, object : TypeToken<BaseDeviceParamResponse<Any>>() {}.type) as BaseDeviceParamResponse<*>
    }
}
