/*
 * Stateless singleton that deserializes thumbnail JSON into a BaseDeviceParamResponse typed with
 * VideoThumbnail, without logging the payload.
 */
package app.playback3

import app.json.JsonUtils
import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse

internal object ThumbnailParser : (String) -> BaseDeviceParamResponse<*> {

    override fun invoke(json: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson(json, object : TypeToken<BaseDeviceParamResponse<VideoThumbnail>>() {}.type)
    }
}
