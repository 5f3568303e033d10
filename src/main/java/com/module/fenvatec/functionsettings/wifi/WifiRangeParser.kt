/*
 * Parses a raw JSON reply string into a BaseDeviceParamResponse whose data part is read as
 * WifiRangeData.
 */
package com.module.fenvatec.functionsettings.wifi

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.WifiRangeData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

internal object WifiRangeParser : (String) -> BaseDeviceParamResponse<WifiRangeData> {
    /**
     * Passes WifiRangeData in a ParameterizedTypeImpl so JsonUtils can read the generic response
     * type.
     */
    override fun invoke(data: String): BaseDeviceParamResponse<WifiRangeData> =
        JsonUtils.fromJson(data, ParameterizedTypeImpl(arrayOf<Type>(WifiRangeData::class.java)))
}
