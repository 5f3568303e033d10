/*
 * Maps a parsed OTA set reply to a Resource. A result of exactly "success" (case-sensitive) yields
 * its data, and anything else yields an Error whose message is that result text.
 */
package app.client

import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.DeviceUpgradeSet

object SetUpgradeResultMapper : (BaseDeviceParamResponse<DeviceUpgradeSet>) -> Resource<*> {
    override fun invoke(response: BaseDeviceParamResponse<DeviceUpgradeSet>): Resource<*> {
        if (response.body.result == "success") {
            return Resource.Success(response.body.data)
        }
        return Resource.Error(Exception(response.body.result))
    }
}
