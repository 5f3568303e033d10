/*
 * Preserves BaseDeviceParamResponse<LullabySetResponse> through erasure so Gson fills the payload
 * as LullabySetResponse.
 */
package com.module.core.api.lullaby

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.LullabySetResponse

class LullabyManagerUpdateLullabyTypeToken :
    TypeToken<BaseDeviceParamResponse<LullabySetResponse>>()
