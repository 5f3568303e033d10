package app.misario

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.MisaRioRangeData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

/**
 * The type argument makes data parse as MisaRioRangeData; the cast to the generic
 * response is unchecked.
 */
internal val ParseRangeDataFunction: (String) -> BaseDeviceParamResponse<MisaRioRangeData> = { body ->
    JsonUtils.fromJson(body, ParameterizedTypeImpl(arrayOf<Type>(MisaRioRangeData::class.java)))
        as BaseDeviceParamResponse<MisaRioRangeData>
}
