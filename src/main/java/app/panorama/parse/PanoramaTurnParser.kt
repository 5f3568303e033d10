/*
 * Parses a JSON reply for the panorama turn command into a BaseDeviceParamResponse with a
 * star-projected TypeToken, so the body data type is left unspecified.
 */
package app.panorama.parse

import app.json.JsonUtils
import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse

object PanoramaTurnParser : (String) -> BaseDeviceParamResponse<*> {
    override fun invoke(json: String) = JsonUtils.fromJson<BaseDeviceParamResponse<*>>(json, object : TypeToken<BaseDeviceParamResponse<*>>() {}.type)
}
