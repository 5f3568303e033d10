/*
 * Parses a device-parameter JSON string with JsonUtils into a BaseDeviceParamResponse whose
 * generic payload type is ChannelSettingRangeData; the cast result may be null.
 */
package zenverel

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.ChannelSettingRangeData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

object ChannelSettingRangeParser : (String) -> BaseDeviceParamResponse<*>? {
    override fun invoke(json: String): BaseDeviceParamResponse<*>? {
        return JsonUtils.fromJson(json, ParameterizedTypeImpl(arrayOf<Type>(ChannelSettingRangeData::class.java))) as BaseDeviceParamResponse<*>?
    }
}
