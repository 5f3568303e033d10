/*
 * Captures BaseDeviceParamResponse<EmptyData> at runtime so Gson can parse an empty-payload reply.
 */
package com.module.core.api.live

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData

class RABlightManagerSetRABlightTypeToken :
    TypeToken<BaseDeviceParamResponse<EmptyData>>()
