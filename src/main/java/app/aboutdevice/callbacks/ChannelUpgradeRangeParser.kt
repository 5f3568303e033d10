/*
 * Turns a JSON reply string into a device parameter response whose data is a ChannelUpgradeRange,
 * and serves as a one-argument function from text to response.
 */
package app.aboutdevice.callbacks

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.general.ChannelUpgradeRange
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

object ChannelUpgradeRangeParser : Function1<String, BaseDeviceParamResponse<ChannelUpgradeRange?>> {
    override fun invoke(jsonString: String): BaseDeviceParamResponse<ChannelUpgradeRange?> {
        // ChannelUpgradeRange is the only type argument passed, and the cast is unchecked because
        // generics are erased at run time.
        return JsonUtils.fromJson<Any>(jsonString, ParameterizedTypeImpl(arrayOf<Type>(
            ChannelUpgradeRange::class.java))) as BaseDeviceParamResponse<ChannelUpgradeRange?>

    }
}
