/*
 * Parses a raw JSON reply string into a BaseDeviceParamResponse whose data part is read as
 * WifiData.
 */
package com.module.fenvatec.functionsettings.wifi

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.WifiData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

internal object WifiDataParser : (String) -> BaseDeviceParamResponse<WifiData> {
    /**
     * Passes WifiData in a ParameterizedTypeImpl so JsonUtils can read the generic response type.
     */
    override fun invoke(data: String): BaseDeviceParamResponse<WifiData> =
        JsonUtils.fromJson(data, ParameterizedTypeImpl(arrayOf<Type>(WifiData::class.java)))
}
