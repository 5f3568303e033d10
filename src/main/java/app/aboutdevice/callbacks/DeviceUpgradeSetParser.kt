/*
 * Deserializes a JSON string through JsonUtils with a ParameterizedTypeImpl built from
 * DeviceUpgradeSet's class. It casts the result to BaseDeviceParamResponse<DeviceUpgradeSet?>, and
 * a result of another class throws ClassCastException.
 */
package app.aboutdevice.callbacks

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.DeviceUpgradeSet
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

object DeviceUpgradeSetParser : Function1<String, BaseDeviceParamResponse<DeviceUpgradeSet?>> {
    override fun invoke(jsonString: String): BaseDeviceParamResponse<DeviceUpgradeSet?> {
        return JsonUtils.fromJson<Any>(jsonString, ParameterizedTypeImpl(arrayOf<Type>(
            DeviceUpgradeSet::class.java))) as BaseDeviceParamResponse<DeviceUpgradeSet?>

    }
}
