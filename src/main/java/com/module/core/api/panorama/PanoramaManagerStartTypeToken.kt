/*
 * Keeps BaseDeviceParamResponse<PanoramaResponseBody> visible at runtime so Gson builds the typed
 * nested payload.
 */
package com.module.core.api.panorama

import com.google.gson.reflect.TypeToken
import com.module.core.bean.PanoramaResponseBody
import com.module.core.bean.param.BaseDeviceParamResponse

class PanoramaManagerStartTypeToken :
    TypeToken<BaseDeviceParamResponse<PanoramaResponseBody>>()
