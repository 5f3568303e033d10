/*
 * Deserializes a JSON string into a BaseDeviceParamResponse with a TimeSettingsData payload,
 * giving JsonUtils the parameterized type so the body data is typed.
 */
package app.timesettings

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.TimeSettingsData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils

class TimeSettingsParser : (String) -> BaseDeviceParamResponse<*> {
    override fun invoke(json: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson(
            json,
            ParameterizedTypeImpl(TimeSettingsData::class.java)
        ) as BaseDeviceParamResponse<*>
    }
}
