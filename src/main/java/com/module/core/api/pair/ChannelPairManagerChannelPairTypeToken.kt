/*
 * Subclassing TypeToken keeps BaseDeviceParamResponse<EmptyData> at runtime for Gson to parse an
 * empty-payload reply.
 */
package com.module.core.api.pair

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData

class ChannelPairManagerChannelPairTypeToken :
    TypeToken<BaseDeviceParamResponse<EmptyData>>()
