/*
 * Parses the status JSON string into a BaseDeviceParamResponse typed with StorageStatusData, built
 * as a parameterized type for JsonUtils.
 */
package com.module.fenvatec.init

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.StorageStatusData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

internal val StatusResponseParser: (String) -> BaseDeviceParamResponse<StorageStatusData> = {
    JsonUtils.fromJson(it, ParameterizedTypeImpl(arrayOf<Type>(StorageStatusData::class.java)))
}
