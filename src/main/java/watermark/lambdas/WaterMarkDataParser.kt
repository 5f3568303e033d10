/*
 * Parses a JSON string into a BaseDeviceParamResponse carrying WaterMarkData, passing JsonUtils a
 * ParameterizedTypeImpl of WaterMarkData because the generic argument is erased at runtime.
 */
package watermark.lambdas

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.WaterMarkData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

object WaterMarkDataParser : (String) -> BaseDeviceParamResponse<WaterMarkData> {
    override fun invoke(it: String) = JsonUtils.fromJson<BaseDeviceParamResponse<WaterMarkData>>(
        it, ParameterizedTypeImpl(arrayOf<Type>(WaterMarkData::class.java))
    )
}
