/*
 * Parses a JSON reply into the type from AnswerDoorbellCallTypeToken and casts it to
 * BaseDeviceParamResponse; the cast throws if the parsed value is null or of another class.
 */
package app.device.param

import app.json.JsonUtils
import com.module.core.api.live.AnswerDoorbellCallTypeToken
import com.module.core.bean.param.BaseDeviceParamResponse

object AnswerDoorbellCallParser : Function1<String, BaseDeviceParamResponse<*>> {
    override fun invoke(json: String): BaseDeviceParamResponse<*> {
        val type = AnswerDoorbellCallTypeToken().getType()
        val obj = JsonUtils.fromJson<Any>(json, type)
        return obj as BaseDeviceParamResponse<*>
    }
}
