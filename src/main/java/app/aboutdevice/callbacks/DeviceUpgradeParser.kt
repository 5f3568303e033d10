/*
 * Parses a JSON string with JsonUtils using a ParameterizedTypeImpl built from the DeviceUpgrade
 * class. It then casts the result to BaseDeviceParamResponse<DeviceUpgrade?>, and a result of
 * another class throws ClassCastException.
 */
package app.aboutdevice.callbacks

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.DeviceUpgrade
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

object DeviceUpgradeParser : Function1<String, BaseDeviceParamResponse<DeviceUpgrade?>> {
    override fun invoke(jsonString: String): BaseDeviceParamResponse<DeviceUpgrade?> {
        return JsonUtils.fromJson<Any>(jsonString, ParameterizedTypeImpl(arrayOf<Type>(
            DeviceUpgrade::class.java))) as BaseDeviceParamResponse<DeviceUpgrade?>

    }
}
