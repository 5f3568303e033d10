/*
 * Captures BaseDeviceParamResponse<EmptyData> at runtime so Gson can parse replies whose payload
 * carries nothing.
 */
package com.module.core.api.live

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData

class PtzControlManagerSetPtzKeepWatchTypeToken :
    TypeToken<BaseDeviceParamResponse<EmptyData>>()
