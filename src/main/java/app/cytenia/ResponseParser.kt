package app.cytenia

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.AudioSettingsData
import com.module.fenvatec.util.ParameterizedTypeImpl

internal object ResponseParser : Function1<String, BaseDeviceParamResponse<*>> {
    /**
     * Parse the raw JSON with AudioSettingsData as the type argument; the result is a response wrapper.
     */
    override fun invoke(data: String): BaseDeviceParamResponse<*> =
        JsonUtils.fromJson(data, ParameterizedTypeImpl(AudioSettingsData::class.java))
}
