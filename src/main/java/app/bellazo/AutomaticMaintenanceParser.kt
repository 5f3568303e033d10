package app.bellazo

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.AutomaticMaintenanceData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

/**
 * Parses the raw JSON string into a response whose body data is AutomaticMaintenanceData.
 */
object AutomaticMaintenanceParser : (Any) -> BaseDeviceParamResponse<AutomaticMaintenanceData> {
    override fun invoke(res: Any): BaseDeviceParamResponse<AutomaticMaintenanceData> {
        val json = res as String
        // The Type carries the type argument, which erasure removes from the generic return type
        // at runtime.
        return JsonUtils.fromJson(json,
            ParameterizedTypeImpl(arrayOf<Type>(AutomaticMaintenanceData::class.java))
        )
    }
}
