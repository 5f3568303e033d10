/*
 * Captures BaseDeviceParamResponse<PtzKeepWatchRangeData> at runtime so Gson can deserialize the
 * generic wrapper despite erasure.
 */
package com.module.core.api.live

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.preview.PtzKeepWatchRangeData

class PtzControlManagerGetPtzKeepWatchTypeToken :
    TypeToken<BaseDeviceParamResponse<PtzKeepWatchRangeData>>()
