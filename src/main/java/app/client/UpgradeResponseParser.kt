package app.client

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import app.json.JsonUtils

/**
 * Parses the raw OTA Get reply into BaseDeviceParamResponse for UpgradeResultMapper.
 */
object UpgradeResponseParser : (String) -> BaseDeviceParamResponse {
    override fun invoke(result: String): BaseDeviceParamResponse {
        return JsonUtils.fromJson(
            result,
            object : TypeToken<BaseDeviceParamResponse>() {}.type
        )
    }
}
