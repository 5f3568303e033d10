/*
 * Parses a raw JSON reply string into a BaseDeviceParamResponse whose data part is read as
 * EmptyData.
 */
package com.module.fenvatec.functionsettings.wifi

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

internal object SaveResponseParser : (String) -> BaseDeviceParamResponse<EmptyData> {
    /**
     * Passes EmptyData in a ParameterizedTypeImpl so JsonUtils can read the generic response type.
     */
    override fun invoke(data: String): BaseDeviceParamResponse<EmptyData> =
        JsonUtils.fromJson(data, ParameterizedTypeImpl(arrayOf<Type>(EmptyData::class.java)))
}
