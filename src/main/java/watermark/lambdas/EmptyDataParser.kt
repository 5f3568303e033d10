/*
 * Parses a JSON string into a BaseDeviceParamResponse carrying EmptyData, giving JsonUtils a
 * ParameterizedTypeImpl built from EmptyData because the generic argument is erased at runtime.
 */
package watermark.lambdas

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

object EmptyDataParser : (String) -> BaseDeviceParamResponse<EmptyData> {
    override fun invoke(it: String) = JsonUtils.fromJson<BaseDeviceParamResponse<EmptyData>>(
        it, ParameterizedTypeImpl(arrayOf<Type>(EmptyData::class.java))
    )
}
