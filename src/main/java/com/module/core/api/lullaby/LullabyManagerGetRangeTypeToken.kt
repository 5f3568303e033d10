/*
 * Keeps BaseDeviceParamResponse<LullabyRangeData> visible past erasure so Gson deserializes the
 * typed range payload.
 */
package com.module.core.api.lullaby

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.LullabyRangeData

class LullabyManagerGetRangeTypeToken :
    TypeToken<BaseDeviceParamResponse<LullabyRangeData>>()
