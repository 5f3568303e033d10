/*
 * Parses a JSON string as a BaseDeviceParamResponse carrying TimeSettingsRangeData, using a
 * ParameterizedTypeImpl so that JsonUtils builds the payload as that range type.
 */
package app.timesettings

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.TimeSettingsRangeData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils

class TimeSettingsRangeParser : (String) -> BaseDeviceParamResponse<*> {
    override fun invoke(json: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson(
            json,
            ParameterizedTypeImpl(TimeSettingsRangeData::class.java)
        ) as BaseDeviceParamResponse<*>
    }
}
