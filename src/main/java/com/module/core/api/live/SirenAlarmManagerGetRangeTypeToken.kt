/*
 * Subclassing TypeToken keeps BaseDeviceParamResponse<SirenAlarmRangeData> past erasure so Gson
 * builds the typed range response.
 */
package com.module.core.api.live

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.preview.SirenAlarmRangeData

class SirenAlarmManagerGetRangeTypeToken :
    TypeToken<BaseDeviceParamResponse<SirenAlarmRangeData>>()
