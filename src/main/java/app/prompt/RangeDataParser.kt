/*
 * Parses a JSON string through JsonUtils into a BaseDeviceParamResponse typed by a
 * ParameterizedTypeImpl whose type argument is PromptVolumeRangeData, cast to the star-projected
 * response.
 */
package app.prompt

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.PromptVolumeRangeData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

object RangeDataParser : (String) -> BaseDeviceParamResponse<*> {
    override fun invoke(response: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson(response, ParameterizedTypeImpl(arrayOf<Type>(PromptVolumeRangeData::class.java))) as BaseDeviceParamResponse<*>
    }
}
