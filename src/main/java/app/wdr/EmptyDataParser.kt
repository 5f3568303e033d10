/*
 * Deserialises a JSON string into a BaseDeviceParamResponse with an EmptyData payload, for replies
 * where only the result fields matter.
 */
package app.wdr

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

object EmptyDataParser : (String) -> BaseDeviceParamResponse<EmptyData> {

    override fun invoke(jsonString: String): BaseDeviceParamResponse<EmptyData> {
        // The payload type is given explicitly because generics are erased at run time.
        val jsonType = ParameterizedTypeImpl(arrayOf<Type>(EmptyData::class.java))
        return JsonUtils.fromJson<BaseDeviceParamResponse<EmptyData>>(jsonString, jsonType)
    }
}
