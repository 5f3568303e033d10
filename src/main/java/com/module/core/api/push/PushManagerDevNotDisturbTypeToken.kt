/*
 * Targets bare EmptyData for Gson, without the BaseDeviceParamResponse wrapper the neighbouring
 * tokens use.
 */
package com.module.core.api.push

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.EmptyData

class PushManagerDevNotDisturbTypeToken :
    TypeToken<EmptyData>()
