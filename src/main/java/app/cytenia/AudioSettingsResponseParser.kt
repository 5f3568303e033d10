/*
 * Parses a JSON string into a BaseDeviceParamResponse, passing AudioSettingsRangeData wrapped in
 * ParameterizedTypeImpl to JsonUtils as the target type.
 */
package app.cytenia

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.AudioSettingsRangeData
import com.module.fenvatec.util.ParameterizedTypeImpl

internal object AudioSettingsResponseParser : Function1<String, BaseDeviceParamResponse<*>> {
    override fun invoke(s: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson(s, ParameterizedTypeImpl(AudioSettingsRangeData::class.java))
    }
}
