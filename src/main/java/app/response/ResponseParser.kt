/*
 * Parses a JSON string into a BaseDeviceParamResponse<Any>, using an anonymous TypeToken subclass
 * so the full generic type reaches JsonUtils.fromJson.
 */
package app.response

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import app.json.JsonUtils

object ResponseParser : (String) -> BaseDeviceParamResponse<Any> {
    override fun invoke(json: String): BaseDeviceParamResponse<Any> {
        val type = object : TypeToken<BaseDeviceParamResponse<Any>>() {}.type
        return JsonUtils.fromJson(json, type)
    }
}
