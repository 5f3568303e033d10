/*
 * Logs the raw restart reply and then parses it with Gson into a BaseDeviceParamResponse with an
 * untyped payload.
 */
package app.client

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.tencent.mars.xlog.Log
import app.json.JsonUtils

object RestartDeviceResponseParser : (String) -> BaseDeviceParamResponse<Any> {
    override fun invoke(result: String): BaseDeviceParamResponse<Any> {
        // The whole raw reply is logged at error level before parsing.
        Log.e("restartDevice", "restartDevice = $result")
        return JsonUtils.fromJson(
            result,
            object : TypeToken<BaseDeviceParamResponse<Any>>() {}.type
        )
    }
}
