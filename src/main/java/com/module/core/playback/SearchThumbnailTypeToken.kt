/*
 * Captures BaseDeviceParamResponse<ThumbnailResult> as a Gson type; it is identical to
 * SearchThumbnailFlowTypeToken's.
 */
package com.module.core.playback

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import app.playback3.VideoThumbnail as ThumbnailResult

class SearchThumbnailTypeToken :
    TypeToken<BaseDeviceParamResponse<ThumbnailResult>>()
