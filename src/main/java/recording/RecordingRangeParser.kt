/*
 * Parses a JSON string into a BaseDeviceParamResponse whose body data is read as
 * RecordingRangeData, using a ParameterizedTypeImpl built from that class.
 */
package recording

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.RecordingRangeData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

object RecordingRangeParser : (String) -> BaseDeviceParamResponse<*> {
    override fun invoke(json: String): BaseDeviceParamResponse<*> {
        // The cast throws if JsonUtils returns any other type.
        return JsonUtils.fromJson(json, ParameterizedTypeImpl(arrayOf<Type>(RecordingRangeData::class.java))) as BaseDeviceParamResponse<*>
    }
}
