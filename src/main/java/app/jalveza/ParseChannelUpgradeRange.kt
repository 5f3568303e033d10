/*
 * Parses a device-parameter reply into a BaseDeviceParamResponse whose payload is
 * ChannelUpgradeRange.
 */
package app.jalveza

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.general.ChannelUpgradeRange
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

object ParseChannelUpgradeRange : Function1<String, BaseDeviceParamResponse<ChannelUpgradeRange>> {
    override fun invoke(json: String): BaseDeviceParamResponse<ChannelUpgradeRange> {
        // The parameterized type names ChannelUpgradeRange as the response's type argument, so
        // JsonUtils parses the payload as that class.
        return JsonUtils.fromJson(json, ParameterizedTypeImpl(arrayOf<Type>(ChannelUpgradeRange::class.java))) as BaseDeviceParamResponse<ChannelUpgradeRange>
    }
}
