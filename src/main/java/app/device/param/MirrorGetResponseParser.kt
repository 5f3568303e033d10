/*
 * Deserializes a raw JSON string into a BaseDeviceParamResponse whose data is typed as MirrorData.
 * The anonymous TypeToken keeps that generic type despite erasure.
 */
package app.device.param

import com.module.core.bean.param.preview.MirrorData
import app.json.JsonUtils
import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse

object MirrorGetResponseParser : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any {
        // The input must be a String, or the cast throws ClassCastException.
        val str = p1 as String
        return JsonUtils.fromJson(str, object : TypeToken<BaseDeviceParamResponse<MirrorData>>() {}.type) as BaseDeviceParamResponse<*>
    }
}
