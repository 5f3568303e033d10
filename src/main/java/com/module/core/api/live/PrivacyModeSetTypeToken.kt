/*
 * Captures BaseDeviceParamResponse of PrivacyModeData for Gson; the same type
 * PrivacyModeGetTypeToken holds.
 */
package com.module.core.api.live

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.preview.PrivacyModeData

class PrivacyModeSetTypeToken : TypeToken<BaseDeviceParamResponse<PrivacyModeData>>()
