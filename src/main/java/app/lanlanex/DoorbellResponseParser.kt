/*
 * Parses a raw response string into BaseDeviceParamResponse with its data typed as
 * DoorbellAudioSettingsData. ParameterizedTypeImpl supplies JsonUtils with the generic argument
 * that would otherwise be lost at runtime.
 */
package app.lanlanex

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.DoorbellAudioSettingsData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

internal object DoorbellResponseParser : Function1<String, BaseDeviceParamResponse<*>> {
    override fun invoke(it: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson(
            it,
            ParameterizedTypeImpl(arrayOf<Type>(DoorbellAudioSettingsData::class.java))
        )
    }
}
