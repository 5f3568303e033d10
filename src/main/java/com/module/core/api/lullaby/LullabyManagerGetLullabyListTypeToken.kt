/*
 * Retains BaseDeviceParamResponse<LullabyListData> at runtime, letting Gson map the nested payload
 * into LullabyListData.
 */
package com.module.core.api.lullaby

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.LullabyListData

class LullabyManagerGetLullabyListTypeToken :
    TypeToken<BaseDeviceParamResponse<LullabyListData>>()
