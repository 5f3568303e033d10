/*
 * Turns a JSON reply string into a device parameter response whose data is a DeviceUpgradeRange,
 * the response type that OtaRangeResponseMapper maps to a Resource.
 */
package app.aboutdevice.callbacks

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.DeviceUpgradeRange
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

/** Parses the reply of /API/General/OTA/Range. */
object OtaRangeParser : Function1<String, BaseDeviceParamResponse<DeviceUpgradeRange?>> {
    override fun invoke(jsonString: String): BaseDeviceParamResponse<DeviceUpgradeRange?> {
        // DeviceUpgradeRange is the only type argument, so the data is read as that class, and the
        // cast is not checked at run time.
        return JsonUtils.fromJson<Any>(jsonString, ParameterizedTypeImpl(arrayOf<Type>(
            DeviceUpgradeRange::class.java))) as BaseDeviceParamResponse<DeviceUpgradeRange?>
    }
}
