/*
 * Parses a JSON string into a BaseDeviceParamResponse carrying WaterMarkRangeData, passing
 * JsonUtils a ParameterizedTypeImpl of WaterMarkRangeData because generic arguments are erased at
 * runtime.
 */
package watermark.lambdas

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.WaterMarkRangeData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

object WaterMarkRangeParser : (String) -> BaseDeviceParamResponse<WaterMarkRangeData> {
    override fun invoke(it: String) = JsonUtils.fromJson<BaseDeviceParamResponse<WaterMarkRangeData>>(
        it, ParameterizedTypeImpl(arrayOf<Type>(WaterMarkRangeData::class.java))
    )
}
