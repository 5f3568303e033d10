/*
 * Parses a JSON reply string into a BaseDeviceParamResponse carrying DeviceUpgrade data. It gives
 * JsonUtils a ParameterizedTypeImpl over DeviceUpgrade as the target type.
 */
package app.aboutdevice.callbacks

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.DeviceUpgrade
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

object UpgradeDataParser : Function1<Any, Any> {
    override fun invoke(param: Any): Any {
        val json = param as String
        val type = ParameterizedTypeImpl(arrayOf<Type>(DeviceUpgrade::class.java))
        return JsonUtils.fromJson(json, type) as BaseDeviceParamResponse<DeviceUpgrade>
    }
}
