/*
 * Parses a raw JSON string into a BaseDeviceParamResponse whose data is EmptyData. EmptyData is
 * passed as the type argument through ParameterizedTypeImpl so that JsonUtils receives the generic
 * response type.
 */
package app.nightvision

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

object EmptyDataParser : (String) -> BaseDeviceParamResponse<EmptyData> {

    override fun invoke(it: String): BaseDeviceParamResponse<EmptyData> {
        return JsonUtils.fromJson(
            it,
            ParameterizedTypeImpl(arrayOf<Type>(EmptyData::class.java))
        )
    }
}
