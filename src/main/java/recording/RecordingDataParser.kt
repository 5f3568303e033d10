/*
 * Parses a JSON string into a BaseDeviceParamResponse whose body data is read as RecordingData,
 * using a ParameterizedTypeImpl built from RecordingData.
 */
package recording

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.RecordingData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

object RecordingDataParser : (String) -> BaseDeviceParamResponse<*> {
    override fun invoke(json: String): BaseDeviceParamResponse<*> {
        // The cast throws if JsonUtils returns any other type.
        return JsonUtils.fromJson(json, ParameterizedTypeImpl(arrayOf<Type>(RecordingData::class.java))) as BaseDeviceParamResponse<*>
    }
}
