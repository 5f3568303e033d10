/*
 * Parses a JSON reply with the type from SirenAlarmManagerGetAlarmTypeToken and casts it to
 * BaseDeviceParamResponse<SirenAlarmData>; the type argument is erased, so only the outer class is
 * checked at runtime.
 */
package app.device.param

import app.json.JsonUtils
import com.module.core.api.live.SirenAlarmManagerGetAlarmTypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.preview.SirenAlarmData

object SirenAlarmGetParser : Function1<String, BaseDeviceParamResponse<SirenAlarmData>> {
    override fun invoke(json: String): BaseDeviceParamResponse<SirenAlarmData> {
        val type = SirenAlarmManagerGetAlarmTypeToken().type
        val obj = JsonUtils.fromJson<Any>(json, type)
        return obj as BaseDeviceParamResponse<SirenAlarmData>
    }
}
