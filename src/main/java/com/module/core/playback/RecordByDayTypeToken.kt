/*
 * Captures BaseDeviceParamResponse<DayRecordResult> as a Gson type so its generic argument
 * survives erasure.
 */
package com.module.core.playback

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import app.playback3.RecordByDayResponse as DayRecordResult

class RecordByDayTypeToken :
    TypeToken<BaseDeviceParamResponse<DayRecordResult>>()
