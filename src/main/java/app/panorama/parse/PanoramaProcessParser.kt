package app.panorama.parse

import app.json.JsonUtils
import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse

object PanoramaProcessParser : (String) -> BaseDeviceParamResponse<*> {
    /**
     * The panorama's TypeToken keeps the reply's body type (PanoramaResponseBody) for Gson at
     * runtime.
     */
    override fun invoke(json: String) = JsonUtils.fromJson<BaseDeviceParamResponse<*>>(json, com.module.core.api.panorama.PanoramaManagerProcessTypeToken().type)
}
