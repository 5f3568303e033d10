/*
 * Retains BaseDeviceParamResponse<PanoramaResponseBody> past erasure, letting Gson map the payload
 * into PanoramaResponseBody.
 */
package com.module.core.api.panorama

import com.google.gson.reflect.TypeToken
import com.module.core.bean.PanoramaResponseBody
import com.module.core.bean.param.BaseDeviceParamResponse

class PanoramaManagerProcessTypeToken :
    TypeToken<BaseDeviceParamResponse<PanoramaResponseBody>>()
