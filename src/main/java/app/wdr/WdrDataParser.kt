/*
 * Deserialises a JSON string into a BaseDeviceParamResponse with a WdrData payload, which
 * WdrDataResultMapper then turns into a Resource.
 */
package app.wdr

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.WdrData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

object WdrDataParser : (String) -> BaseDeviceParamResponse<WdrData> {
    override fun invoke(json: String): BaseDeviceParamResponse<WdrData> {
        // The payload type is given explicitly because generics are erased at run time.
        val jsonType = ParameterizedTypeImpl(arrayOf<Type>(WdrData::class.java))
        return JsonUtils.fromJson<BaseDeviceParamResponse<WdrData>>(json, jsonType)
    }
}
