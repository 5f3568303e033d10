/*
 * Turns a device reply, typed as Any, into a response for the automatic-maintenance range, like
 * AutomaticMaintenanceParser but with another data class.
 */
package app.bellazo

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.AutomaticMaintenanceRangeData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

/**
 * Parses the raw JSON string into a response whose body data is AutomaticMaintenanceRangeData.
 */
object AutomaticMaintenanceRangeParser : (Any) -> BaseDeviceParamResponse<AutomaticMaintenanceRangeData> {
    override fun invoke(res: Any): BaseDeviceParamResponse<AutomaticMaintenanceRangeData> {
        // The input must be a String, or this cast throws ClassCastException.
        val json = res as String
        // The type argument makes body data parse as AutomaticMaintenanceRangeData.
        return JsonUtils.fromJson(json,
            ParameterizedTypeImpl(arrayOf<Type>(AutomaticMaintenanceRangeData::class.java))
        )
    }
}
