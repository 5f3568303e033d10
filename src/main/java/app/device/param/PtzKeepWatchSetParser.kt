/*
 * Reads a JSON reply as the type from PtzControlManagerSetPtzKeepWatchTypeToken and casts it to
 * BaseDeviceParamResponse, which throws if the value is null or another class.
 */
package app.device.param

import app.json.JsonUtils
import com.module.core.api.live.PtzControlManagerSetPtzKeepWatchTypeToken
import com.module.core.bean.param.BaseDeviceParamResponse

object PtzKeepWatchSetParser : Function1<String, BaseDeviceParamResponse<*>> {
    override fun invoke(json: String): BaseDeviceParamResponse<*> {
        val type = PtzControlManagerSetPtzKeepWatchTypeToken().getType()
        val obj = JsonUtils.fromJson<Any>(json, type)
        return obj as BaseDeviceParamResponse<*>
    }
}
