/*
 * Preserves the full generic type BaseDeviceParamResponse<PtzControlResponseData> through erasure
 * so Gson fills the nested data field.
 */
package com.module.core.api.live

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.preview.PtzControlResponseData

class PtzControlManagerSetPtzControlTypeToken :
    TypeToken<BaseDeviceParamResponse<PtzControlResponseData>>()
