/*
 * Captures BaseDeviceParamResponse<EmptyData> at runtime for Gson to parse an empty-payload reply.
 */
package com.module.core.api.panorama

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData

class PanoramaManagerTurnTypeToken :
    TypeToken<BaseDeviceParamResponse<EmptyData>>()
