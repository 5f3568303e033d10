/*
 * Deserializes JSON with the type given by BabyModeSetTypeToken and returns it as
 * BaseDeviceParamResponse; a null or differently typed result makes the cast throw.
 */
package app.device.param

import app.json.JsonUtils
import com.module.core.api.live.BabyModeSetTypeToken
import com.module.core.bean.param.BaseDeviceParamResponse

object BabyModeSetParser : Function1<String, BaseDeviceParamResponse<*>> {
    override fun invoke(json: String): BaseDeviceParamResponse<*> {
        val type = BabyModeSetTypeToken().getType()
        val obj = JsonUtils.fromJson<Any>(json, type)
        return obj as BaseDeviceParamResponse<*>
    }
}
