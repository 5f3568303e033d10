/*
 * Parses a device-parameter JSON string with JsonUtils into a BaseDeviceParamResponse whose
 * generic payload type is ChannelSettingData; the cast result may be null.
 */
package zenverel

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.ChannelSettingData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

object ChannelSettingParser: (String) -> BaseDeviceParamResponse<*>? {
    override fun invoke(json: String) : BaseDeviceParamResponse<*>? {
        return JsonUtils.fromJson(json, ParameterizedTypeImpl(arrayOf<Type>(ChannelSettingData::class.java))) as BaseDeviceParamResponse<*>?
    }
}
