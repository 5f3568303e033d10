/*
 * Parses a device-parameter reply into a BaseDeviceParamResponse whose payload is
 * ChannelUpgradeData.
 */
package app.jalveza

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.general.ChannelUpgradeData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

object ParseChannelUpgradeData : Function1<String, BaseDeviceParamResponse<ChannelUpgradeData>> {
    override fun invoke(json: String): BaseDeviceParamResponse<ChannelUpgradeData> {
        // The parameterized type passes ChannelUpgradeData as the response's type argument, so the
        // payload is parsed as that class.
        return JsonUtils.fromJson(json, ParameterizedTypeImpl(arrayOf<Type>(ChannelUpgradeData::class.java))) as BaseDeviceParamResponse<ChannelUpgradeData>
    }
}
