/*
 * Captures BaseDeviceParamResponse<EmptyData> at runtime so Gson can parse a payload-free reply.
 */
package com.module.core.api.panorama

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData

class PanoramaManagerEndTypeToken :
    TypeToken<BaseDeviceParamResponse<EmptyData>>()
