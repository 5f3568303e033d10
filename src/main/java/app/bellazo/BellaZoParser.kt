package app.bellazo

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.BellaZoData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

/**
 * Parses the raw JSON string into a response whose body data is BellaZoData.
 */
object BellaZoParser : (Any) -> BaseDeviceParamResponse<BellaZoData> {
    override fun invoke(res: Any): BaseDeviceParamResponse<BellaZoData> {
        val json = res as String
        // The Type carries the type argument, which erasure removes from the generic return type
        // at runtime.
        return JsonUtils.fromJson(json,
            ParameterizedTypeImpl(arrayOf<Type>(BellaZoData::class.java))
        )
    }
}
