/*
 * Captures BaseDeviceParamResponse<EmptyData> at runtime for Gson to parse a reply without
 * payload.
 */
package com.module.core.api.lullaby

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData

class LullabyManagerPlayLullabyTypeToken :
    TypeToken<BaseDeviceParamResponse<EmptyData>>()
