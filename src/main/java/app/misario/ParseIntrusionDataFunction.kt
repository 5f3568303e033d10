package app.misario

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.IntrusionData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

/**
 * The type argument makes data parse as IntrusionData; the cast to the generic response
 * is unchecked.
 */
internal val ParseIntrusionDataFunction: (String) -> BaseDeviceParamResponse<IntrusionData> = { body ->
    JsonUtils.fromJson(body, ParameterizedTypeImpl(arrayOf<Type>(IntrusionData::class.java)))
        as BaseDeviceParamResponse<IntrusionData>
}
