/*
 * Parses a JSON reply with the type from SirenAlarmManagerSetAlarmTypeToken and casts it to
 * BaseDeviceParamResponse<EmptyData>; erasure means only the outer class is checked at runtime.
 */
package app.device.param

import app.json.JsonUtils
import com.module.core.api.live.SirenAlarmManagerSetAlarmTypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData

object SirenAlarmSetParser : Function1<String, BaseDeviceParamResponse<EmptyData>> {
    override fun invoke(json: String): BaseDeviceParamResponse<EmptyData> {
        val type = SirenAlarmManagerSetAlarmTypeToken().type
        val obj = JsonUtils.fromJson<Any>(json, type)
        return obj as BaseDeviceParamResponse<EmptyData>
    }
}
