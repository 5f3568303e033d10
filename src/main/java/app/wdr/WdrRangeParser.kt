/*
 * Deserialises a JSON string into a BaseDeviceParamResponse with a WdrRangeData payload, the
 * per-channel options that WdrItemsBuilder reads once they are stored.
 */
package app.wdr

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.WdrRangeData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

object WdrRangeParser : (String) -> BaseDeviceParamResponse<WdrRangeData> {
    override fun invoke(json: String): BaseDeviceParamResponse<WdrRangeData> {
        // The payload type is given explicitly because generics are erased at run time.
        val jsonRange = ParameterizedTypeImpl(arrayOf<Type>(WdrRangeData::class.java))
        return JsonUtils.fromJson<BaseDeviceParamResponse<WdrRangeData>>(json, jsonRange)
    }
}
