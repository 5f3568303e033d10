package app.client

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import app.json.JsonUtils

/**
 * Parses the raw OTA Set reply into BaseDeviceParamResponse for SetUpgradeResultMapper.
 */
object SetUpgradeResponseParser : (String) -> BaseDeviceParamResponse {
    override fun invoke(response: String): BaseDeviceParamResponse {
        return JsonUtils.fromJson(
            response,
            object : TypeToken<BaseDeviceParamResponse>() {}.type
        )
    }
}
