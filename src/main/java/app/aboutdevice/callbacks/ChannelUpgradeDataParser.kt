/*
 * Turns a JSON reply string into a device parameter response whose data is a ChannelUpgradeData,
 * and serves as a one-argument function from text to response.
 */
package app.aboutdevice.callbacks

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.general.ChannelUpgradeData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

object ChannelUpgradeDataParser : Function1<String, BaseDeviceParamResponse<ChannelUpgradeData?>> {
    override fun invoke(jsonString: String): BaseDeviceParamResponse<ChannelUpgradeData?> {
        // ChannelUpgradeData is the only type argument passed, and the cast is unchecked because
        // generics are erased at run time.
        return JsonUtils.fromJson<Any>(jsonString, ParameterizedTypeImpl(arrayOf<Type>(
            ChannelUpgradeData::class.java))) as BaseDeviceParamResponse<ChannelUpgradeData?>

    }
}
