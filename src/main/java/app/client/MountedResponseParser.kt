/*
 * Parses a raw reply string with Gson into a BaseDeviceParamResponse with an untyped payload, and
 * an anonymous TypeToken keeps the generic type.
 */
package app.client

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import app.json.JsonUtils

object MountedResponseParser : (String) -> BaseDeviceParamResponse<Any> {
    override fun invoke(responseString: String): BaseDeviceParamResponse<Any> {
        return JsonUtils.fromJson(responseString, object : TypeToken<BaseDeviceParamResponse<Any>>() {}.type)
    }
}
