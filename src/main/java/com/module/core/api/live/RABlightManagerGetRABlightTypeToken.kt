/*
 * Keeps BaseDeviceParamResponse<RABlightData> readable at runtime, so Gson deserializes the
 * payload as RABlightData.
 */
package com.module.core.api.live

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.preview.RABlightData

class RABlightManagerGetRABlightTypeToken :
    TypeToken<BaseDeviceParamResponse<RABlightData>>()
