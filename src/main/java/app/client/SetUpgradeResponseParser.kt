/*
 * Parses the raw OTA set reply into a BaseDeviceParamResponse holding DeviceUpgradeSet, and the
 * anonymous TypeToken keeps the generic payload type for Gson.
 */
package app.client

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.DeviceUpgradeSet
import app.json.JsonUtils

object SetUpgradeResponseParser : (String) -> BaseDeviceParamResponse<DeviceUpgradeSet> {
    override fun invoke(response: String): BaseDeviceParamResponse<DeviceUpgradeSet> {
        return JsonUtils.fromJson(
            response,
            object : TypeToken<BaseDeviceParamResponse<DeviceUpgradeSet>>() {}.type
        )
    }
}
