/*
 * Parses a raw JSON string into a BaseDeviceParamResponse carrying EmptyData, passing a
 * parameterized type so the generic argument resolves; non-String input throws ClassCastException.
 */
package app.bellazo

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

object EmptyDataParser : (Any) -> BaseDeviceParamResponse<EmptyData> {
    override fun invoke(res: Any): BaseDeviceParamResponse<EmptyData> {
        return JsonUtils.fromJson(res as String,
            ParameterizedTypeImpl(arrayOf<Type>(EmptyData::class.java))
        )
    }
}
