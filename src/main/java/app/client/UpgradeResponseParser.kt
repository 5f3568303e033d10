/*
 * Parses the raw OTA get reply into a BaseDeviceParamResponse holding DeviceUpgrade, and the
 * anonymous TypeToken keeps the generic payload type for Gson.
 */
package app.client

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.DeviceUpgrade
import app.json.JsonUtils

object UpgradeResponseParser : (String) -> BaseDeviceParamResponse<DeviceUpgrade> {
    override fun invoke(result: String): BaseDeviceParamResponse<DeviceUpgrade> {
        return JsonUtils.fromJson(
            result,
            object : TypeToken<BaseDeviceParamResponse<DeviceUpgrade>>() {}.type
        )
    }
}
