/*
 * Keeps BaseDeviceParamResponse<SpotlightData> visible past erasure, letting Gson build the nested
 * SpotlightData payload.
 */
package com.module.core.api.live

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.preview.SpotlightData

class SpotlightManagerGetSpotlightTypeToken :
    TypeToken<BaseDeviceParamResponse<SpotlightData>>()
