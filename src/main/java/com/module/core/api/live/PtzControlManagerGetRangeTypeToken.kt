/*
 * Subclassing TypeToken keeps BaseDeviceParamResponse<PtzControlRangeData> visible at runtime,
 * letting Gson build the typed response object.
 */
package com.module.core.api.live

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.preview.PtzControlRangeData

class PtzControlManagerGetRangeTypeToken :
    TypeToken<BaseDeviceParamResponse<PtzControlRangeData>>()
