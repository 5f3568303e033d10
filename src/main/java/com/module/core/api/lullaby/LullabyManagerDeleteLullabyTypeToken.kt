/*
 * Subclassing TypeToken preserves BaseDeviceParamResponse<EmptyData> through erasure for Gson to
 * parse a payload-free reply.
 */
package com.module.core.api.lullaby

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData

class LullabyManagerDeleteLullabyTypeToken :
    TypeToken<BaseDeviceParamResponse<EmptyData>>()
