/*
 * Retains BaseDeviceParamResponse<SpotlightRangeData> at runtime so Gson deserializes the payload
 * as SpotlightRangeData.
 */
package com.module.core.api.live

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.preview.SpotlightRangeData

class SpotlightManagerGetRangeTypeToken :
    TypeToken<BaseDeviceParamResponse<SpotlightRangeData>>()
