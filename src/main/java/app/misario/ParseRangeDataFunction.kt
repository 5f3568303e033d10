package app.misario

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.IntrusionRangeData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

/**
 * The type argument makes data parse as IntrusionRangeData; the cast to the generic
 * response is unchecked.
 */
internal val ParseRangeDataFunction: (String) -> BaseDeviceParamResponse<IntrusionRangeData> = { body ->
    JsonUtils.fromJson(body, ParameterizedTypeImpl(arrayOf<Type>(IntrusionRangeData::class.java)))
        as BaseDeviceParamResponse<IntrusionRangeData>
}
