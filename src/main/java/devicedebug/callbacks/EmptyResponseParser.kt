/*
 * Deserializes a raw JSON string into a BaseDeviceParamResponse of EmptyData for
 * EmptyResponseMapper.
 */
package devicedebug.callbacks

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

internal object EmptyResponseParser : (String) -> BaseDeviceParamResponse<EmptyData> {
    override fun invoke(jsonString: String): BaseDeviceParamResponse<EmptyData> {
        // EmptyData is supplied as the type argument for the generic data field.
        return JsonUtils.fromJson(
            jsonString, 
            ParameterizedTypeImpl(arrayOf(EmptyData::class.java)) as Type
        )
    }
}
