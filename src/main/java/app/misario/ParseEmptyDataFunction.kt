/*
 * Parses a raw response body into a device-parameter response whose data is EmptyData.
 */
package app.misario

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

/**
 * The cast to the generic response type is unchecked.
 */
internal val ParseEmptyDataFunction: (String) -> BaseDeviceParamResponse<EmptyData> = { body ->
    JsonUtils.fromJson(body, ParameterizedTypeImpl(arrayOf<Type>(EmptyData::class.java)))
        as BaseDeviceParamResponse<EmptyData>
}
