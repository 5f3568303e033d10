package app.response

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import app.json.JsonUtils

object ResponseParser : (String) -> BaseDeviceParamResponse {
    override fun invoke(json: String): BaseDeviceParamResponse {
        // The anonymous TypeToken subclass keeps the generic type at runtime for JsonUtils.
        val type = object : TypeToken<BaseDeviceParamResponse>() {}.type
        return JsonUtils.fromJson(json, type)
    }
}
