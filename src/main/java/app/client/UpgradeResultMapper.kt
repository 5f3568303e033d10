/*
 * Maps a parsed OTA get reply to a Resource. Only an exact "success" result yields its data, and
 * any other result becomes an Error carrying that result text.
 */
package app.client

import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.DeviceUpgrade

object UpgradeResultMapper : (BaseDeviceParamResponse<DeviceUpgrade>) -> Resource<*> {
    override fun invoke(response: BaseDeviceParamResponse<DeviceUpgrade>): Resource<*> {
        if (response.body.result == "success") {
            return Resource.Success(response.body.data)
        }
        return Resource.Error(Exception(response.body.result))
    }
}
