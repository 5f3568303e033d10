/*
 * Subclassing TypeToken retains BaseDeviceParamResponse<RABlightRangeData> past erasure for Gson
 * to deserialize the range payload.
 */
package com.module.core.api.live

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.preview.RABlightRangeData

class RABlightManagerGetRangeTypeToken :
    TypeToken<BaseDeviceParamResponse<RABlightRangeData>>()
