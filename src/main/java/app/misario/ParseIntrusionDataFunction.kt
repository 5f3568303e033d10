package app.misario

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.MisaRioData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

/**
 * The type argument makes data parse as MisaRioData; the cast to the generic response
 * is unchecked.
 */
internal val ParseIntrusionDataFunction: (String) -> BaseDeviceParamResponse<MisaRioData> = { body ->
    JsonUtils.fromJson(body, ParameterizedTypeImpl(arrayOf<Type>(MisaRioData::class.java)))
        as BaseDeviceParamResponse<MisaRioData>
}
