/*
 * Preserves BaseDeviceParamResponse<SirenAlarmData> at runtime, letting Gson map the nested
 * payload into SirenAlarmData.
 */
package com.module.core.api.live

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.preview.SirenAlarmData

class SirenAlarmManagerGetAlarmTypeToken :
    TypeToken<BaseDeviceParamResponse<SirenAlarmData>>()
